/*
 * A title-bar action that shares the page the web view shows now, passing its current URL and
 * title with the default image; res goes straight to the TitleBarAction constructor.
 */
package com.taldeza.manage.ui;

import android.view.View;

import com.taldeza.manage.utils.TitleBar;

class WebShareAction extends TitleBar.TitleBarAction {
    final ActivityInfoWebActivity activity;

    WebShareAction(ActivityInfoWebActivity activity, int res) {
        super(res);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWithDefaultImage("P2P理财", activity.webView.getUrl(), activity.webView.getTitle());
    }
}
