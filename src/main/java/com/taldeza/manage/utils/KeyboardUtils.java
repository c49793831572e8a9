/*
 * Small system helpers for showing and hiding the soft keyboard, copying text to the clipboard,
 * checking whether a package is installed, and making a timestamp suffix.
 */
package com.taldeza.manage.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taldeza.manage.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 软键盘、剪贴板等系统工具
 */
public class KeyboardUtils {

    public static void showKeyboard(EditText editText) {
        // The input method only shows for a focused view, so focus is requested first.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        // 调用方传入 getCurrentFocus()，没有焦点时为 null
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view in the window can close the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label, only the text. The user then sees the success toast.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.show("复制成功");
    }

    // 是否安装了该应用
    public static boolean isAppInstalled(String packageName) {
        try {
            // Any package the manager cannot find reports false. Other exceptions are not caught.
            AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 文件名用的时间后缀
    public static String getTimeSuffix() {
        // Always 14 digits, from year down to second, in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
