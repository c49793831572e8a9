/*
 * Handles each page of account records requested by TraderecAccounActivity. On state "0" it
 * appends the "records" array found inside "data" and sets animated by whether the page brought
 * any records. It then shows the no-data view or refreshes the adapter. A failing state or an I/O
 * error steps a load-more page back and shows the network error view.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

/**
 * 交易记录回调
 */
class TradeRecordCallback implements HttpCallback{

    TradeRecordCallback(TraderecAccounActivity activity) {
        this.activity = activity;
    }

    final TraderecAccounActivity activity;

    @Override
    public void onSuccess(String result) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        activity.emptyLayout.hide();
        JSONObject jo = JSON.parseObject(result);
        if ("0".equals(jo.getString("state"))) {
            // The payload holds "data" as nested JSON, which is parsed again before "records" is
            // read.
            jo = JSON.parseObject(jo.getString("data"));
            List<AccountData> data = JSON.parseArray(jo.getString("records"), AccountData.class);
            activity.records.addAll(data);
            activity.animated = !(data.size() == 0);
            if (activity.records.size() == 0) {
                activity.emptyLayout.setErrorMessage("您还没有账户记录");
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // Page 1 has no earlier page, so only later pages step back; for example, a failed
            // page 2 returns to 1.
            if (activity.page > 1) {
                activity.page--;
            }
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            activity.showToast(jo.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {
        if (activity.page > 1) {
            activity.page--;
        }
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        activity.refreshLayout.endLoadingMore();
        activity.refreshLayout.endRefreshing();
    }

}
