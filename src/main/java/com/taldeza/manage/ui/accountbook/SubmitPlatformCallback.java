/*
 * Handles the reply to submitting a new platform. On "200" it shows a success toast and clears the
 * name and link fields. Otherwise it shows the server's message. Request errors produce no
 * feedback.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class SubmitPlatformCallback implements HttpCallback {
    final SubmitNewPlatformActivity activity;

    SubmitPlatformCallback(SubmitNewPlatformActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        JSONObject jsonStr = JSON.parseObject(response);
        String code = jsonStr.getString("code");
        if ("200".equals(code)) {
            activity.showToast("提交成功");
            activity.nameEdit.setText("");
            // The fields are cleared only on success, so a rejected submission keeps what was
            // typed.
            activity.linkEdit.setText("");
        } else {
            activity.showToast(jsonStr.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
