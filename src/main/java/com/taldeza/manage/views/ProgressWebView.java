/*
 * A WebView that shows a spinner HUD while pages load, adds the app version to its user agent, and
 * sends some site URLs to native screens instead of loading them. init applies the settings,
 * attaches both clients, a download listener and a gesture detector, then shows the HUD at once.
 * PageWebViewClient shows the HUD again for link loads and may block network images at page start.
 * PageChromeClient lifts that block, hides the HUD, marks pageLoaded and calls the load listener
 * at 100 percent. DownloadTask saves downloadUrl to the external Download folder off the UI thread
 * and toasts the result.
 */
package com.taldeza.manage.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.callback.RetryCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.myacount.SignActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DebugLog;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.ScreenUtil;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * 带加载进度提示的WebView
 * 在onProgressChanged中页面加载完成时关闭进度提示
 */

public class ProgressWebView extends WebView {
    private WebSettings webSettings;
    private GestureDetector gestureDetector;
    private RetryCallback loadListener;
    int cachedWidth, cachedHeight;
    /**
     * Set true when the chrome client sees progress 100; nothing here resets it for later pages.
     */
    public boolean pageLoaded = false;
    /**
     * Created and shown in init, so the spinner covers the view from construction until a page
     * reaches 100 percent or dismissProgress is called.
     */
    public KProgressHUD progressHud;
    /**
     * While true, onPageStarted blocks network images for every page and onProgressChanged lifts
     * the block at 100, so text appears before images.
     */
    private boolean blockImages = true;
    /**
     * Read by DownloadTask when it runs, so it must then hold a full URL whose last dot starts the
     * file extension.
     */
    String downloadUrl = "";
    Context context;

    public ProgressWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The listener's onRetry serves as the page-complete callback and fires on every progress
     * report of 100, not only the first.
     */
    public void setWebviewLoadCompleteListener(RetryCallback listener) {
        loadListener = listener;
    }

    /**
     * Runs from both constructors; the HUD is shown here, before any URL is loaded, so the first
     * load is already covered.
     */
    public void init() {
        progressHud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        int siheight = ScreenUtil.getScreenHeight(context);
        int siwidth = ScreenUtil.getScreenWidth(context);
        this.setMinimumHeight(siheight);
        this.setMinimumWidth(siwidth);
        configureSettings();
        // 设置setWebChromeClient对象
        this.setWebChromeClient(new PageChromeClient());
        this.setWebViewClient(new PageWebViewClient());
        this.setDownloadListener(new WebDownloadListener(this));
        progressHud.show();
        setupGestures();
    }

    public void setBlockNetworkImage(Boolean blocked) {
        this.blockImages = blocked;
    }

