/*
 * Makes an activity's window translucent on Android R and newer; on older versions the call does
 * nothing.
 */
package com.taldeza.manage.views.swipeback;

import android.app.Activity;
import android.os.Build;

public class SwipeBackUtils {

    /** 滑动时露出下层页面，需将窗口转为半透明 */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
