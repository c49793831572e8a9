/*
 * Shows the page named by the "path" extra in a ProgressWebView, under a title bar set from the
 * "webtitle" extra. initViews creates the header map and the web view before initData runs.
 * initData adds the token headers, picks which JavaScript bridges to expose and loads the page
 * with a terminalType parameter appended. Back steps through web history before closing, finish
 * destroys the web view, and onDestroy starts MainActivity when no instance of it is on the
 * activity stack.
 */
package com.taldeza.manage.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;

@SuppressLint(value = "SetJavaScriptEnabled")
public class ActivityInfoWebActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    com.taldeza.manage.utils.TitleBar mTitle;
    private String url;
    ProgressWebView webView;
    HashMap<String, String> headers;
    String webTitle;

    /**
     * The share action in the title bar, hidden as soon as initData adds it.
     */
    View shareButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        //得到要显示内容的URL
        url = getIntent().getStringExtra("path");
        webTitle = getIntent().getStringExtra("webtitle");
        webView = (ProgressWebView) this.findViewById(R.id.webView);
        mTitle.setTitle(TextUtils.isEmpty(webTitle) ? "" : webTitle);
        headers = new HashMap<>();
        // Clears cached pages, including disk files, before anything loads.
        webView.clearCache(true);
        try {
            webView.getSettings().setUseWideViewPort(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint(value = "AddJavascriptInterface")
    protected void initData() {
        // The same login token is sent under both "token" and "tokenlogin".
        headers.put("token", AppConfig.tokenLogin);
        headers.put("tokenlogin", AppConfig.tokenLogin);
        headers.put("tytoken", AppConfig.tyToken);
        webView.setBlockNetworkImage(false);
        shareButton = mTitle.addAction(new WebShareAction(this,R.drawable.manage_fenxiang));
        shareButton.setVisibility(View.GONE);
        // Only this exact URL exposes ShareJsBridge as "JSInviteInterface". Any other URL exposes
        // NavigationJsBridge as both "OnIntent" and "JSInviteInterface". In both cases
        // ShareJsBridge is also added as "JSInterface" below.
        if (url.equals("https://www.investcircle.example/member/invitationh5?native_app=1&terminalType=4")){
            webView.addJavascriptInterface(new ShareJsBridge(), "JSInviteInterface");
        }else {
            webView.addJavascriptInterface(new NavigationJsBridge(), "OnIntent");
            webView.addJavascriptInterface(new NavigationJsBridge(), "JSInviteInterface");

        }

        webView.addJavascriptInterface(new ShareJsBridge(), "JSInterface");
        // Uses "&" when the URL already has a query and "?" otherwise, so "a?x=1" becomes
        // "a?x=1&terminalType=" followed by the configured value.
        webView.loadUrl(url.contains("?") ? (url + "&terminalType=" + AppConfig.terminalType) : (url + "?terminalType=" + AppConfig.terminalType), headers);
        webView.setWebviewLoadCompleteListener(  new WebTitleUpdater(this));
        mTitle.setLeftClickListener(new WebBackClickListener(this));
    }

    /**
     * 捕获手机上的按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // The null check covers finishing before initViews has set the web view.
        super.finish();
        try {
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
        super.onDestroy();
    }

    @SuppressLint(value = {"JavascriptInterface"})
    public class NavigationJsBridge {
        @JavascriptInterface
        public void payResult(String param) {
            ActivityUtils.startActivityWithKey(activity, MainActivity.class, "privilege");
        }

        @JavascriptInterface
        public void intentActivity(String param) {
            try {
                if (AppUtils.checkLoggedIn(activity)) {
                    Class cls = Class.forName(param);
                    ActivityUtils.startActivity(activity, cls);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    public class ShareJsBridge {
        @JavascriptInterface
        public void payResult(String param) {
            // Expects a JSON object with url, title, desc and imgUrl. A non-empty imgUrl shares
            // with that image; otherwise the default image is used.
            JSONObject json = JSON.parseObject(param);
            String url = json.getString("url");
            String title = json.getString("title");
            String desc = json.getString("desc");
            String imgUrl = json.getString("imgUrl");

            if(!TextUtils.isEmpty(imgUrl)){
                shareWithImageUrl(title,url,desc,imgUrl);
            }else {
                shareWithDefaultImage(title,url,desc);
            }

        }

        @JavascriptInterface
        public void privilege(String param) {
            ActivityUtils.startActivityWithKey(activity, MainActivity.class, "privilege");
        }

    }
}
