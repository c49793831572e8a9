/*
 * Builds and fires Intents for page jumps, packing arguments as extras under fixed key names that
 * each receiving page must read back exactly. Most helpers differ only in which extras they
 * attach. A few also choose the target themselves: login, a person's home page, or the photo
 * viewer. Two helpers start for a result, with request codes 2 and 1. Login also uses code 1, so
 * onActivityResult must tell those cases apart by other means.
 */
package com.taldeza.manage.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.PersonHomePageActivity;
import com.taldeza.manage.ui.interflow.PhotoDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转工具类
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivityWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }

    public static void startActivityWithKey(Activity activity, Class<?> cls, String key) {
        // The login flow uses this with "main" (see ActivityStack.toLogin).
        activity.startActivity(new Intent(activity, cls).putExtra("key", key));
    }

    public static void startActivityWithId(Activity activity, Class<?> cls, int id) {
        // Stores id as an int. startActivityWithIdOnly stores a String under the same "id" key, so
        // the receiver must use the getter that matches the caller.
        activity.startActivity(new Intent(activity, cls).putExtra("id", id));
    }

    public static void startActivityWithIdOnly(Activity activity, Class<?> cls, String id) {
        activity.startActivity(new Intent(activity, cls).putExtra("id", id));
    }

    public static void startActivityWithIdName(Activity activity, Class<?> cls, String id, String name) {
        activity.startActivity(new Intent(activity, cls).putExtra("id", id).putExtra("name", name));
    }

    public static void startActivityWithIdNameTotal(Activity activity, Class<?> cls, String id, String name, String total) {
        activity.startActivity(new Intent(activity, cls).putExtra("id", id).putExtra("name", name)
                .putExtra("total", total));
    }

    public static void startActivityWithLineDate(Activity activity, Class<?> cls, String id, String lineDate) {
        activity.startActivity(new Intent(activity, cls).putExtra("id", id).putExtra("line_date", lineDate));
    }

    public static void startActivityWithLoanInfo(Activity activity, Class<?> cls, String key, String loanInfo) {
        activity.startActivity(new Intent(activity, cls).putExtra("key", key).putExtra("loan_info", loanInfo));
    }

    public static void startActivityWithStatus(Activity activity, Class<?> cls, String id, String name,
                                               String status, String type, String ownType) {
        activity.startActivity(new Intent(activity, cls).putExtra("id", id).putExtra("name", name)
                .putExtra("satuts", status).putExtra("type", type).putExtra("own_type", ownType));
    }

    public static void startActivityWithSerializable(Activity activity, Class<?> cls, Serializable data) {
        // Any Serializable is accepted and is read back under the key "paracel".
        activity.startActivity(new Intent(activity, cls).putExtra("paracel", data));
    }

    public static void startActivityWithOptions(Activity activity, Class<?> cls, Bundle bundle, ActivityOptions options) {
        // A null options argument starts the page with no transition bundle.
        activity.startActivity(new Intent(activity, cls).putExtras(bundle), options == null ? null : options.toBundle());
    }

    public static void startActivityForResultSecond(Activity activity, Class<?> cls) {
        // Request code 2 identifies the result from this launch.
        activity.startActivityForResult(new Intent(activity, cls), 2);
    }

    public static void startActivityForResultWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        // Request code 1 is shared with startLoginActivityForResult.
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), 1);
    }

    // 网页：地址 path，标题 webtitle
    public static void startWebActivity(Activity activity, Class<?> cls, String url, String title) {
        activity.startActivity(new Intent(activity, cls).putExtra("path", url).putExtra("webtitle", title));
    }

    public static void startLoginActivityForResult(Activity activity) {
        // Carries key "main" in the same way as ActivityStack.toLogin, and returns the result
        // under request code 1.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class).putExtra("key", "main"), 1);
    }

    public static void startPersonHomePage(Activity activity, String uid) {
        Bundle bundle = new Bundle();
        // PersonHomePageActivity reads the user id from the Bundle key "uid".
        bundle.putString("uid", uid);
        startActivityWithBundle(activity, PersonHomePageActivity.class, bundle);
    }

    public static void startPhotoDetail(Activity activity, String url, View... views) {
        activity.startActivity(new Intent(activity, PhotoDetailActivity.class).putExtra("imageUrl", url));
    }

    public static void startPhotoListDetail(Activity activity, List<String> images, int position) {
        activity.startActivity(new Intent(activity, PhotoDetailActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(images)).putExtra("position", position));
    }

    // 网页中的社区登录：未登录去登录，未绑定去绑定
    public static void loginTY(Activity activity) {
        // The activity must be a BaseActivity, or the cast throws ClassCastException.
        AppUtils.checkAccountBound((BaseActivity) activity);
    }
}
