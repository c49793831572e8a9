/*
 * Handles the reply to a follow or unfollow request made from CollectPostsFragment for the item
 * itemId. On code "200" it updates the tapped TextView through AppUtils.setFollowState, sets
 * AppConstants.followChanged and posts the new follow state on the RxBus. Any other code or an
 * IOException only shows a toast through the activity.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.widget.TextView;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class FollowCallback implements HttpCallback {

    final CollectPostsFragment fragment;
    final TextView view;
    final String itemId;
    final BaseActivity activity;

    FollowCallback(CollectPostsFragment fragment, TextView view, String itemId, BaseActivity activity) {
        this.fragment = fragment;
        this.view = view;
        this.itemId = itemId;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        GetResultData data = JsonResultUtils.parseResult(response);
        switch (data.getCode()) {
        case "200":
            // isSelected() is read again below, after this call, so isFollow carries whatever
            // selected state setFollowState leaves.
            AppUtils.setFollowState(view, view.isSelected());
            AppConstants.followChanged = true;

            Map<String, String> params = new HashMap<>();
            params.put("id", itemId);
            params.put("isFollow", view.isSelected() ? "1" : "0");
            // The event goes out under "RECYCLESCROLLTOP" with what 6 and a map holding the item
            // id and "1" or "0".
            RxBus.getInstance().post("RECYCLESCROLLTOP", new Message().setWhat(6).setObj(params));

            break;
        default:
            activity.showToast(data.getMessage());
            break;
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast("关注失败");
    }
}
