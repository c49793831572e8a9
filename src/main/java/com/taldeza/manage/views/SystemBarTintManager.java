/*
 * Colors the activity window's status bar and navigation bar, each only after its bar has been
 * enabled with the matching setter.
 */
package com.taldeza.manage.views;

import android.app.Activity;
import android.view.Window;

/**
 * 状态栏、导航栏着色
 */
public class SystemBarTintManager {

    private Window window;
    /**
     * Both flags start false, so color calls do nothing until a bar is enabled. Enabling a bar
     * later does not reapply a color set earlier.
     */
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    /** 同时给已启用的状态栏和导航栏着色 */
    public void setTintColor(int color) {
        setStatusBarTintColor(color);
        if (navigationBarTintEnabled) {
            window.setNavigationBarColor(color);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintEnabled) {
            window.setStatusBarColor(color);
        }
    }
}
