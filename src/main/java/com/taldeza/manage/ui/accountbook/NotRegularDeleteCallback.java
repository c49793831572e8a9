/*
 * Handles the delete response of AddNewNotRegularActivity by reusing its saveDialog: on code "200"
 * the dialog turns into a success notice whose confirm runs DeleteSuccessClickListener, otherwise
 * the message is toasted and the dialog dismissed.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class NotRegularDeleteCallback implements HttpCallback {
    final AddNewNotRegularActivity activity;

    NotRegularDeleteCallback(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject result = JSON.parseObject(s);
        if (result.getString("code").equals("200")) {
            // Cancel is turned off and the cancel button hidden, so confirming is the only way
            // out, and confirming closes the form.
            activity.saveDialog.setCancelable(false);
            activity.saveDialog.setTitleText("\u63D0\u793A").setContentText("\u5220\u9664\u6210\u529F").setConfirmText("\u786E\u5B9A").showCancelButton(false).setConfirmClickListener(new DeleteSuccessClickListener(this));
        } else {
            activity.showToast(result.getString("message"));
            activity.saveDialog.dismiss();
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
