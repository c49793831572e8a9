/*
 * Handles the reply to a page request for the fragment's list. It stops the refresh layout's
 * loading state first. On code "200" it appends the parsed DaishouData rows to fragment.items and
 * redraws the adapter; any other code shows the server message.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.DaishouData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class DaishouLoadCallback implements HttpCallback {
    final PendingDsFragment fragment;

    DaishouLoadCallback(PendingDsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content) {

        // Ended before parsing, so the indicator stops on every successful reply, whether it
        // carries an error code, an empty page or new rows.
        fragment.refreshLayout.endLoading();

        JSONObject jsonObject = JSON.parseObject(content);
        String code = jsonObject.getString("code");
        if ("200".equals(code)) {
            //界面展示
            List<DaishouData> orders = JSON.parseArray(jsonObject.getString("data"), DaishouData.class);
            int length = orders.size();
            // An empty page clears animated and leaves items unchanged.
            if (length == 0) {
                //无数据，则说明已加载完全部的待还记录
                fragment.animated = false;
            } else {
                fragment.items.addAll(orders);
                fragment.adapter.notifyDataSetChanged();
            }

        } else {
            //弹出错误提示
            fragment.showToast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        //加载失败，页码回退
        fragment.pageNum--;
        //结束加载状态
        fragment.refreshLayout.endLoading();
    }
}
