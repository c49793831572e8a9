/*
 * Handles the back button of the web screen. It steps back through the WebView's history and
 * closes the activity only once no earlier page remains.
 */
package com.taldeza.manage.ui.findactivity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the click then does nothing.
            e.printStackTrace();
        }
    }
}
