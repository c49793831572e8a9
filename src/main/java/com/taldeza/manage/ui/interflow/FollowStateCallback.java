/*
 * Handles the server reply to a follow change for one user, whose id and label are given at
 * construction. A result code of "200" updates the label, sets the global
 * AppConstants.followChanged flag and posts a bus message. Any other code shows the server message
 * as a toast, and an IOException shows a fixed toast text.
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

class FollowStateCallback implements HttpCallback {
    final FollowFragment fragment;
    final BaseActivity activity;
    final String followId;
    final TextView tvFollow;

    @Override
    public void onSuccess(String s) {
        GetResultData getResultData = JsonResultUtils.parseResult(s);
        switch (getResultData.getCode()) {
            case "200":
                // The label's selected state is taken as the new follow state, both for
                // setFollowState and for the "1" or "0" put in the map below.
                AppUtils.setFollowState(tvFollow, tvFollow.isSelected());
                Map params = new HashMap();
                AppConstants.followChanged = true;
                params.put("id", followId);
                params.put("isFollow", tvFollow.isSelected() ? "1" : "0");
                // The message carries what 6 and a map with the keys id and isFollow, and it is
                // posted on the RECYCLESCROLLTOP channel.
                RxBus.getInstance().post("RECYCLESCROLLTOP", (new Message()).setWhat(6).setObj(params));
                return;
            default:
                activity.showToast(getResultData.getMessage());
                return;
        }
    }

    @Override
    public void onError(IOException ioexception) {
        activity.showToast("关注失败");
    }

    FollowStateCallback(FollowFragment followfragment, TextView textview, String s, BaseActivity baseactivity) {
        fragment = followfragment;
        tvFollow = textview;
        followId = s;
        activity = baseactivity;
    }
}
