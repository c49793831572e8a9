/*
 * Handles the follow-list response for the follower picker. On code "200" it parses the data array
 * into AttenFansData, appends each username to the activity's followers list and refreshes the
 * adapter. Other codes show the server message in a toast.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.AttenFansData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

/**
 * 选择关注的人：把关注列表中的用户名填入列表
 */
class SelectFollowerLoadCallback implements HttpCallback {
    final SelectFollowerActivity activity;

    SelectFollowerLoadCallback(SelectFollowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        GetResultData getResultData = JsonResultUtils.parseResult(response);
        if ("200".equals(getResultData.getCode())) {
            for (AttenFansData data : JSON.parseArray(getResultData.getData(), AttenFansData.class)) {
                // Names are appended without clearing first, so a repeated load adds the same
                // names again.
                activity.followers.add(data.getUsername());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
