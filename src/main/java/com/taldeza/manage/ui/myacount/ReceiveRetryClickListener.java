/*
 * Retry handler for the receive screen. It sets statusBarTinted and calls loadReceived directly,
 * without going through a refresh layout.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class ReceiveRetryClickListener implements View.OnClickListener {
    final ReceiveActivity activity;

    ReceiveRetryClickListener(ReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 重试加载
        activity.statusBarTinted = true;
        activity.loadReceived();
    }
}
