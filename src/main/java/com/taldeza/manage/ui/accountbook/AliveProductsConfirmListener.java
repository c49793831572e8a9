/*
 * Confirm-button handler that closes the dialog and then asks the sort activity to load the
 * products of the stored platform.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class AliveProductsConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final SortPlatformActvity sortActivity;
    final FindPlatformData platform;

    AliveProductsConfirmListener(SortPlatformActvity sortActivity, FindPlatformData platform) {
        this.sortActivity = sortActivity;
        this.platform = platform;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        // The dialog is closed before the product request starts.
        sweetAlertDialog.dismiss();

        sortActivity.loadAliveProducts(platform);
    }
}
