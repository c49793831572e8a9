/*
 * Retries loading reward orders by starting the refresh layout's pull-to-refresh, and does nothing
 * while that layout is null.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class RewardOrderRetryListener
    implements android.view.View.OnClickListener
{

    final RewardOrderFragment fragment;

    RewardOrderRetryListener(RewardOrderFragment rewardorderfragment)
    {
        fragment = rewardorderfragment;
    }

    @Override
    public void onClick(View view)
    {
        if (fragment.bgaRefreshLayout != null)
        {
            fragment.bgaRefreshLayout.beginRefreshing();
        }
    }
}
