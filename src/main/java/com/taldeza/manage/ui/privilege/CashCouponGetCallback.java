/*
 * Handles the claim response: the server message is shown as a toast for any result, and on code
 * "200" the coupon list is fetched again from page 1.
 */
package com.taldeza.manage.ui.privilege;

import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

/**
 * 领取直投红包，成功后刷新列表
 */
class CashCouponGetCallback implements HttpCallback {

    final CashCoupenActivity activity;

    CashCouponGetCallback(CashCoupenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData resultData = JsonResultUtils.parseResult(result);
        activity.showToast(resultData.getMessage());
        if ("200".equals(resultData.getCode())) {
            activity.pageNum = 1;
            activity.loadCashCoupons();
        }
    }

    /**
     * Network failures are ignored, leaving the list and pageNum unchanged.
     */
    @Override
    public void onError(IOException e) {
    }
}
