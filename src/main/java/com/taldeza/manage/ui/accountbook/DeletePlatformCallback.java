/*
 * Handles the reply to a platform delete request. It always stops the refresh indicator, and on
 * code "200" it reloads the summary and the platform list so the removed entry disappears.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class DeletePlatformCallback implements HttpCallback {
    final WdAccountHomeActivity activity;

    DeletePlatformCallback(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String res) {
        // This runs before parsing, so the indicator stops even when the reply is not "200".
        activity.refreshLayout.endRefreshing();
        JSONObject jsonStr = JSON.parseObject(res);
        String code = jsonStr.getString("code");

        if ("200".equals(code)) {
            activity.loadData();
            activity.loadCompanies(true);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.refreshLayout.endRefreshing();
    }
}
