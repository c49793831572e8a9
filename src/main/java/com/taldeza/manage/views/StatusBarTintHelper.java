/*
 * Adds nothing to SystemBarTintManager; its one constructor passes the activity straight through.
 */
package com.taldeza.manage.views;

import android.app.Activity;

/**
 * 同SystemBarTintManager
 */
public class StatusBarTintHelper extends SystemBarTintManager {

    public StatusBarTintHelper(Activity activity) {
        super(activity);
    }
}
