/*
 * Pull-to-refresh delegate for MyFragment. With no login token it stops the spinner at once;
 * otherwise it calls refreshUserData. Load-more is refused.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import org.apache.commons.lang3.StringUtils;

class MyFragmentRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate
{
    final MyFragment fragment;

    MyFragmentRefreshListener(MyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout)
    {
        // StringUtils.isEmpty treats both null and "" as logged out.
        if (StringUtils.isEmpty(AppConfig.tokenLogin))
        {
            fragment.refreshLayout.endRefreshing();
        } else
        {
            fragment.refreshUserData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout)
    {
        // Returning false tells the layout there is no load-more step.
        return false;
    }
}
