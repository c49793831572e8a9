/*
 * Handles the card-unbind reply by parsing it as JSON. Only a "state" of "200" counts as success,
 * which shows a toast and refreshes the user info through AppUtils.fetchUserInfo. Any other state
 * shows a failure toast that includes the reply's "msg", and network errors are ignored.
 */
package com.taldeza.manage.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

final class UnbindCardCallback implements HttpCallback {
    final BaseActivity activity;

    UnbindCardCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsObject = JSON.parseObject(response);
        String msg = jsObject.getString("msg");//获取错误信息
        String state = jsObject.getString("state");
        if ("200".equals(state)) {
            activity.showToast("解绑成功");
            AppUtils.fetchUserInfo(activity);
        } else {
            activity.showToast("解绑失败," + msg + ",请联系客服人员");
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
