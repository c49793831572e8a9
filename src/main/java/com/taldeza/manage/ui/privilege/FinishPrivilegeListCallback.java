/*
 * Applies one page of trades to the fragment. Before parsing, it ends both the refresh and
 * load-more indicators and hides the empty layout. On code "200", page 1 replaces tradesList and
 * later pages append, and animated records whether the page had items. Other codes show a toast,
 * and network errors step a later page back or show error type 1 on the first.
 */
package com.taldeza.manage.ui.privilege;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.TradesData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;
import java.util.List;

/**
 * 直投交易列表：第一页替换，之后追加
 */
class FinishPrivilegeListCallback implements HttpCallback {
    final FinishPrivilegeFragment fragment;

    FinishPrivilegeListCallback(FinishPrivilegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.emptyLayout.dismiss();
        GetResultData resultData = JsonResultUtils.parseResult(result);
        // Success here is decided by the parsed code "200", whereas the coupon list checks the
        // message text "ok".
        if ("200".equals(resultData.getCode())) {
            List<TradesData> list = JSON.parseArray(resultData.getData(), TradesData.class);
            if (fragment.pageNum == 1) {
                fragment.tradesList.clear();
            }
            fragment.animated = !list.isEmpty();
            fragment.tradesList.addAll(list);
            if (fragment.tradesList.isEmpty()) {
                // Type 3 is set only when the combined list is empty, so an empty later page after
                // earlier results keeps those results on screen.
                fragment.emptyLayout.setErrorType(3);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        // pageNum was incremented before the request, so a failed later page returns it to the
        // last page that loaded; for example 4 becomes 3.
        if (fragment.pageNum > 1) {
            fragment.pageNum--;
        } else {
            fragment.emptyLayout.setErrorType(1);
        }
    }
}
