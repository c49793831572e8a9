/*
 * Handles the reply to a coupon claim and stops both refresh indicators either way. A code of
 * "200" resets the fragment to page 1, reloads the list and shows a success toast. Any other code
 * shows the server's message.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

class CashCouponReceiveCallback implements HttpCallback
{
    final CashCoupenFragment fragment;

    CashCouponReceiveCallback(CashCoupenFragment cashcoupenfragment)
    {
        fragment = cashcoupenfragment;
    }

    @Override
    public void onError(IOException ioexception)
    {
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.bgaRefreshLayout.endLoadingMore();
    }

    @Override
    public void onSuccess(String s)
    {
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.bgaRefreshLayout.endLoadingMore();
        GetResultData result = JsonResultUtils.parseResult(s);
        if ("200".equals(result.getCode()))
        {
            // The reload starts again from page 1, so the claimed coupon's row goes.
            fragment.page = 1;
            fragment.loadCashList();
            fragment.showToast("领取成功");
            return;
        } else
        {
            fragment.showToast(result.getMessage());
            return;
        }
    }
}
