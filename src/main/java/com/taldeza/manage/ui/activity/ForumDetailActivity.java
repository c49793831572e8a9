/*
 * Opens the page named by the intent's "path" extra in a ProgressWebView under a fixed title, with
 * back and share buttons. Back, by key or by the button, steps through the web view's history
 * first and closes the screen only when no history remains. On destroy it releases the web view
 * and starts MainActivity if the activity stack holds none, so closing this page still leads to
 * the main screen.
 */
package com.taldeza.manage.ui.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ProgressWebView;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class ForumDetailActivity extends BaseSwipeActivity implements View.OnClickListener{
    private ProgressWebView webView;
    private TextView titleView;
    private String url;
    private View shareButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forum_detail;
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("path");
        findViews();
    }

    private void findViews() {
        url = getIntent().getStringExtra("path");
        webView = (ProgressWebView) findViewById(R.id.webview_detail);
        titleView = (TextView) findViewById(R.id.web_title);
        titleView.setText("资讯");
        shareButton = findViewById(R.id.web_share);
    }

    @Override
    protected void initData() {
        shareButton.setOnClickListener(this);
        findViewById(R.id.web_back).setOnClickListener(this);
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyProcessed = false;
        // Returns true after stepping back in history, so the base class does not also close the
        // activity. Other keys keep the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            isKeyProcessed = true;
        } else {
            isKeyProcessed = super.onKeyDown(keyCode, event);
        }
        return isKeyProcessed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        ActivityStack aStack = ActivityStack.getInstance();
        // MainActivity is started only when the stack has no instance of it, so an existing main
        // screen is not duplicated.
        if (aStack.getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(this, MainActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.web_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.web_share:
                // Shares the URL the web view first requested for the page it currently shows,
                // plus that page's title. A link followed inside the page is therefore shared
                // instead of the starting path.
                shareWithDefaultImage("P2P理财", webView.getOriginalUrl(), webView.getTitle());
                break;
        }
    }
}
