/*
 * Handles a detail response that has no header fields to fill: on code 200 it stores the parsed
 * data and starts the comment load, while a non-200 code or network error shows the network-error
 * state.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;

/**
 * 新闻详情（正文由网页显示），再加载评论
 */
class DynamicInfoCallback implements HttpCallback {
    final DynamicDetailActivity activity;

    DynamicInfoCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if (!resultData.getCode().equals("200")) {
            activity.showToast(resultData.getMessage());
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        activity.emptyLayout.dismiss();
        // dynamicData is set before loadComments runs, so it is already in place when comments
        // start loading.
        activity.dynamicData = JSON.parseObject(resultData.getData(), ManageDynamicData.class);
        activity.loadComments();
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
