/*
 * Advances the banner pager by one page each time message 0 arrives, and wraps around after the
 * third page.
 */
package com.taldeza.manage.ui.information;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final HotNewsFragment fragment;

    AutoScrollHandler(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The modulo keeps the index in 0 to 2. From page 2 it gives (2 + 1) % 3 = 0, so
                // the three banners cycle.
                fragment.bannerPager.setCurrentItem((fragment.bannerPager
                        .getCurrentItem() + 1) % 3);
                break;
            default:
                break;
        }
    }
}
