/*
 * Applies one page of the reward-order reply to RewardOrderFragment. A state of "0" appends the
 * parsed orders and sets hasMore from whether the page had any. It then shows either the list or
 * an empty view whose button leads to the privilege page. A failed request or any other state
 * moves page back by one on later pages, so the next load asks for it again; on the first page it
 * shows the network-error view.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RewardOrderData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class RewardOrderLoadCallback implements HttpCallback
{
    final RewardOrderFragment fragment;

    RewardOrderLoadCallback(RewardOrderFragment rewardorderfragment)
    {
        fragment = rewardorderfragment;
    }

    @Override
    public void onError(IOException ioexception)
    {
        // For example, a failure loading page 3 sets page back to 2, so the next load-more
        // increments it and asks for page 3 again.
        if (fragment.page > 1)
        {
            fragment.page--;
        } else
        {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onSuccess(String s)
    {
        fragment.emptyLayout.showContent();
        fragment.bgaRefreshLayout.endRefreshing();
        GetResultData result = JsonResultUtils.parseResult(s);
        if ("0".equals(result.getState()))
        {
            List list = JSON.parseArray(result.getData(), RewardOrderData.class);
            // Any empty page sets hasMore false, which stops RewardOrderRefreshListener from
            // requesting further pages.
            fragment.hasMore = !list.isEmpty();
            fragment.orders.addAll(list);
            if (fragment.orders.isEmpty())
            {
                fragment.emptyLayout.setNoDataContent("您还没有可使用奖励订单");
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
                // The listener receives this callback so it can reach the fragment's activity.
                fragment.emptyLayout.setButtonClickListener(0, new PrivilegeClickListener(this));
            } else
            {
                fragment.adapter.notifyDataSetChanged();
            }
        } else
        {
            ToastUtils.showToast(result.getMsg());
            if (fragment.page > 1)
            {
                fragment.page--;
            } else
            {
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
