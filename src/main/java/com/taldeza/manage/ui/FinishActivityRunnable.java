/*
 * Closes the SMS login screen when run; SMSLoginActivity posts it with a 500 ms delay after
 * starting LoginActivity.
 */
package com.taldeza.manage.ui;

class FinishActivityRunnable implements Runnable {
    final SMSLoginActivity activity;

    FinishActivityRunnable(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
