/*
 * Loops while the fragment's resumed flag is false, sleeping three seconds and then posting
 * message 0 to the fragment's message handler.
 */
package com.taldeza.manage.ui.information;

import android.os.SystemClock;

class AutoScrollRunnable implements Runnable {
    final HotNewsFragment fragment;

    AutoScrollRunnable(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (!fragment.resumed) {
            SystemClock.sleep(3000);
            fragment.messageHandler.sendEmptyMessage(0);
        }
    }
}
