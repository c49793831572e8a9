package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

/**
 * Handles the reply to the second step's verification request. On state "0", the code from the
 * data object is passed to submitNewPassword, so the new password is sent only after this step
 * succeeds. Otherwise the server's msg is shown.
 */
class SetLoginPwdSecondCallback implements HttpCallback {
    final SetLoginPwdSecondActivity activity;

    SetLoginPwdSecondCallback(SetLoginPwdSecondActivity loginPwdSecondActivity) {
        this.activity = loginPwdSecondActivity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject result = JSON.parseObject(data);
        String state = result.getString("state");
        if (state.equals("0")) {
            JSONObject codeResult = JSON.parseObject(result.getString("data"));
            String getcode = codeResult.getString("code");
            this.activity.submitNewPassword(getcode);
        } else {
            this.activity.showToast(result.getString("msg"));
        }
    }

    /**
     * A network failure shows nothing, and the new password is not submitted.
     */
    @Override
    public void onError(IOException exception) {
    }
}
