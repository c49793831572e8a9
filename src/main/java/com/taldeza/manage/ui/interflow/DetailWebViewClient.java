/*
 * WebView client that asks the detail activity to inject its image click listener each time a page
 * finishes loading.
 */
package com.taldeza.manage.ui.interflow;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载完成后给图片加上点击查看大图
 */
class DetailWebViewClient extends WebViewClient {
    final DynamicDetailActivity activity;

    DetailWebViewClient(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.injectImageClickListener();
    }
}
