/*
 * Handles one page of trade reminders for TradeActivity, in the same way as the message list. It
 * dismisses the empty view and stops both refresh indicators, appends the page to tradeWarnList,
 * and records in hasMore whether the page held items. A failure steps the page back or shows the
 * network error view, without a toast.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.TradeWarnData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class TradeListCallback implements HttpCallback {
    private final TradeActivity activity;

    TradeListCallback(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {

        activity.emptyLayout.dismiss();
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();

        GetResultData result = JsonResultUtils.parseResult(json);

        if ("200".equals(result.getCode())) {
            List<TradeWarnData> tradeWarnDatas = JSON.parseArray(result.getData(), TradeWarnData.class);

            // TradeRefreshListener returns this flag from load-more, so an empty page ends further
            // loading.
            activity.hasMore = tradeWarnDatas.size() != 0;

            activity.tradeWarnList.addAll(tradeWarnDatas);

            // Checks the accumulated list, so the no-data view appears only when nothing has been
            // loaded at all.
            if (activity.tradeWarnList.size() <= 0) {
                activity.emptyLayout.setNoDataContent("\u8fd8\u6ca1\u6709\u4efb\u4f55\u4ea4\u6613\u63d0\u9192");
                activity.emptyLayout.setErrorImag(R.drawable.my_msg_comment);
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // A failed later page undoes load-more's increment so that page is requested again.
            if (activity.page > 1)
                activity.page--;
            else
                activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    @Override
    public void onError(IOException e) {
        if (activity.page > 1)
            activity.page--;
        else
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
    }
}
