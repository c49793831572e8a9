/*
 * Confirm handler for the delete prompt that deletes the item at the stored list position and then
 * dismisses the dialog.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DeleteLoanConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final PlanListFragment fragment;
    final int position;

    DeleteLoanConfirmListener(PlanListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        // Any exception from deleteLoan, such as a position outside items, is printed so the
        // dialog is still dismissed.
        try {
            fragment.deleteLoan(position);

        } catch (Exception e) {
            e.printStackTrace();
        }

        sweetAlertDialog.dismiss();
    }
}
