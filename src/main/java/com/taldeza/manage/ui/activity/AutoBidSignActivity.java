/*
 * Sets up and posts a signing request for one of two automatic authorizations, then uses a web
 * view that closes the screen once the sign flow reaches the member safety page. initViews reads
 * the "id" extra into signType and sets the title to match, so it must run before bindListeners,
 * which reads signType to choose the form fields. bindListeners adds the shared fields and hands
 * the form to postSignRequest. That method signs the form into a header and posts it with a
 * SignRequestCallback holding the same form. SignWebViewClient watches the web view's navigation
 * and ends the activity when the return page starts loading.
 */
package com.taldeza.manage.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.DateTimeUtils;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class AutoBidSignActivity extends BaseSwipeActivity implements View.OnClickListener {

    private LinearLayout backView;
    private TextView titleView;
    ProgressWebView webView;
    /**
     * 1 selects the credit-transfer form and its title; any other value selects the auto-bid form.
     * Both the default here and the default passed to getIntExtra are 1, so a missing extra gives
     * the credit-transfer variant.
     */
    private int signType = 1;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);

        backView = (LinearLayout) findViewById(R.id.iv_web_back);
        titleView = (TextView) findViewById(R.id.tv_web_title);
        webView = (ProgressWebView) findViewById(R.id.webview_joke);

        // bindListeners branches on this value, so the extra has to be read here before any form
        // is built.
        signType = getIntent().getIntExtra("id", 1);
        if (signType == 1) {
            titleView.setText("自动债权转让签约");
        } else {
            titleView.setText("自动投标签约");
        }
    }

    @Override
    protected void bindListeners() {
        backView.setOnClickListener(this);
        webView.setWebViewClient(new SignWebViewClient());
        WeakHashMap<String, String> formParams = new WeakHashMap<>();
        if (signType == 1) {
            formParams.put("txCode", "autoCreditInvestAuth");
            formParams.put("TRDRESV", "p2plicai");
            formParams.put("notifyUrl", "https://www.invest-portal.example/pay/getautoCreditInvest");
        } else {
            formParams.put("txCode", "autoBidAuth");
            formParams.put("REMARK", "p2plicai");
            formParams.put("AMOUNT", "10000000.00");
            formParams.put("notifyUrl", "https://www.invest-portal.example/pay/getautoBidSign");
        }
        formParams.put("TRXDATE", DateTimeUtils.currentDate());
        formParams.put("TRXTIME", DateTimeUtils.currentTime());

        Random random = new Random();
        // nextInt(899999) returns 0 to 899998, so SEQNO always falls between 100000 and 999998 and
        // always has six digits.
        formParams.put("SEQNO", String.valueOf(100000 + random.nextInt(899999)));
        formParams.put("BANKCODE", "30050000");

        formParams.put("COINSTCODE", "000014");
        formParams.put("COINSTCHANNEL", "000002");
        formParams.put("mobile", AppConfig.mobile);
        formParams.put("CARDNBR", AppConfig.electronicAccount);

        // Joins "000014", a three-digit part (100 to 998) and a six-digit part (100000 to 999998),
        // giving a 15-character serial. For example, draws of 23 and 5 give "000014" + "123" +
        // "100005".
        formParams.put("SERI_NO", "000014" + (100 + random.nextInt(899)) + ((100000 + random.nextInt(899999))));
        formParams.put("FORGERPWD_URL", "https://www.invest-portal.example/member/safe");
        formParams.put("retUrl", "https://www.invest-portal.example/member/safe");
        formParams.put("SUCCESSRESULT_URL", "https://www.invest-portal.example/member/safe");
        postSignRequest(formParams);
    }

    private void postSignRequest(final Map<String, String> formParams) {
        String url = "https://api.invest-portal.example/P2plicai/getsign";
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("tokenlogin", AppConfig.loginToken);
        // The signature is taken over the finished form, so every field must be added before this
        // line; a field added afterwards would not be covered by the token.
        headerParams.put("token", SignUtils.sign(formParams));
        postRequest(url, formParams, headerParams, true, true, new SignRequestCallback(this, formParams));
    }

    public class SignWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Any exception from the progress view is printed, so a failure there does not
                // stop the navigation.
                webView.progressView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false lets the WebView load the URL itself instead of handing it to the
            // app.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is not loaded.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // the sign flow redirects back to the safety page when it is done
            if (url.startsWith("https://www.invest-portal.example/member/safe")) {
                // This is a prefix match, and FORGERPWD_URL, retUrl and SUCCESSRESULT_URL all
                // point at the same page. Success, return and forgot-password redirects therefore
                // all close the activity, along with any URL that extends that path.
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_web_back:
                finish();
                break;
        }
    }
}
