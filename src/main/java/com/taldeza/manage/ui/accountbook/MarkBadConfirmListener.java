/*
 * Confirm handler for the bad-debt prompt: it reads the id of the item at the stored position,
 * asks the fragment to mark it bad, then dismisses the dialog.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class MarkBadConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final PlanListFragment fragment;
    final int position;

    MarkBadConfirmListener(PlanListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Exceptions, such as a position outside items, are swallowed so the dialog still closes.
        try {
            String id = fragment.items.get(position).get("id");
            fragment.markAliveBad(id);

        } catch (Exception ignored) {
        }

        sweetAlertDialog.dismiss();
    }
}