    public void dismissProgress() {
        if (progressHud != null)
            progressHud.dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        webSettings = this.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setSaveFormData(true); // 保存表单数据
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setDisplayZoomControls(false); // 不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(true); // 启动内置缩放装置
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true); // 设置可以使用本地缓存
        webSettings.setDatabaseEnabled(true); // 设置支持数据库
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every occurrence of "Android" in the default agent is replaced by an app marker followed
        // by the version name, so the version text runs straight into whatever followed "Android".
        String ua = webSettings.getUserAgentString();
        String newUa = ua.replace("Android", "licaiApp AndroidApp Version" + AppUtils.getAppVersionName(getContext()));
        webSettings.setUserAgentString(newUa);
        // This later call replaces the LOAD_NO_CACHE mode set above, so cached content is used
        // when present and the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each event goes to the gesture detector first and then through normal dispatch; the
        // detector's result is ignored, so it never swallows scrolls or clicks.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setupGestures() {
        gestureDetector = new GestureDetector(context, new WebGestureListener(
                this));
        this.setOnLongClickListener(new WebLongClickListener(this));
    }

    public class PageChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, final String message,
                                 JsResult result) {
            try {
                SweetAlertDialog dlg = new SweetAlertDialog(context);
                dlg.setTitleText("提示").setContentText(message)
                        .setConfirmText("确定")
                        .setConfirmClickListener(new JsAlertConfirmListener(this, result))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true tells WebView the alert is handled here, so its default dialog is not
            // shown.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the steps run in this order: images unblocked, pageLoaded set, HUD hidden,
            // view made visible, listener called; an exception skips the remaining steps and is
            // only printed.
            if (progress == 100) {
                try {
                    getSettings().setBlockNetworkImage(false);
                    pageLoaded = true;
                    if (progressHud != null)
                        progressHud.dismiss();
                    setVisibility(VISIBLE);
                    if (loadListener != null)
                        loadListener.onRetry();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onProgressChanged(view, progress);
        }
    }

    /**
     * Saves the file at downloadUrl to external storage on a background thread and toasts a
     * success or failure message; it reads the outer field at run time, not a parameter.
     */
    class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String message;
            try {
                String sdDir = Environment.getExternalStorageDirectory().toString();
                File folder = new File(sdDir + "/Download");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // The suffix is everything from the URL's last dot, so a URL ending in photo.jpg
                // gives .jpg and the file Download/<current millis>.jpg; with no dot,
                // substring(-1) throws and the catch reports failure.
                int cursor = ProgressWebView.this.downloadUrl.lastIndexOf(".");
                String suffix = ProgressWebView.this.downloadUrl.substring(cursor);
                Date date = new Date();
                Long dateTime = date.getTime();
                File file = new File(sdDir + "/Download/" + dateTime + suffix);
                HttpURLConnection conn = (HttpURLConnection) new URL(
                        ProgressWebView.this.downloadUrl).openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20 * 1000);
                InputStream inputStream = null;
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = conn.getInputStream();
                }
                byte[] buffer = new byte[4096];
                FileOutputStream fos = new FileOutputStream(file);
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                message = "图片已保存至：" + file.getAbsolutePath();
            } catch (Exception e) {
                message = "保存失败！" + e.getLocalizedMessage();
            }
            return message;
        }

        @Override
        protected void onPostExecute(String message) {
            showMessage(message);
        }

        protected void showMessage(String message) {
            ToastUtils.show(message);
        }
    }

    /**
     * Shows the HUD on link loads, stops loads with certificate errors, swaps some site URLs for
     * native screens and replaces error pages with a message.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (progressHud != null)
                    progressHud.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {

            // The base call runs first; each check below is a separate if, so a URL is tested
            // against all four cases.
            super.onPageStarted(view, url, bitmap);
            DebugLog.debug("访问的url" + url);
            try {
                // Uses contains, so the login marker matches anywhere in the URL, while the three
                // checks below need an exact match; an added query string or a missing trailing
                // slash does not trigger them.
                if (url.contains("mod=login_ty")) {
                    view.stopLoading();
                    //统一处理登录
                    ActivityUtils.loginTY((Activity) context);
                }
                //该地址改为打开主界面
                if (url.equals("http://invest.wealth.example/loans/")) {
                    view.stopLoading();
                    ActivityUtils.startActivityWithKey((Activity) context, MainActivity.class, "privilege");
                }
                if(url.equals("http://invest.wealth.example/activity/hongbao.html")){
                    view.stopLoading();
                    // Loading stops either way; SignActivity opens only when checkLoggedIn returns
                    // true for the current activity.
                    if(AppUtils.checkLoggedIn((BaseActivity)context)){
                        com.taldeza.manage.utils.ActivityUtils.startActivity((Activity)context, SignActivity.class);
                    }
                }
                //首页地址不在WebView中加载，改为打开主界面
                if (url.equals("http://invest.wealth.example/")) {
                    view.stopLoading();
                    ActivityUtils.startActivity((Activity) context, MainActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the image block is applied even when the URL was redirected to a
            // native screen or a cast above failed.
            if (blockImages)
                ProgressWebView.this.getSettings()
                        .setBlockNetworkImage(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("javascript:document.body.innerHTML=\"" + "找不到网页,请检查网络连接" + "\"");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 同步网页的cookie
     */
    private void syncCookies(Context context, String url) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
            // Does nothing when AppConfig.cookieArray is null or empty; otherwise it must be a
            // JSON array of objects with cookieName and cookieValue fields.
            if (!TextUtils.isEmpty(AppConfig.cookieArray)) {
                CookieManager cookieManager = CookieManager
                        .getInstance();
                cookieManager.setAcceptCookie(true);
                CookieSyncManager.getInstance().sync();
                JSONArray cookies = JSON
                        .parseArray(AppConfig.cookieArray);
                for (int i = 0; i < cookies.size(); i++) {
                    JSONObject cookie = cookies.getJSONObject(i);
                    String value = cookie.getString("cookieValue");
                    // Percent-encodes the value except for the listed characters, so a value such
                    // as a b becomes a%20b while dots and dashes stay literal.
                    value = Uri.encode(value, "._-$,;~()");
                    String cookieString = cookie.getString("cookieName")
                            + "=" + value;
                    cookieManager.setCookie(url, cookieString);
                }

                cookieManager.setCookie(url, "domain=.wealth.example");

                // Expiry is one day ahead: 3600 * 24 * 1000 = 86,400,000 ms added to the current
                // time.
                Date expires = new Date(System.currentTimeMillis()
                        + (3600 * 24 * 1000));
                cookieManager.setCookie(url, "expires="
                        + expires.toGMTString());

                cookieManager.setCookie(url, "path=/");

                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
