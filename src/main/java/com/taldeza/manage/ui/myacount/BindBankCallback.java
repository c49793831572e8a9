/*
 * Handles the bank-card binding reply for BindBankActivity. State "200" refetches the user info
 * and closes the screen with a toast. Any other state shows the server's msg with a request to
 * contact support.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.AppUtils;

import java.io.IOException;

/**
 * 绑定银行卡请求回调
 */
class BindBankCallback implements HttpCallback {
    final BindBankActivity activity;

    BindBankCallback(BindBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject object = JSON.parseObject(json);
        // This reply is checked on its "state" field rather than on "code".
        if ("200".equals(object.getString("state"))) {
            AppUtils.fetchUserInfo(activity.activity);
            ActivityStack.getInstance().finishWithToast(activity.activity, "绑定成功");
        } else {
            String msg = object.getString("msg");
            activity.showToast(msg + ",请联系客服人员");
        }
    }

    @Override
    public void onError(IOException e) {
        // A network failure only prints the stack trace and shows the user nothing.
        e.printStackTrace();
    }
}
