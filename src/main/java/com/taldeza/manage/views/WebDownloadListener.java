/*
 * Hands every download started in the web view to another app by firing an ACTION_VIEW intent for
 * the download URL; the other parameters are not used.
 */
package com.taldeza.manage.views;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统浏览器下载
 */
class WebDownloadListener implements DownloadListener {
    final ProgressWebView webView;

    WebDownloadListener(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets startActivity work even when the web view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webView.context.startActivity(intent);
    }
}
