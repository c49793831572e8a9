/*
 * Applies one page of cash coupons to the activity. Before parsing, it ends both the refresh and
 * load-more indicators and hides the empty layout. When the message is "ok", page 1 replaces the
 * list and later pages append to it. animated records whether this page had any items. A network
 * failure steps a later page back or, on page 1, shows error type 1.
 */
package com.taldeza.manage.ui.privilege;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.CashCouponData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

/**
 * 直投红包列表：第一页替换，之后追加
 */
class CashCouponListCallback implements HttpCallback {

    final CashCoupenActivity activity;

    CashCouponListCallback(CashCoupenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        activity.emptyLayout.dismiss();
        JSONObject object = JSON.parseObject(result);
        if ("ok".equals(object.getString("message"))) {
            List<CashCouponData> list = JSON.parseArray(object.getString("data"), CashCouponData.class);
            if (activity.pageNum == 1) {
                activity.cashCouponList.clear();
            }
            // An empty page sets animated to false; for example, after three full pages an empty
            // fourth page makes later load-more calls return false.
            activity.animated = !list.isEmpty();
            activity.cashCouponList.addAll(list);
            if (activity.cashCouponList.isEmpty()) {
                activity.emptyLayout.setErrorType(3);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(object.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        // The load-more request already incremented pageNum, so a failed later page steps it back;
        // from 3 it returns to 2, and the next load-more asks for page 3 again.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        } else {
            activity.emptyLayout.setErrorType(1);
        }
    }
}
