/*
 * Opens a signing page in a web view, for either automatic credit transfer or automatic bidding.
 * initViews reads the mode from the intent and sets the title. initData depends on that mode: it
 * attaches the web view client, fills a parameter map with transaction codes, the current date and
 * time, random sequence numbers, and the user's mobile and account, then hands the map to
 * requestSign. requestSign signs the map into a header, posts it, and passes the response to
 * SignRequestCallback. The screen closes itself once the web view starts loading the return page
 * named in those parameters.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import android.text.TextUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class AutoBidSignActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar) TitleBar mTitle;

    /**
     * 1 selects automatic credit transfer, and any other value selects automatic bidding.
     */
    private int signType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    ProgressWebView webView;

    @Override
    protected void initViews() {
        webView = (ProgressWebView) findViewById(R.id.webView);
        // If the intent has no "id" extra, the mode stays 1.
        signType = getIntent().getIntExtra("id", 1);
        if (signType == 1) {
            mTitle.setTitle("自动债权转让签约");
        } else {
            mTitle.setTitle("自动投标签约");
        }


    }

    @Override
    protected void initData() {
        webView.setWebViewClient(new SignWebViewClient());
        Map<String, String> signInfo = new WeakHashMap<>();
        if (signType == 1) {
            // The keys differ by mode: credit transfer adds TRDRESV, while bidding adds REMARK and
            // a fixed AMOUNT instead.
            signInfo.put("txCode", "autoCreditInvestAuth");
            signInfo.put("TRDRESV", "p2plicai");
            signInfo.put("notifyUrl", "https://www.lending.example/pay/getautoCreditInvest");
        } else {
            signInfo.put("txCode", "autoBidAuth");
            signInfo.put("REMARK", "p2plicai");
            signInfo.put("AMOUNT", "10000000.00");
            signInfo.put("notifyUrl", "https://www.lending.example/pay/getautoBidSign");
        }
        signInfo.put("TRXDATE", DateUtils2.getNowDateCompact());
        signInfo.put("TRXTIME", DateUtils2.getNowTimeCompact());

        Random random = new Random();
        // nextInt(899999) + 100000 yields values from 100000 to 999998, so SEQNO is always six
        // digits.
        signInfo.put("SEQNO", String.valueOf(random.nextInt(899999) + 100000));
        signInfo.put("BANKCODE", "30050000");
        signInfo.put("COINSTCODE", "000014");
        signInfo.put("COINSTCHANNEL", "000002");
        signInfo.put("mobile", AppConfig.mobile);
        signInfo.put("CARDNBR", AppConfig.electronicAccount);
        // Made of the fixed prefix, a three-digit part from 100 to 998 and a six-digit part from
        // 100000 to 999998, so the result is always 15 characters, e.g. 000014 + 457 + 312904.
        signInfo.put("SERI_NO", "000014" + (random.nextInt(899) + 100) + (random.nextInt(899999) + 100000));

        // All three keys point at the same page, and that page is the one onPageStarted watches
        // for to close the activity.
        signInfo.put("FORGERPWD_URL", "https://www.lending.example/member/safe");
        signInfo.put("retUrl", "https://www.lending.example/member/safe");
        signInfo.put("SUCCESSRESULT_URL", "https://www.lending.example/member/safe");
        // Must run after every put, because requestSign signs the map as it stands at the time of
        // the call.
        requestSign(signInfo);
    }

    private void requestSign(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // The signature is computed over params at this point, so the map must not change between
        // here and the post.
        headers.put("token", AppUtils.buildSignature(params));
        requestPost("https://api.lending.example/P2plicai/getsign", params, headers, true, true, new SignRequestCallback(this, params));
    }

    public class SignWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Dismisses the loading indicator on any navigation. A failure here is only logged, so
            // navigation still proceeds.
            try {
                webView.progressHud.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false lets this web view load the URL itself.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Matching on a prefix also catches the return page when it has query parameters
            // appended, and loading that page ends this screen.
            if (url.startsWith("https://www.lending.example/member/safe")) {
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


}
