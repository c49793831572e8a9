/*
 * Applies one page of the cash-coupon list reply to CashCoupenFragment, stopping both refresh
 * indicators on any reply or error. A message of "ok" parses data as CashCouponData: page 1
 * replaces the list and later pages append to it. An empty later page clears hasMore, which stops
 * load-more. Any other message is shown as a toast and the list is left as it was.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.CashCouponData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CashCouponLoadCallback implements HttpCallback
{

    final CashCoupenFragment fragment;

    CashCouponLoadCallback(CashCoupenFragment cashcoupenfragment)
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
    public void onSuccess(String response)
    {
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.bgaRefreshLayout.endLoadingMore();
        // The local list only stages the parsed page, so its clear below does nothing to a new
        // list.
        List list = new ArrayList();
        JSONObject jsonobject = JSON.parseObject(response);
        if ("ok".equals(jsonobject.getString("message")))
        {
            String data = jsonobject.getString("data");
            list.clear();
            // Clearing happens here rather than at refresh time, so the old rows stay visible
            // until the first page arrives.
            if (fragment.page == 1)
            {
                fragment.cashList.clear();
            }
            list.addAll(JSON.parseArray(data, CashCouponData.class));
            // Only a later page can clear hasMore. For example, page 3 returning [] sets it false,
            // while page 1 returning [] leaves it alone and falls to the empty view below.
            if (list.size() == 0 && fragment.page != 1)
            {
                fragment.hasMore = false;
            }
            fragment.cashList.addAll(list);
            if (fragment.cashList.size() > 0)
            {
                fragment.adapter.notifyDataSetChanged();
                return;
            } else
            {
                // The list was cleared above (the last coupon claimed), so the rows drawn from it go too.
                fragment.adapter.notifyDataSetChanged();
                fragment.emptyLayout.setNoDataContent("暂无直投红包");
                fragment.emptyLayout.setErrorImag(R.drawable.my_no_redpack);
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
                return;
            }
        } else
        {
            fragment.showToast(jsonobject.getString("message"));
            return;
        }
    }
}
