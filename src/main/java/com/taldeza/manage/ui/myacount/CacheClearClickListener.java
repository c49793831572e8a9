/*
 * Confirm handler for the cache-clear dialog: it dismisses the dialog first, then hands the actual
 * clearing to the activity's UI thread as a separate task.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class CacheClearClickListener implements SweetAlertDialog.OnSweetClickListener {
    final SettingActivity activity;

    CacheClearClickListener(SettingActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.runOnUiThread(new CacheClearRunnable(this));
    }
}
