/*
 * Re-issues the activity's sign request each time it is run.
 */
package com.taldeza.manage.ui.myacount;

class SignRefreshRunnable implements Runnable {
    final SignActivity activity;

    SignRefreshRunnable(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void run() {
        activity.requestSign();
    }
}
