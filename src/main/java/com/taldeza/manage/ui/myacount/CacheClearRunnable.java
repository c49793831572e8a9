/*
 * Clears the app cache through the settings activity's host activity, then resets the cache-size
 * label to zero.
 */
package com.taldeza.manage.ui.myacount;

import android.app.Activity;

import com.taldeza.manage.utils.AppUtils;

class CacheClearRunnable implements Runnable {
    final CacheClearClickListener listener;

    CacheClearRunnable(CacheClearClickListener clickListener) {
        listener = clickListener;
    }
    @Override
    public void run() {
        AppUtils.clearCache((Activity) listener.activity.activity);
        SettingActivity activity = listener.activity;
        // The label is set directly rather than measured again, since the cache was just emptied.
        activity.mTvCacheSize.setText("0KB");
    }
}
