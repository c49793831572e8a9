/*
 * Handles the reply to saving the edited text in EditInforActivity. A "200" code stores the text
 * in AppConfig.sightml, shows the server message, posts what 1 on the "isupdatepersioninfo" bus
 * topic and closes the screen. Any other code only shows the message.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class EditInforUpdateCallback implements HttpCallback {
    final EditInforActivity activity;
    /**
     * The text that was sent; it is copied into AppConfig only after the server accepts it.
     */
    final String str;

    EditInforUpdateCallback(EditInforActivity activity, String str) {
        this.activity = activity;
        this.str = str;
    }

    @Override
    public void onSuccess(String json) {
        GetResultData getResultData = JsonResultUtils.parseResult(json);
        if ("200".equals(getResultData.getCode())) {
            AppConfig.sightml = str;
            ToastUtils.show(getResultData.getMessage());
            RxBus.getInstance().post("isupdatepersioninfo", new Message().setWhat(1));
            activity.finish();
        } else {
            ToastUtils.show(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
