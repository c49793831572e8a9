/*
 * Tapping this item, whatever its index, sends status "2" for the row's itemId through
 * PendingDsFragment.operateLoan; it is attached in the status "1" sheet.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.ActionSheetDialog;

class MarkReceivedListener implements ActionSheetDialog.ActionSheetItemListener {
    final StatusClickListener parent;
    MarkReceivedListener(StatusClickListener parent) { this.parent = parent; }
    @Override
    public void onItemClick(int which) {
        parent.parentHolder.fragment.operateLoan(parent.itemId, "2");
    }
}
