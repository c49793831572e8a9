/*
 * Handles the reply to a red-packet list request. The list is not paged: each successful load
 * replaces the whole couponList and refreshes the adapter. An empty result shows a custom empty
 * view, and failures show the network-error view.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class RedPacketListCallback implements HttpCallback {
    final RedPacketFragment fragment;

    RedPacketListCallback(RedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The empty view is dismissed first, so an earlier error or no-data view goes away once a
        // reply arrives.
        fragment.emptyLayout.dismiss();
        fragment.bgaRefreshLayout.endRefreshing();
        GetResultData resultData = JsonResultUtils.parseResult(response);
        if ("200".equals(resultData.getCode())) {
            // The list is cleared before the new items are added, so reloading after a claim does
            // not duplicate rows.
            fragment.couponList.clear();
            // Here the data field is parsed directly as a JSON array, with no "list" wrapper.
            List<RedPackData> coupons = JSON.parseArray(resultData.getData(), RedPackData.class);
            fragment.couponList.addAll(coupons);
            if (fragment.couponList.isEmpty()) {
                fragment.emptyLayout.setNoDataContent("还没有收到红包");
                fragment.emptyLayout.setErrorImag(R.drawable.my_no_redpack);
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
                // Notifying the adapter when the list is empty removes rows left from an earlier
                // load.
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(resultData.getMessage());
            // On a server error the list is left unchanged and NETWORK_ERROR is shown.
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException e) {
        // After a network failure the list is left unchanged behind the error view.
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
