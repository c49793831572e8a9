/*
 * Handles the bound-platform list response. For any response it first ends the refresh and hides
 * the empty layout. On code "200" it shows the total in the header and replaces the list with the
 * parsed entries, switching the empty layout to type 3 when none arrive. Other codes only show a
 * toast, and network errors set the empty layout to type 1.
 */
package com.taldeza.manage.ui.privilege;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.BindData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

/**
 * 已绑定平台：头部显示平台数，列表整体替换
 */
class BindPlatformCallback implements HttpCallback {
    final BindPlatformActivity activity;

    BindPlatformCallback(BindPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.refreshLayout.endRefreshing();
        activity.emptyLayout.dismiss();
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if ("200".equals(resultData.getCode())) {
            JSONObject data = JSON.parseObject(resultData.getData());
            activity.headerPlatformNum.setText(data.getString("total"));
            // The list is cleared and refilled in place, so anything holding this list instance
            // sees the new entries.
            activity.bindDataList.clear();
            activity.bindDataList.addAll(JSON.parseArray(data.getString("list"), BindData.class));
            if (activity.bindDataList.isEmpty()) {
                activity.emptyLayout.setErrorType(3);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.refreshLayout.endRefreshing();
        activity.emptyLayout.setErrorType(1);
    }
}
