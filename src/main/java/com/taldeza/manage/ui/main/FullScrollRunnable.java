/*
 * Moves details_sv of the owning DetailsActivity to the end of its content with
 * fullScroll(FOCUS_DOWN), the same effect as FullScrollDelayRunnable.
 */
package com.taldeza.manage.ui.main;

import android.widget.ScrollView;

class FullScrollRunnable implements Runnable {
    final DetailsActivity activity;

    FullScrollRunnable(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.details_sv.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
