/*
 * Keeps a process-wide list of open activities and offers shared navigation and dialog helpers
 * built on it. Activities register through addActivity and leave through removeActivity.
 * getActivity scans that list by exact class, which lets toLogin avoid opening a second login
 * page. logout wipes the signed-in user's fields in AppConfig, the unread counters and the stored
 * preferences. exitApp runs logout first and then lets the activity show its own logged-out state.
 * The jump dialogs all go through BaseActivity.showConfirm, dismissing the dialog before starting
 * the target page.
 */
package com.taldeza.manage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理，以及常用的提示框
 */
public class ActivityStack {

    private static ActivityStack instance;
    /**
     * Insertion-ordered and free of duplicates through addActivity. Entries stay here until
     * removeActivity or finishAll drops them.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Registering the same activity twice is a no-op, so one removeActivity call is enough to
        // drop it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Context activity) {
        activities.remove(activity);
    }

    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Matches the exact runtime class only, so a subclass of cls is not found. When
            // duplicates of a class exist, the earliest registered one wins.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishAll() {
        // Iterates over a copy so the list may change while each activity finishes. The clear
        // afterwards empties the list even for activities that were already finishing and so were
        // skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    // 未登录时打开登录页（登录页已打开则不再打开）；带 key 打开，登录成功后关掉各页时重新打开首页
    public void toLogin(BaseActivity activity) {
        if (getActivity(LoginActivity.class) == null) {
            ActivityUtils.startActivityWithKey(activity, LoginActivity.class, "main");
        }
    }

    public void restartApp(BaseActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task and starts
        // MainActivity as its only root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    // 清除登录状态
    public void logout(Context context) {
        // Assigning "" rather than null lets other code keep reading these fields without null
        // checks.
        AppConfig.tokenLogin = "";
        AppConfig.tyToken = "";
        AppConfig.userId = "";
        AppConfig.mobile = "";
        // 找回密码、修改交易密码按这个号码发验证码，不留给下一个用户
        AppConfig.phoneNumber = "";
        AppConfig.account = "";
        AppConfig.cardNo = "";
        AppConfig.cookieArray = "";
        // 存管账户和交易密码状态也是这个用户的，下一个登录的用户重新查
        AppConfig.electronicAccount = "";
        AppConfig.bankAccount = "";
        AppConfig.pinStatus = "";
        // 实名信息也是：绑定银行卡时按它提交，下一个用户登录后重新查
        AppConfig.realName = AppConfig.scureId = "";
        // 未读消息数也是这个用户的，退出后各页的消息按钮不再亮红点
        AppConstants.unreadCount = AppConstants.unreadMessageCount = AppConstants.messageCount = AppConstants.unreadMsgCount = AppConstants.totalMessageCount = 0;
        // Stored values are overwritten with "" under their MD5-hashed keys, not removed. Readers
        // therefore see an empty string, not a missing entry.
        PreferenceUtils.putString(context, Md5Utils.getStringMd5("token"), "");
        PreferenceUtils.putString(context, Md5Utils.getStringMd5("tytoken"), "");
        PreferenceUtils.putString(context, Md5Utils.getStringMd5("CARDNBR"), "");
        PreferenceUtils.putString(context, Md5Utils.getStringMd5("cookArray"), "");
        PreferenceUtils.putString(context, Md5Utils.getStringMd5("user_id"), "");
        // The login flag lives in a separate preferences file, itself named by an MD5 hash, and is
        // removed outright.
        context.getSharedPreferences(Md5Utils.getStringMd5("login"), Context.MODE_PRIVATE)
                .edit().remove("login").apply();
    }

    public void exitApp(BaseActivity activity) {
        // Clears stored state before the activity reacts, so anything that activity.logout
        // triggers already sees a logged-out user.
        logout(activity);
        activity.logout("已退出登录");
    }

    public void finishWithToast(BaseActivity activity, String msg) {
        ToastUtils.show(msg);
        activity.finish();
    }

    public void showDialog(BaseActivity activity, String title, String msg) {
        new SweetAlertDialog(activity).setTitleText(title).setContentText(msg).setConfirmText("确定").show();
    }

    // 提示后跳转到 cls
    public void showBindDialog(final BaseActivity activity, String msg, final Class<?> cls) {
        // The Intent is built now and started only if the user confirms. Cancelling does nothing.
        showConfirm(activity, msg, new Intent(activity, cls));
    }

    public void showSignDialog(BaseActivity activity, String msg, Class<?> cls, int id) {
        // The target page receives id as an int extra under "id".
        showConfirm(activity, msg, new Intent(activity, cls).putExtra("id", id));
    }

    public void showExitDialog(final BaseActivity activity, final RelativeLayout exitLayout) {
        activity.showConfirm("确定退出登录？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
                // The exit row is hidden before the state is cleared, so it cannot be tapped again
                // while logout runs.
                exitLayout.setVisibility(View.GONE);
                exitApp(activity);
            }
        });
    }

    private void showConfirm(final BaseActivity activity, String msg, final Intent intent) {
        activity.showConfirm(msg, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
                activity.startActivity(intent);
            }
        });
    }
}
