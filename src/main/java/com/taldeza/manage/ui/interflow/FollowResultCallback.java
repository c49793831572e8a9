/*
 * Handles the server reply to a follow request for one user and the label that shows that state.
 * On code 200 it updates the label through AppUtils.setFollowState and raises the global
 * AppConstants.followChanged flag. It then posts a what-6 message carrying the user id and follow
 * state on the RECYCLESCROLLTOP bus tag.
 */
package com.taldeza.manage.ui.interflow;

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

class FollowResultCallback implements HttpCallback {
    final DynamicListFragment fragment;
    final BaseActivity activity;
    final String userId;
    final TextView view;

    FollowResultCallback(DynamicListFragment fragment, TextView textView, String userId, BaseActivity baseActivity) {
        super();
        this.fragment = fragment;
        this.view = textView;
        this.userId = userId;
        this.activity = baseActivity;
    }

    @Override
    public void onSuccess(String data) {
        GetResultData resultData = JsonResultUtils.parseResult(data);
        switch (resultData.getCode()) {
            case "200":
                AppUtils.setFollowState(this.view, this.view.isSelected());
                AppConstants.followChanged = true;
                Map<String, String> map = new HashMap();
                map.put("id", this.userId);
                // isFollow is read from the label's selection after setFollowState has run, giving
                // "1" when selected and "0" otherwise.
                map.put("isFollow", this.view.isSelected() ? "1" : "0");
                RxBus.getInstance().post("RECYCLESCROLLTOP", new Message().setWhat(6).setObj(map));
                return;
            default:
                // Failures are reported on the activity passed in, not on the fragment: the
                // server's message for a non-200 code, and a fixed text for an IO error.
                this.activity.showToast(resultData.getMessage());
                return;
        }
    }

    @Override
    public void onError(IOException e) {
        this.activity.showToast("关注失败");
    }
}
