/*
 * Confirm button of the delete dialog: it looks up the platform at the stored position, asks the
 * activity to delete it, and then closes the dialog.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.bean.PlatformData;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DeletePlatformConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final WdAccountHomeActivity activity;
    final int position;

    DeletePlatformConfirmListener(WdAccountHomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        try {
            // position indexes platforms directly, without the minus-one shift that
            // PlatformItemClickListener applies. An out-of-range index is caught and logged, and
            // the dialog still closes.
            String companyId = ((PlatformData) activity.platforms.get(position)).getId();
            activity.deleteCompany(companyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sweetAlertDialog.dismiss();
    }
}
