/*
 * Handles the verification-code reply. A state of 0 shows a sent toast, and any other state shows
 * the server's msg in an alert. A reply that cannot be parsed, or has no state, throws inside the
 * try and shows a failure toast.
 */
package com.taldeza.manage.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class SendCodeCallback implements HttpCallback {
    final BaseActivity activity;
    SendCodeCallback(BaseActivity _activity){
        activity=_activity;
    }
    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            if (object.getString("state").equals("0")) {
                activity.showToast("验证码已发送，请注意查收");
            } else {
                activity.showAlert(object.getString("msg"));
            }
        } catch (Exception e) {
            activity.showToast("验证码发送失败，请稍后再试");
        }
    }

    /**
     * Nothing is shown here; when offline, sendRequest has already shown a toast before calling
     * this.
     */
    @Override
    public void onError(IOException ex) {

    }
}
