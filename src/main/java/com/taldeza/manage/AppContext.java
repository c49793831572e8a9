/*
 * Application whose onCreate publishes this instance globally, starts push and cookie support,
 * restores saved login data into AppConfig, and initializes the hot-fix patch manager with the
 * app's version name. Two later entry points exist: initAfterPermission asks for a new patch, and
 * clearCache empties the internal and external cache directories.
 */
package com.taldeza.manage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.config.AppGlobals;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taobao.sophix.SophixManager;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用的 Application：由 BootstrapApplication 按 meta-data 创建并调用
 */
public class AppContext extends Application {

    private static final String PATCH_AES_KEY = "taldeza-patch-aes";

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library calls, so getInstance already returns this object if anything
        // they trigger asks for it.
        instance = this;
        AppGlobals.appContext = this;
        JPushInterface.init(this);
        android.webkit.CookieSyncManager.createInstance(this);
        restoreLogin();
        // 热修复：加载本地已有的补丁
        String versionName = "";
        try {
            // If the lookup fails, versionName stays empty and the patch manager is still
            // initialized with it.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        SophixManager.getInstance().init(this).setAppVersion(versionName)
                .setAesKey(PATCH_AES_KEY).initialize();
    }

    // 从本地恢复登录状态
    private void restoreLogin() {
        SharedPreferences prefs = getSharedPreferences("p2pmanage", Context.MODE_PRIVATE);
        // The login file name and most keys pass through Md5Utils.getStringMd5, so the stored
        // names are digests of these words, not the words themselves; the mobile key and the login
        // flag are read under their plain names.
        SharedPreferences loginPrefs = getSharedPreferences(Md5Utils.getStringMd5("login"), Context.MODE_PRIVATE);
        AppConfig.tokenLogin = (String) PreferenceUtils.get(this, Md5Utils.getStringMd5("token"), "");
        AppConfig.userId = (String) PreferenceUtils.get(this, Md5Utils.getStringMd5("user_id"), "");
        AppConfig.tyToken = prefs.getString(Md5Utils.getStringMd5("tytoken"), "");
        AppConfig.account = prefs.getString(Md5Utils.getStringMd5("CARDNBR"), "");
        AppConfig.cookieArray = prefs.getString(Md5Utils.getStringMd5("cookArray"), "");
        // The mobile number is restored only when the login file marks a login; otherwise
        // AppConfig.mobile and phoneNumber keep their current values.
        if ("login".equals(loginPrefs.getString("login", ""))) {
            AppConfig.mobile = loginPrefs.getString("mobile", "");
            AppConfig.phoneNumber = AppConfig.mobile;
        }
    }

    // 获得存储权限之后：向服务器查询新的补丁
    public void initAfterPermission() {
        // Called from outside onCreate, after the storage permission is granted.
        SophixManager.getInstance().queryNewHotPatch();
    }

    // 清除缓存
    public void clearCache() {
        deleteFiles(getCacheDir());
        deleteFiles(getExternalCacheDir());
    }

    /**
     * Deletes depth first: children go before their directory, because File.delete fails on a
     * non-empty directory. The top directory itself is kept, and a null dir or a plain file, for
     * which listFiles gives null, ends the recursion.
     */
    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFiles(file);
            file.delete();
        }
    }
}
