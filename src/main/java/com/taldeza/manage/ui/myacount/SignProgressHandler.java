/*
 * Receives progress messages on the thread whose Looper it was created on, and moves the sign-in
 * progress bar to the value each message carries.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Handler;
import android.os.Message;

class SignProgressHandler extends Handler {
    final SignActivity activity;

    SignProgressHandler(SignActivity ctx) {
        activity = ctx;
    }

    // message 273 carries the current progress value in arg1
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 273) {
            activity.progressBar.setProgress(msg.arg1);
        }
    }
}
