/*
 * Makes back step through the web view's history first, and finishes the web activity only when
 * there is no earlier page.
 */
package com.taldeza.manage.ui;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final ActivityInfoWebActivity activity;

    WebBackClickListener(ActivityInfoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) activity.webView.goBack();
        else activity.finish();
    }
}
