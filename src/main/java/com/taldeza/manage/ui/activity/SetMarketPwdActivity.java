/*
 * Opens a partner's trade-password page in a WebView. initEvents installs PageWebViewClient and
 * starts a chain: loadUserInfo fetches the member's username, requestSign sends it with fixed
 * fields to get a signature, and the signed partner URL is then loaded. When the WebView starts
 * loading a page under the site's member/safe path, the activity closes. A failure in the first
 * step is silent, while a failed signature request shows the server's descr.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置交易密码
 */
public class SetMarketPwdActivity extends BaseSwipeActivity implements View.OnClickListener {
    String tempText1 = "";
    String tempText2 = "";
    String tempText3 = "";
    String tempText4 = "";
    private LinearLayout backLayout;
    ProgressWebView webView;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_web);
        backLayout = (LinearLayout) findViewById(R.id.iv_web_back);
        TextView toolbarText = (TextView) findViewById(R.id.tv_web_title);
        webView = (ProgressWebView) findViewById(R.id.webview_joke);
        assert toolbarText != null;
        toolbarText.setText("设置交易密码");
    }

    @Override
    protected void initEvents() {
        backLayout.setOnClickListener(this);

        // Set before the chain starts, so the first partner page already goes through the custom
        // client.
        webView.setWebViewClient(new PageWebViewClient());

        loadUserInfo();
    }

    private void loadUserInfo() {
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.token);
        Map<String, String> params = new HashMap<>();
        // cache "0" is sent here, unlike PersonInfoActivity's call to the same service.
        params.put("cache", "0");
        params.put("terminal_type", AppConfig.terminalType);
        request("https://api.lendsite.example/member/info?terminalType=4", params, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if ("success".equals(jsonObject.getString("status"))) {
                    Map<String, String> params = new HashMap<>();
                    JSONObject resultJo = jsonObject.getJSONObject("descr");
                    String userName = resultJo.getString("username");
                    params.put("app_name", AppConfig.appName);
                    params.put("terminal_type", AppConfig.terminalType);
                    // The username becomes lcnumber, and type is "jy"; these same params are
                    // signed and later reused to build the URL.
                    params.put("lcnumber", userName);
                    params.put("type", "jy");
                    requestSign(params);
                }
            }
        });
    }

    private void requestSign(final Map<String, String> params) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.token);
        // The signature covers exactly the params passed in and is sent in the token header
        // alongside the login token.
        headMap.put("token", SignUtils.sign(params));
        request("https://api.lendsite.example/P2plicai/getsign", params, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if ("success".equals(jsonObject.getString("status"))) {
                    // descr holds a JSON string rather than an object, so it is parsed a second
                    // time.
                    String resultStr = jsonObject.getString("descr");
                    JSONObject result = JSON.parseObject(resultStr);
                    String sign = result.getString("sign");
                    String time = result.getString("time");
                    String openid = result.getString("openid");
                    String userType = result.getString("user_type");

                    // Joins lcnumber, openid, sign, time and user_type into the query;
                    // String.concat rejects null, so each of these values must be present.
                    String url = "https://trade.partner.example?lcnumber=".concat(params.get("lcnumber")).concat("&openid=").concat(openid).concat("&sign=").concat(sign)
                            .concat("&time=")
                            .concat(time).concat("&user_type=").concat(userType);
                    webView.loadUrl(url);
                } else {
                    showMessage(jsonObject.getString("descr"));
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_web_back:
                finish();
                break;
        }
    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                webView.loadingView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Reaching a page under this prefix finishes the activity, which ends the flow.
            if (url.startsWith("https://www.lendsite.example/member/safe")) {
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
