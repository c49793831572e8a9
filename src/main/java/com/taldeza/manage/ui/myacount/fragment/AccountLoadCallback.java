/*
 * Handles the reply to one trade-history request for AccountFragment. Both refresh indicators are
 * stopped first. A reply whose state is "0" has its data.res array appended to the fragment's
 * trades, and its hasmore value is stored in index, which AccountRefreshListener checks before
 * loading more. Any other state, or an IOException, shows the network-error view.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.NewAccountData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class AccountLoadCallback
    implements HttpCallback
{

    final AccountFragment fragment;

    AccountLoadCallback(AccountFragment accountfragment)
    {
        fragment = accountfragment;
    }

    @Override
    public void onError(IOException ioexception)
    {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String s)
    {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        // Content is shown before the state is checked, and the later branches replace it with the
        // no-data or error view when needed.
        fragment.emptyLayout.showContent();
        JSONObject jsonobject = JSON.parseObject(s);
        if ("0".equals(jsonobject.getString("state")))
        {
            JSONObject data = JSON.parseObject(jsonobject.getString("data"));
            fragment.index = data.getString("hasmore");
            List list = JSON.parseArray(data.getString("res"), NewAccountData.class);
            // animated is true only when this page brought at least one record, and
            // AccountRefreshListener returns it from load-more.
            fragment.animated = list.size() != 0;
            fragment.trades.addAll(list);
            // Trades is appended to, not replaced, so the no-data view appears only when the whole
            // list is empty, for example a first page with zero records.
            if (fragment.trades.size() == 0)
            {
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else
            {
                fragment.adapter.notifyDataSetChanged();
            }
        } else
        {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
