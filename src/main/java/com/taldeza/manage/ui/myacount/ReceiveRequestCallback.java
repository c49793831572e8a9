package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RecentGetData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

class ReceiveRequestCallback implements HttpCallback {
    final ReceiveActivity activity;

    ReceiveRequestCallback(ReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.emptyLayout.dismiss();
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if ("200".equals(resultData.getCode())) {
            // 刷新数据，先清空再重新添加数据
            activity.receiveList.clear();
            activity.receiveList.addAll(JSON.parseArray(resultData.getData(), RecentGetData.class));
            if (activity.receiveList.isEmpty()) {
                activity.emptyLayout.setErrorType(3);
            } else {
                activity.receiveAdapter.notifyDataSetChanged();
            }
        } else {
            activity.showToast(resultData.getMessage());
            activity.emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(1);
    }
}
