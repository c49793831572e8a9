/*
 * Scrolls details_sv of the owning DetailsActivity to its bottom edge with fullScroll(FOCUS_DOWN)
 * whenever it is run.
 */
package com.taldeza.manage.ui.main;

import android.widget.ScrollView;

class FullScrollDelayRunnable implements Runnable {
    final DetailsActivity activity;

    FullScrollDelayRunnable(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.details_sv.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
