/*
 * Activity that shows the trade-password setup page in a ProgressWebView. initViews sets the title
 * and may refresh user info. initData then attaches the page client and posts a member-info
 * request whose response goes to SetMarketPwdCallback with this activity. requestSign signs a
 * parameter map into the token header, posts it, and hands the same map to MarketPwdSignCallback.
 * The page client closes the screen once the web flow reaches the member safety page, clearing the
 * cached PIN status first.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class SetMarketPwdActivity extends BaseSwipeActivity {

    /**
     * Looked up in initViews rather than bound by ButterKnife, so it stays null until initViews
     * runs; initData relies on that order.
     */
    ProgressWebView webView;
    String tradePwdTitle = "";
    String tradePwdUrl = "";
    String tradePwdSubtitle = "";
    String tradePwdHint = "";

    @Bind(R.id.title_bar)
    TitleBar mTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        webView = (ProgressWebView) findViewById(R.id.webView);
        assert mTitle != null;
        mTitle.setTitle("设置交易密码");
        // User info is fetched only while the ID number is not yet known.
        if (TextUtils.isEmpty(AppConfig.scureId)) {
            AppUtils.fetchUserInfo(activity);
        }

    }

    @Override
    protected void initData() {
        // Set before loadMemberInfo starts its request, so the client is already in place for any
        // page loaded afterwards.
        webView.setWebViewClient(new PageWebViewClient());
        loadMemberInfo();
    }

    private void loadMemberInfo() {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.tokenLogin);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("cache", "0");
        paramMap.put("terminal_type", AppConfig.terminalType);
        requestPost("https://api.lending-app.example/member/info?terminalType=4", paramMap, headMap, true, true, new SetMarketPwdCallback(this));
    }

    void requestSign(final Map<String, String> params) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.tokenLogin);
        // The token header is a signature over this same params map, which is also the body sent,
        // so the map must not change after this line.
        headMap.put("token", AppUtils.buildSignature(params));
        requestPost("https://api.lending-app.example/P2plicai/getsign", params, headMap, true, true, new MarketPwdSignCallback(this, params));
    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // progressHud may be missing or already dismissed; any exception is only logged so
                // navigation goes on, and returning false lets the WebView load the URL itself.
                webView.progressHud.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (url.startsWith("https://www.lending-app.example/member/safe")) {
                // The bank page has set the trade password: the status asked before is stale, so the
                // security centre asks isPIN again on its next resume.
                AppConfig.pinStatus = "";
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


}
