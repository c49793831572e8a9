/*
 * Handles the reply to a follow request made from a person's home page. On "200" it updates the
 * follow button through AppUtils and raises the global followChanged flag. It then posts an RxBus
 * message (what 6) that carries the user id and the follow state. Other codes and I/O errors show
 * a toast.
 */
package com.taldeza.manage.ui;

import android.widget.TextView;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class FollowResultCallback implements HttpCallback {
    final PersonHomePageActivity activity;
    final TextView followButton;
    final String userId;

    FollowResultCallback(PersonHomePageActivity activity, TextView followButton, String userId) {
        this.activity = activity;
        this.followButton = followButton;
        this.userId = userId;
    }

    @Override
    public void onSuccess(String s) {
        GetResultData result = JsonResultUtils.parseResult(s);

        switch (result.getCode()) {
            case "200":
                // isFollow below is read after this call, so it reflects whatever selected state
                // setFollowState leaves on the button.
                AppUtils.setFollowState(followButton, followButton.isSelected());

                AppConstants.followChanged = true;

                Map<String, String> map = new HashMap<>();
                map.put("id", userId);
                // For example, a selected button sends isFollow "1" and an unselected one sends
                // "0".
                map.put("isFollow", followButton.isSelected() ? "1" : "0");
                RxBus.getInstance().post("RECYCLESCROLLTOP", new Message().setWhat(6).setObj(map));

                break;
            default:
                activity.showToast(result.getMessage());
                break;
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast("关注失败");
    }
}
