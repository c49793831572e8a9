/*
 * Converts dp to pixels using the screen's density.
 */
package com.taldeza.manage.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 makes the int cast round to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
