/*
 * Links a request made from DirectBindJumpActivity to DirectBindActivity. Any response opens the
 * bind screen with the response code and finishes the jump screen, so Back does not return to it.
 * A network failure keeps the user on the jump screen and shows the exception message.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

/**
 * Passes the response code to DirectBindActivity (extra "key") without checking any state, then
 * closes itself.
 */
class DirectBindJumpCallback implements HttpCallback {

    final DirectBindJumpActivity activity;

    DirectBindJumpCallback(DirectBindJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        //跳转页
        GetResultData resultData = JsonResultUtils.parseResult(response);
        ActivityUtils.startActivityWithKey(activity.activity, DirectBindActivity.class, resultData.getCode());
        activity.finish();
    }

    @Override
    public void onError(IOException e) {
        activity.showToast(e.getMessage());
    }
}
