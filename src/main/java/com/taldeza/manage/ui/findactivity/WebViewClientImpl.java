/*
 * Routes WebView navigation for the web screen. Before each link it checks that the stored login
 * cookie exists for the target URL and syncs cookies again if it does not. It then handles a share
 * link and the registration page natively instead of loading them. As pages start, a few fixed
 * site URLs are stopped and replaced by native screens, and each finished page hides the progress
 * view.
 */
package com.taldeza.manage.ui.findactivity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.RegisterActivity;
import com.taldeza.manage.ui.myacount.MyInvitedActivity;
import com.taldeza.manage.ui.myacount.SignActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DebugLog;

class WebViewClientImpl extends WebViewClient {
    final WebActivity activity;

    WebViewClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("shouldOverride2", url);
        try {
            //判断是否应该同步cookie
            if (!TextUtils.isEmpty(AppConfig.cookieArray)) {
                // AppConfig.cookieArray is read as a JSON array and only the cookieName of its
                // first element is checked. A sync runs when the URL has no cookie or its cookie
                // string lacks that name. A parse failure or an empty array ends in the catch
                // below.
                JSONArray array = JSON.parseArray(AppConfig.cookieArray);
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(url);
                if (cookie == null || !cookie.contains(array.getJSONObject(0).getString("cookieName"))) {
                    activity.syncCookies(activity.activity, url);
                }
            }
        } catch (Exception e) {
            // Cookie errors are printed and ignored, so the URL routing below still runs.
            e.printStackTrace();
        }
        if (url.startsWith("https://www.invest-portal.example/member/account?redirect=")) {
            if (AppUtils.checkAccountBound(activity)) {
                // Takes everything after the first "=", which is the redirect value because the
                // prefix has no earlier "=". For example, "...account?redirect=abc?x=1" yields
                // "abc?x=1".
                String realUrl = url.substring(url.indexOf("=") + 1);
                activity.shareWithDefaultImage("注册P2P理财即可获得100元投资红包！", realUrl, "新用户投资1月期年化高达15%，万元回报125元！");
            }
        } else if (url.endsWith("reg.html")) {
            ActivityUtils.startActivity(activity.activity, RegisterActivity.class);
        } else {
            // Returning false lets the WebView load every other URL itself.
            return false;
        }
        // Both handled branches return true, so the WebView never loads those URLs, even when the
        // account check fails and nothing is shared.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DebugLog.debug("访问的url" + url);
        // The checks below are separate ifs rather than else-ifs, so every started URL is tested
        // against each one.
        if (url.contains("mod=login_ty")) {
            view.stopLoading();
            ActivityUtils.startLoginActivityForResult(activity.activity);
        }
        if (url.contains("licai.lending-site.example/member/myinvite")) {
            // Loading stops only when the login check passes; otherwise the invitation page keeps
            // loading in the WebView.
            if (AppUtils.checkLoggedIn(activity)) {
                view.stopLoading();
                ActivityUtils.startActivity(activity.activity, MyInvitedActivity.class);
            }
        }
        if (url.equals("http://licai.lending-site.example/loans/")) {
            view.stopLoading();
            // This URL opens MainActivity with the key "privilege".
            ActivityUtils.startActivityWithKey(activity.activity, MainActivity.class, "privilege");
        }
        if (url.equals("http://licai.lending-site.example/activity/hongbao.html")) {
            // Here loading stops before the login check, so without a login the page is simply not
            // shown.
            view.stopLoading();
            if (AppUtils.checkLoggedIn(activity)) {
                ActivityUtils.startActivity(activity.activity, SignActivity.class);
            }
        }
        if (url.equals("http://licai.lending-site.example/")) {
            view.stopLoading();
            ActivityUtils.startActivity(activity.activity, MainActivity.class);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }


}
