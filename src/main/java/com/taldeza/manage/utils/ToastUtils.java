/*
 * Shows short toasts through the application context and keeps only the latest one. Each show
 * cancels the previous toast before it creates a new one, so rapid calls replace messages instead
 * of queuing them.
 */
package com.taldeza.manage.utils;

import android.widget.Toast;

import com.taldeza.manage.AppContext;

/**
 * Toast 工具类
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(String text) {
        cancel();
        toast = Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(AppContext.getInstance().getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
