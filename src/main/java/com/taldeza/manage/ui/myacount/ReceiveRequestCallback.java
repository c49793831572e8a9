/*
 * Handles the one request that fills the receive list. A 200 reply replaces receiveList with the
 * parsed records and refreshes the adapter, or shows the no-data layout when none came back. Any
 * other code or an IO error shows the network-error layout.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RecentGetData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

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
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                activity.receiveAdapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 reply also shows the server message as a toast; onError below shows only
            // the layout.
            activity.showToast(resultData.getMessage());
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
