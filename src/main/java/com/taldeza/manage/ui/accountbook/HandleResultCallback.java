/*
 * Handles the reply to a loan status change: on code "200" it shows a toast, sets statusBarTinted
 * and reloads through refreshData, and any other code shows the server message.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class HandleResultCallback implements HttpCallback {
    final PendingDsFragment fragment;
    HandleResultCallback(PendingDsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String content) {
        JSONObject jsonObject = JSON.parseObject(content);
        String code = jsonObject.getString("code");
        if ("200".equals(code)) {
            //展示请求成功提示
            fragment.showToast("处理成功");

            // The flag is raised before refreshData, so it is already set when the reload begins.
            fragment.statusBarTinted = true;
            fragment.refreshData();
        } else {
            //弹出错误提示
            fragment.showToast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
