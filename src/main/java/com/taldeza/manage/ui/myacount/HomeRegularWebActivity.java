/*
 * Shows a web page in a ProgressWebView under a title bar, taking the page address and title from
 * the launching intent's "path" and "webtitle" extras. initViews stores those extras and finds the
 * web view, and initData needs both to be set first. initData installs the page client, adds the
 * activity to the shared ActivityStack, loads the address with token headers and wires the title
 * bar's back button. onKeyDown compares the stored address with the current page to decide whether
 * Back closes the screen or steps back.
 */
package com.taldeza.manage.ui.myacount;

import android.annotation.SuppressLint;
import android.view.KeyEvent;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
public class HomeRegularWebActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitle;
    private String title;
    public ProgressWebView webView;
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("webtitle");

        mTitle.setTitle(title);
        webView = (ProgressWebView) findViewById(R.id.webView);

    }

    @Override
    protected void initData() {


        setupWebViewClient();

        ActivityStack.getInstance().addActivity(activity);

        HashMap<String, String> headers = new HashMap<>();
        // The same login token is sent under both header names.
        headers.put("token", AppConfig.tokenLogin);
        headers.put("tokenlogin", AppConfig.tokenLogin);

        webView.loadUrl(url, headers);


        mTitle.setLeftClickListener(new HomeRegularBackClickListener(this));
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebViewClient() {
        webView.setWebViewClient(new HomeRegularWebViewClient(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // When the shown page is the starting address, Back closes the screen even though the
            // web history allows going back.
            if (url.equals(webView.getUrl())){
                finish();
            }else{
                webView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
