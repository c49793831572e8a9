/*
 * A WebViewClient for DetailsActivity that stops a load whenever an SSL error is reported. All
 * other WebView events keep WebViewClient's default behaviour.
 */
package com.taldeza.manage.ui.main;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailsWebViewClient extends WebViewClient {
    final DetailsActivity activity;

    DetailsWebViewClient(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Pages with invalid certificates are not loaded
        handler.cancel();
    }
}
