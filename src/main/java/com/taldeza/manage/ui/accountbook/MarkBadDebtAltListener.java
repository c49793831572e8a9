/*
 * Tapping this item, whatever its index, sends status "3" for the row's itemId through
 * PendingDsFragment.operateLoan; it is attached in the status "4" sheet.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.ActionSheetDialog;

class MarkBadDebtAltListener implements ActionSheetDialog.ActionSheetItemListener {
    final StatusClickListener parent;
    MarkBadDebtAltListener(StatusClickListener parent) { this.parent = parent; }
    @Override
    public void onItemClick(int which) {
        parent.parentHolder.fragment.operateLoan(parent.itemId, "3");
    }
}
