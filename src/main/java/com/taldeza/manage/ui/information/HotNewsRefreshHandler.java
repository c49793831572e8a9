/*
 * Calls the fragment's refresh when message 20 arrives. Every message, including 20, is then
 * passed on to the base Handler.
 */
package com.taldeza.manage.ui.information;

import android.os.Handler;
import android.os.Message;

class HotNewsRefreshHandler extends Handler {
    final HotNewsFragment fragment;

    HotNewsRefreshHandler(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                fragment.refresh();
                break;
        }
        super.handleMessage(msg);
    }
}
