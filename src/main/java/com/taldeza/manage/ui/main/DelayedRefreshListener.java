package com.taldeza.manage.ui.main;

/**
 * Schedules a delayed runnable on the activity's handler.
 */
class DelayedRefreshListener extends com.d.a.c {
    final DetailsActivity activity;

    DelayedRefreshListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(com.d.a.a_2 status) {
        // The 3000 ms delay uses the activity handler, so it runs on that handler's thread.
        activity.handler.postDelayed(new DelayedRefreshRunnable(this), 3000L);
    }
}
