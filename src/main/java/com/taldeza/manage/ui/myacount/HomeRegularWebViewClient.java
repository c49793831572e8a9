/*
 * Web view client for HomeRegularWebActivity. It keeps navigation inside the web view and cancels
 * a load on SSL errors. It also checks each page start for a move into the site's member area, and
 * once a page finishes it sets the header title and hides the page footer.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityUtils;

class HomeRegularWebViewClient extends WebViewClient {
    final HomeRegularWebActivity activity;

    HomeRegularWebViewClient(HomeRegularWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every url itself, with no external handling.
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page with any certificate error does not load.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.e("页面url", url);
        // Any url under the site's p2petf or member paths, except the supportBank page, opens
        // MainActivity with key "myaccount" and closes this screen.
        if (!url.equals("https://www.invest-site.example/member/supportBank") && (url.startsWith("https://www.invest-site.example/p2petf/") || url.startsWith("https://www.invest-site.example/member"))) {
            ActivityUtils.startActivityWithKey(activity.activity, MainActivity.class, "myaccount");
            activity.finish();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            if (null != activity.mTitle) {
                // Titles that contain the recharge or withdraw word are cut down to that word. Any
                // other title is shown unchanged.
                if (view.getTitle().contains("充值")) {
                    activity.mTitle.setTitle("充值");
                } else if (view.getTitle().contains("提现")) {
                    activity.mTitle.setTitle("提现");
                } else {
                    activity.mTitle.setTitle(view.getTitle());
                }
            }

            // Runs a jQuery call in the page to hide its #footer element. The catch also absorbs
            // failures such as a null page title.
            activity.webView.loadUrl("javascript:$('#footer').hide();");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
