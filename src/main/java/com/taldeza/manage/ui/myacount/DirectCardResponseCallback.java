/*
 * Handles the card-list response for DirectCardActivity. It first stops both refresh indicators.
 * On a "200" code it appends the parsed cards to the adapter and updates hasMore. Any other code,
 * or an I/O error, switches the empty layout to its network-error state. The adapter is appended
 * to rather than replaced, so pages build up until a refresh clears it.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class DirectCardResponseCallback implements HttpCallback {

    final DirectCardActivity activity;

    DirectCardResponseCallback(DirectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String o) {
        // Both indicators are ended on every outcome because one callback serves both refresh and
        // load-more.
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(o);
        if ("200".equals(resultData.getCode())) {
            JSONObject json = JSON.parseObject(resultData.getData());
            // The data payload must be an object holding a "cards" array, since get's result is
            // converted with toString before parsing.
            List<DirectCardData> list = JSONArray.parseArray(json.get("cards").toString(), DirectCardData.class);
            activity.adapter.addAll(list);
            // An empty page ends paging. For example, page 3 returning 0 cards sets hasMore to
            // false, so the next load-more requests nothing.
            activity.hasMore = list.size() == 0 ? false : true;
            // Checks the whole adapter, so the no-data view appears only when no page has produced
            // a card, not whenever the latest page is empty.
            if (activity.adapter.isEmpty()) {
                activity.emptyLayout.setNoDataContent("暂无可用直投卡券");
                activity.emptyLayout.setErrorImag(R.drawable.my_no_redpack);
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(resultData.getMessage());
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
