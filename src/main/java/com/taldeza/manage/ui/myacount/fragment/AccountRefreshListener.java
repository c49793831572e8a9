/*
 * Drives AccountFragment's pull-to-refresh and load-more. Refresh empties the trades and redraws
 * the empty list before requesting again. Load-more requests only while the last reply's hasmore
 * was "1".
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class AccountRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate
{

    final AccountFragment fragment;

    AccountRefreshListener(AccountFragment accountfragment)
    {
        fragment = accountfragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgarefreshlayout)
    {
        fragment.trades.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadTradeHistory();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgarefreshlayout)
    {
        try
        {
            // A null index, as before any successful reply, throws here, and the catch turns that
            // into false, so no more rows are loaded.
            if (fragment.index.equals("1"))
            {
                fragment.loadTradeHistory();
                // This is the animated flag from the previous reply, because the new request has
                // not answered yet.
                return fragment.animated;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return false;
        }
        return false;
    }
}
