package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;

/**
 * Fills the red-packet list from the server's reply. On code "200" it replaces the activity's list
 * and refreshes the adapter, and it shows the no-data page when the list comes back empty. Other
 * codes and network failures switch the empty layout to its network-error page.
 */
class RedPacketLoadCallback implements HttpCallback {
    final RedPacketActivity activity;

    RedPacketLoadCallback(RedPacketActivity redPacketActivity) {
        this.activity = redPacketActivity;
    }

    @Override
    public void onSuccess(String data) {
        // The loading page is dismissed and pull-to-refresh ends on every reply that arrives,
        // before the code is checked.
        this.activity.emptyLayout.dismiss();
        this.activity.bgaRefreshLayout.endRefreshing();
        GetResultData result = JsonResultUtils.parseResult(data);
        if ("200".equals(result.getCode())) {
            // Clearing first makes each load a full replacement. A repeated refresh does not add
            // the same items twice.
            this.activity.redPacketList.clear();
            this.activity.redPacketList.addAll(JSON.parseArray(result.getData(),RedPackData.class));
            if (this.activity.redPacketList.isEmpty()) {
                this.activity.emptyLayout.setNoDataContent("还没有收到红包");
                this.activity.emptyLayout.setErrorImag(R.drawable.my_no_redpack);
                // NODATA is the no-data page; the adapter is notified so rows already on screen
                // are removed.
                this.activity.redPacketAdapter.notifyDataSetChanged();
                this.activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                this.activity.redPacketAdapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 code shows the server's message and also the network-error page, even
            // though the request reached the server.
            ToastUtils.show(result.getMessage());
            this.activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException exception) {
        // The list is left as it was. Only the spinner stops and the error page appears.
        this.activity.bgaRefreshLayout.endRefreshing();
        this.activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
