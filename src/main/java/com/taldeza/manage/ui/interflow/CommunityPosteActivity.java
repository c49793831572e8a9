/*
 * Opens a publishing page in a WebView, using the "path" and "webtitle" extras, and adds a publish
 * action to the title bar. When the url's host belongs to the app's own domain, initViews adds
 * login tokens as request headers and copies the stored login cookies into the WebView before
 * loading. The page reports a finished post through the JavaScript bridge named JSInviteInterface;
 * its publishSuccess shows a success dialog. CommunityWebViewClient receives the publish button. A
 * back press steps back through the WebView history before it leaves the screen.
 */
package com.taldeza.manage.ui.interflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.config.ApiUrls;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.PublishSuccessDialog;
import com.taldeza.manage.views.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;

public class CommunityPosteActivity extends BaseSwipeActivity {

    @Bind(R.id.webView)
    ProgressWebView mWebView;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    String url, title;

    /**
     * Read by publishSuccess to decide whether the dialog shows its tip.
     */
    boolean showSuccessTip = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("webtitle");
        mTitleBar.setTitle(title);

        // Computed once; the token headers and the cookie copy both depend on it, so a url on
        // another host gets neither.
        boolean appHost = isAppHost(url);
        HashMap<String, String> extraHeaders = new HashMap<>();
        if (appHost) {
            extraHeaders.put("token", AppConfig.tokenLogin);
            extraHeaders.put("tokenlogin", AppConfig.tokenLogin);
            extraHeaders.put("tytokenlogin", AppConfig.tyToken);
        }

        // The bridge is registered before loadUrl, so page script can call it on the first load.
        mWebView.addJavascriptInterface(new PublishJsInterface(), "JSInviteInterface");
        mWebView.clearCache(true);

        // Each of the two known publishing urls logs its own analytics event.
        if (!TextUtils.isEmpty(url)&&url.equals(ApiUrls.forumCheckUrl)) {
            MobclickAgent.onEvent(activity, "intoNoteActivityEvent");
        }
        if (!TextUtils.isEmpty(url)&&url.equals(ApiUrls.addInvestUrl)) {
            MobclickAgent.onEvent(activity, "intoDynamicActivityEvent");
        }
        // The action's view is cast to TextView so its color and enabled state can be set below.
        TextView tvRight = (TextView) mTitleBar.addAction(new PublishButtonListener(this, "发布"));
        // Precondition: the "path" extra is present, since contains is called on it. A url
        // containing member/addinvest gets a white button; any other url starts with the button
        // grey and disabled.
        if (url.contains("member/addinvest")) {
            tvRight.setTextColor(Color.WHITE);
        } else {
            showSuccessTip = true;
            tvRight.setTextColor(Color.GRAY);
            tvRight.setEnabled(false);
        }

        if (appHost) {
            // Cookies are written before loadUrl so that the first request carries them.
            syncCookies(activity, url);
        }
        mWebView.loadUrl(url, extraHeaders);
        mWebView.setWebViewClient(new CommunityWebViewClient(this, tvRight));

    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when there is nothing
        // left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {

    }

    // called by the web page once a post has been published
    @SuppressLint("JavascriptInterface")
    public class PublishJsInterface {

        /**
         * Called from page JavaScript, normally on a non-UI thread, so the dialog is shown on the UI
         * thread.
         */
        @JavascriptInterface
        public void publishSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress indicator is hidden before the dialog appears.
                    hideProgress();
                    PublishSuccessDialog dialog = new PublishSuccessDialog(activity);
                    dialog.show();
                    if (showSuccessTip) {
                        dialog.setTipVisibility(View.VISIBLE);
                    } else {
                        dialog.setTipVisibility(View.GONE);
                    }
                }
            });
        }
    }


    // whether the url points to the domain the login cookies belong to
    private boolean isAppHost(String url) {
        // A null or empty url, or one with no host such as a relative path, returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        // Matches the bare domain and any subdomain, case-insensitively; a lookalike such as
        // "evilloanwatch.example" fails the dot check.
        return host.equals("loanwatch.example") || host.endsWith(".loanwatch.example");
    }

    // copies the stored login cookies into the WebView for the given url
    private void syncCookies(Context context, String url) {
        try {

            // Before Lollipop, CookieSyncManager must be created before getInstance is called on
            // it below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                CookieSyncManager.createInstance(activity);
            }
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.setAcceptCookie(true);

            // Session cookies and then all stored cookies are removed, so the store is empty
            // before the copy.
            cookieManager.removeSessionCookie();

            cookieManager.removeAllCookie();

            CookieSyncManager.getInstance().sync();

            // AppConfig.cookieArray is read as a JSON array of objects that carry cookieName and
            // cookieValue.
            JSONArray jsonArray = JSON.parseArray(AppConfig.cookieArray);
            if (jsonArray != null && !jsonArray.isEmpty()) {

                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject temp = jsonArray.getJSONObject(i);

                    // Percent-encodes the value except for the listed characters, so a space
                    // becomes %20 and the value stays a single cookie.
                    String encodeValue = Uri.encode(temp.getString("cookieValue"), "._-$,;~()");
                    cookieManager.setCookie(url, temp.getString("cookieName") + "=" + encodeValue);

                }

                // Domain, expiry and path are each set as separate cookie strings for the url. The
                // expiry is 1000*60*60*24 = 86,400,000 ms from now, which is one day.
                cookieManager.setCookie(url, "domain=.host.example");
                cookieManager.setCookie(url, "expires=" + new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24).toGMTString());
                cookieManager.setCookie(url, "path=/");

                CookieSyncManager.getInstance().sync();
            } else {
                // When no cookies are stored, the screen shows a network error and closes.
                showToastRes(R.string.networkerror);
                finish();
            }

        } catch (Exception e) {
            // A failure is only printed, and initViews still goes on to call loadUrl.
            e.printStackTrace();
        }
    }

}
