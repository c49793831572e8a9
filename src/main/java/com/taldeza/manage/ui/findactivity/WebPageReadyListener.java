/*
 * Runs as the retry callback of the web screen. It fills the title bar from the loaded page and
 * adjusts one specific campaign page.
 */
package com.taldeza.manage.ui.findactivity;

import android.text.TextUtils;

import com.taldeza.manage.callback.RetryCallback;
import com.taldeza.manage.config.AppConfig;

class WebPageReadyListener implements RetryCallback {
    final WebActivity activity;

    WebPageReadyListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // The page's own title is used only when no title was passed in and both the WebView and
        // the title bar exist.
        if (TextUtils.isEmpty(activity.webTitle) && activity.webView != null && activity.mTitle != null) {
            activity.mTitle.setTitle(activity.webView.getTitle());
        }
        if (activity.url.equals("http://www.invest-portal.example/activity/zcylH5")) {
            // When a token login is stored, a JavaScript call hides the elements with class
            // registerbtn on that page.
            if (!TextUtils.isEmpty(AppConfig.tokenLogin)) {
                activity.webView.loadUrl("javascript:$('.registerbtn').hide();");
            }
        }
    }


}
