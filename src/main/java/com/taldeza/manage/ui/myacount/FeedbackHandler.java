/*
 * Handler tied to FeddBackActivity. The no-argument Handler constructor binds it to the creating
 * thread's Looper, and handleMessage ignores every message.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Handler;

class FeedbackHandler extends Handler {
    final FeddBackActivity activity;

    FeedbackHandler(FeddBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {

    }
}
