/*
 * Loads the intent's "path" URL into a ProgressWebView with AppConfig.token sent in both the token
 * and tokenlogin headers, and shows the "webtitle" extra as the title. initData sets the layout
 * and finds the views. initListener needs those views for the back button, the WebViewClient and
 * the load. Back, by key or by the on-screen button, steps through web history, but closes the
 * screen when the page shown is the starting URL.
 */
package com.taldeza.manage.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class HomeRegularWebActivity extends BaseSwipeActivity implements View.OnClickListener {
    public ProgressWebView webView;
    TextView titleView;
    private String url;
    private String title;

    @Override
    protected void initData(Bundle saveInstance) {
        url = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("webtitle");
        setContentView(R.layout.activity_web);
        findViews();
        titleView.setText(title);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_web_back).setOnClickListener(this);
        initWebViewClient();
        // The starting URL is passed to ActivityStack before the page loads.
        ActivityStack.getInstance().recordUrl(context, url);
        // Extra headers apply only to this first load; pages reached by links inside the web view
        // are requested without them.
        Map<String, String> extraHeaders1 = new HashMap<String, String>();
        extraHeaders1.put("token", AppConfig.token);
        extraHeaders1.put("tokenlogin", AppConfig.token);
        webView.loadUrl(url, extraHeaders1);
    }

    private void findViews() {
        webView = (ProgressWebView) findViewById(R.id.webview_joke);
        titleView = (TextView) findViewById(R.id.tv_web_title);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewClient() {
        // With a WebViewClient set, link navigation stays inside this web view instead of going to
        // another app. Both error callbacks only defer to the default handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s2) {
                super.onReceivedError(webView, i, s, s2);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyProcessed = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // When history remains but the page shown equals the starting URL, for example because
            // an earlier entry led back to it, back closes the screen rather than returning to
            // that entry.
            if (url.equals(webView.getUrl())) {
                finish();
            } else {
                webView.goBack();
            }
            isKeyProcessed = true;
        } else {
            isKeyProcessed = super.onKeyDown(keyCode, event);
        }
        return isKeyProcessed;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_web_back:
                if (webView.canGoBack()) {
                    if (url.equals(webView.getUrl())) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                } else {
                    // Asks for the soft keyboard to be hidden for this window before closing.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    finish();
                }
                break;
        }
    }
}
