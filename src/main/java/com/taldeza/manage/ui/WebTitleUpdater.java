/*
 * On retry, fills the title bar from the loaded page's title, but only when no webTitle was
 * supplied and both the web view and the title bar exist.
 */
package com.taldeza.manage.ui;

import android.text.TextUtils;

import com.taldeza.manage.callback.RetryCallback;

class WebTitleUpdater implements RetryCallback {
    final ActivityInfoWebActivity activity;

    WebTitleUpdater(ActivityInfoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (TextUtils.isEmpty(activity.webTitle) && activity.webView != null) {
            if (activity.mTitle != null) {
                activity.mTitle.setTitle(activity.webView.getTitle());
            }
        }
    }
}
