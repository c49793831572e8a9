/*
 * Abstract base screen that subclasses build on. onCreate opens two SharedPreferences stores,
 * registers the activity in ActivityStack, prepares the progress HUD, inflates the layout from
 * getLayoutId and binds views with ButterKnife; it then tints the status bar and calls initViews
 * followed by initData. An empty login token sends the user to login, both at creation and on each
 * resume. requestGet and requestPost both go through sendRequest, which checks connectivity, may
 * show the shared HUD and reports failures through the HttpCallback. Share helpers wrap their
 * arguments in Runnables posted to the UI thread, and both dialog helpers share one alertDialog
 * field.
 */
package com.taldeza.manage.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.AppContext;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.service.LockPatternService;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.HttpClient;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.utils.permisson.PermissionHelper;
import com.taldeza.manage.views.ProgressRefreshHeader;
import com.taldeza.manage.views.SystemBarTintManager;
import com.taldeza.manage.views.dialog.SweetAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Spinner HUD with the background dimmed to half; onDestroy sets it to null, which is why
     * showProgress and hideProgress check for null.
     */
    public KProgressHUD progressHud;
    /**
     * Holds the last alert or confirm dialog; showAlert and showConfirm only build a new one when
     * this is null or no longer showing.
     */
    private SweetAlertDialog alertDialog;
    /**
     * Set to this in onCreate; the helper classes in this package read it when they need the
     * activity as a context.
     */
    public BaseActivity activity;
    public AppContext appContext;
    public HttpClient httpClient = HttpClient.getInstance();
    public SharedPreferences prefs;
    /**
     * Login store whose file name is the MD5 hash of the word login rather than the word itself.
     */
    public SharedPreferences loginPrefs;
    public Map<String, String> params;
    public ProgressRefreshHeader loadingView;
    public SystemBarTintManager tintManager;
    public PermissionHelper permissionHelper;
    public boolean finishOnBack = false;
    public boolean animated = true;
    public boolean statusBarTinted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every setup step sits in one try block, so an exception stops the remaining steps,
        // including initViews and initData, and is only printed.
        try {
            this.activity = this;
            prefs = getSharedPreferences("p2pmanage", MODE_PRIVATE);
            loginPrefs = getSharedPreferences(Md5Utils.getStringMd5("login"), MODE_PRIVATE);
            // Registered here and removed in onDestroy, so ActivityStack tracks exactly the live
            // screens it finishes on logout.
            ActivityStack.getInstance().addActivity(this);
            appContext = AppContext.getInstance();
            progressHud = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
            loadingView = new ProgressRefreshHeader(appContext, true);
            loadingView.setBackgroundColor(R.color.sysbackground);
            // The layout must be set before ButterKnife.bind, which looks up the annotated views
            // inside it.
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            permissionHelper = new PermissionHelper(activity);
            // An empty token sends the user to the login screen; the setup below still runs
            // afterwards.
            if (AppConfig.tokenLogin.equals("")) {
                ActivityStack.getInstance().toLogin(activity);
            }
            // The translucent status flag exists only from KitKat (API 19); older versions keep
            // the default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setStatusBarTranslucent(true);
            }
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //设置状态栏颜色
            tintManager.setTintColor(getResources().getColor(R.color.titlebg));
            // Subclass hooks run only after layout, binding and tinting are done: views first,
            // then data.
            initViews();
            initData();
            // headTime is loaded from the Headtime preference, with a fixed fallback when the key
            // is absent.
            AppConstants.headTime = getPref("Headtime", "1277106667");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initViews();

    protected abstract void initData();

    public abstract int getLayoutId();

    /**
     * Reads from the general store, not loginPrefs; the same holds for the other pref helpers
     * below.
     */
    public String getPref(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolPref(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putPref(String key, String value) {
        // apply writes to disk in the background, but a following getPref already sees the new
        // value.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolPref(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // With on set to true, OR adds the bit; with false, AND with its complement removes it.
        // All other window flags keep their values either way.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changed params only take effect once written back to the window.
        win.setAttributes(winParams);
    }

    // 分享默认图片
    public void shareWithDefaultImage(String title, String targetUrl, String content) {
        // When offline, a network-error toast is shown and no dialog opens.
        if (NetworkUtils.isConnected(activity)) {
            try {
                // The bundled share image is decoded into a Bitmap and wrapped for the share
                // dialog.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.p2plicai_share);
                UMImage image = new UMImage(this, bitmap);
                // targetUrl lands in the runnable's description field, after title and content.
                runOnUiThread(new ShareBitmapRunnable(this, title, content, targetUrl, image));
            } catch (Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        {
            showToastRes(R.string.networkerror);
        }
    }

    // 分享带图片的网页
    public void shareWithImageUrl(String title, String targetUrl, String content, String imageUrl) {
        // Unlike shareWithDefaultImage, this makes no connectivity check; UMImage is given the
        // image as a URL.
        try {
            UMImage image = new UMImage(this, imageUrl);
            runOnUiThread(new ShareUrlRunnable(this, title, content, targetUrl, image));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // 分享不带图片的网页
    public void shareWebPage(String title, String targetUrl, String content,boolean finishOnDismiss) {
        // A null image URL makes WebShareRunnable fall back to the bundled share image.
        shareWebPageWithImage(title, targetUrl, content,finishOnDismiss, null);
    }

    public void shareWebPageWithImage(String title, String targetUrl, String content,boolean finishOnDismiss, String imageUrl) {
        // Passes a null WebView into the common share path.
        shareWebView(title, targetUrl, content,finishOnDismiss, imageUrl, null);
    }

    // 分享通用方法
    public void shareWebView(String title, String targetUrl, String content,boolean finishOnDismiss, String imageUrl, WebView webView) {
        try {
            // WebShareRunnable picks the image, shows the dialog and, when finishOnDismiss is
            // true, finishes this activity once the dialog is dismissed.
            runOnUiThread(new WebShareRunnable(this, imageUrl, title, content, targetUrl, webView, finishOnDismiss));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so share screens it opened can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked; every event still goes on to super below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {
                    // v is non-null here because isTouchOutsideEditText returns true only for a
                    // non-null EditText.
                    hideKeyboard(v.getWindowToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true, after clearing the EditText's focus, only when the focused view is an EditText
     * and the touch lies outside its bounds in the window. Example: an EditText at left 100 and
     * top 200, 300 wide and 50 tall, counts x strictly between 100 and 400 with y strictly between
     * 200 and 250 as inside. A touch exactly on an edge counts as outside. Any other focused view,
     * or none, gives false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Position of the view within the window, compared with the event coordinates below.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean condition = (event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom);
            // make EditText lose focus when touch outside
            if (condition) return false;
            else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 带头文件的Get请求
    public void requestGet(String url, Map<String, String> headers, Map<String, String> params,
                           boolean showProgress, boolean saveFormData, HttpCallback callback) {
        sendRequest("get", headers, params, showProgress, url, saveFormData, callback);
    }

    // 带头文件的Post请求
    public void requestPost(String url, Map<String, String> headers, Map<String, String> params,
                            boolean showProgress, boolean saveFormData, HttpCallback callback) {
        sendRequest("post", headers, params, showProgress, url, saveFormData, callback);
    }

    /**
     * Common path for both request types. When offline, it shows a network-error toast and calls
     * onError with an IOException carrying the same message. When online, it may show the HUD and
     * then calls HttpClient.
     */
    private void sendRequest(String method, Map<String, String> headers, Map<String, String> params,
                             boolean showProgress, String url, boolean saveFormData, HttpCallback callback) {
        if (NetworkUtils.isConnected(appContext)) {
            // The HUD is shown here and handed to HttpClient only when showProgress is true;
            // otherwise null is passed.
            if (showProgress) {
                try {
                    showProgress();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            try {
                // Any method string other than get is sent as a POST.
                if (method.equals("get")) {
                    // Null or empty params select the overload without params. Example: a GET with
                    // no params calls get(url, headers, callback, hud).
                    if (params == null || params.size() == 0)
                        httpClient.get(url, headers, callback, showProgress ? progressHud : null);
                    else httpClient.get(url, headers, params, callback, showProgress ? progressHud : null);
                } else {
                    if (params == null || params.size() == 0)
                        httpClient.post(url, headers, callback, showProgress ? progressHud : null);
                    else httpClient.post(url, headers, params, callback, showProgress ? progressHud : null);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                // Exceptions thrown while starting the request are wrapped in an IOException, so
                // the callback hears of them through onError.
                callback.onError(new IOException(exception));
            }
        } else {
            showToastText(getResources().getString(R.string.networkerror));
            callback.onError(new IOException(getResources().getString(R.string.networkerror)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses any visible HUD and drops it, so later showProgress or hideProgress calls
            // do nothing.
            hideProgress();
            progressHud = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Balances the addActivity call made in onCreate.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        // StringUtils.isEmpty treats null and empty alike, so a cleared token sends the user to
        // login on every resume.
        if (StringUtils.isEmpty(AppConfig.tokenLogin)) {
            ActivityStack.getInstance().toLogin(activity);
        }
        super.onResume();
        // Paired with the call in onPause for Umeng session analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // Views are unbound when finishing; any failure is only printed.
            ButterKnife.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // overridePendingTransition only takes effect when called right after finish, so it must
        // stay after super.finish().
        overridePendingTransition(R.anim.alpha_discover_out, R.anim.slide_right_out);
    }

    /**
     * set titlebar color
     *
     * @param resourceId color resource
     */
    protected void setTitleBarColor(int resourceId) {
        tintManager.setTintColor(getResources().getColor(resourceId));
    }

    /**
     * short cut for findViewById
     *
     * @param id view id
     * @param <VT> view type
     * @return view holder instance
     */
    protected <VT extends View> VT findView(@IdRes int id) {
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // result is assigned.
        return (VT) findViewById(id);
    }

    public void showToast(String tips) {
        ToastUtils.show(tips);
    }

    public void showToastText(String text) {
        ToastUtils.show(text);
    }

    public void showToastRes(int resId) {
        ToastUtils.show(resId);
    }

    public void showProgress() {
        if (progressHud != null) progressHud.show();
    }

    public void hideProgress() {
        if (progressHud != null) progressHud.dismiss();
    }

    public void showAlert(String message) {
        try {
            // A call while a dialog is already showing is dropped, not queued.
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = new SweetAlertDialog(activity);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("提示");
                alertDialog.setContentText(message);
                alertDialog.setConfirmText("确定");
                alertDialog.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void showConfirm(String message, SweetAlertDialog.OnSweetClickListener confirm) {
        try {
            // Shares alertDialog with showAlert, so a visible alert also blocks this confirm.
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = new SweetAlertDialog(activity);
                alertDialog.setCancelable(true);
                alertDialog.setTitleText("提示")
                        .setContentText(message);
                alertDialog.setCancelText("取消")
                    .showCancelButton(true);
                alertDialog.setConfirmText("确定");
                alertDialog.setConfirmClickListener(confirm);
                // The cancel button only dismisses the dialog.
                alertDialog.setCancelClickListener(new DismissClickListener(this));
                alertDialog.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //退出登录
    public void logout(String msg) {
        // Order: show the toast, stop the lock-pattern service, finish every tracked activity,
        // then restart the app from this activity.
        showToast(msg);

        Intent startIntent = new Intent(activity, LockPatternService.class);
        activity.stopService(startIntent);
        ActivityStack.getInstance().finishAll();
        ActivityStack.getInstance().restartApp(activity);


    }
    //发送验证码
    public void sendVerificationCode(String mobileNum) {
        Map map = new HashMap<>();//请求头文件
        // Seconds since the epoch; the same value is used in the hash and in time, so the two
        // match.
        Long token = new Date().getTime() / 1000;
        Map<String, String> params = new HashMap<>();
        // MD5 is applied twice to mobileNum followed by the seconds. Example: for seconds t, the
        // token is md5(md5(mobileNum + t)).
        map.put("token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(mobileNum + token)));
        map.put("time", token + "");//token时间
        params.put("mobile_num", mobileNum);
        params.put("terminal_type", AppConfig.terminalType);
        // The reply goes to SendCodeCallback, which shows a toast or an alert.
        requestGet("https://www.host.example/Usernewmobile/send_moible_validation_code", params, map, true, true, new SendCodeCallback(this));
    }

}
