/*
 * Connects the calendar's refresh layout to the calendar screen. Pulling down loads the previous
 * period, and a load-more gesture loads the current period.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class CalendarRefreshListener implements  BGARefreshLayout.BGARefreshLayoutDelegate {
    final CalendarActivity activity;

    CalendarRefreshListener(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        this.activity.loadPreviousPeriod();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true lets the layout go into its loading-more state while the current period
        // loads.
        this.activity.loadCurrentPeriod();
        return true;
    }
}
