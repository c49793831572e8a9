/*
 * Reads the default display's pixel size, scales values in proportion to it against a 1080-wide or
 * 720-high reference, and measures views at their unconstrained size.
 */
package com.taldeza.manage.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        return height;
    }

    /**
     * 实现宽度等比例适配
     */
    public static int scaleWidth(Context context, int width_percent) {
        // Integer math truncates: on a 720-pixel-wide screen, 540 gives 720 * 540 / 1080 = 360;
        // multiplying first keeps precision before the division.
        return (ScreenUtil.getScreenWidth(context) * width_percent) / 1080;
    }

    /**
     * 实现宽度等比例适配
     */
    public static float scaleWidthFloat(Context context, float width_percent) {
        // Same ratio without truncation, e.g. 100f on a 720-pixel-wide screen gives about 66.67f.
        return (ScreenUtil.getScreenWidth(context) * width_percent) / 1080f;
    }

    /**
     * 实现高度等比例适配
     */
    public static int scaleHeight(Context context, int width_percent) {
        // Height uses 720 as its reference, e.g. 360 on a 1280-pixel-high screen gives 640.
        return (ScreenUtil.getScreenHeight(context) * width_percent) / 720;
    }

    /**
     * 获取控件宽度
     */
    public static int measureWidth(View view) {
        // UNSPECIFIED with size 0 lets the view report its own preferred size; measure()
        // overwrites the view's current measured dimensions as a side effect.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int width = view.getMeasuredWidth();
        return width;
    }

    /**
     * 获取控件高度
     */
    public static int measureHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        return height;
    }
}
