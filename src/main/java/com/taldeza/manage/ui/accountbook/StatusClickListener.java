/*
 * Row click handler for PendingDsFragment's list: it offers status actions for the row's itemId in
 * an action sheet, and the items offered depend on the fragment's status.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.views.ActionSheetDialog;

class StatusClickListener implements View.OnClickListener {
    /**
     * Despite its name, this field holds the adapter, and it is used only to reach the adapter's
     * fragment.
     */
    final PendingDsFragment.DaishouAdapter parentHolder;
    final String itemId;

    StatusClickListener(PendingDsFragment.DaishouAdapter holder, String id) {
        this.parentHolder = holder;
        this.itemId = id;
    }

    @Override
    public void onClick(View v) {
        // Status "1" offers codes 2, 4 and 3; status "4" offers only 2 and 3, leaving out its own
        // code; any other status makes the click do nothing.
        if (parentHolder.fragment.status.equals("1")) {
            new ActionSheetDialog(parentHolder.fragment.activity).init().setTitle("处理该笔还款状态").setCancelable(true).setCanceledOnTouchOutside(true)
                    .addItem("已收", ActionSheetDialog.ActionSheetDialogColor.Blue, new MarkReceivedListener(this))
                    .addItem("逾期", ActionSheetDialog.ActionSheetDialogColor.Blue, new MarkOverdueListener(this))
                    .addItem("坏账", ActionSheetDialog.ActionSheetDialogColor.Red, new MarkBadDebtListener(this)).show();
        } else if (parentHolder.fragment.status.equals("4")) {
            new ActionSheetDialog(parentHolder.fragment.activity).init().setTitle("处理该笔还款状态").setCancelable(true).setCanceledOnTouchOutside(true)
                    .addItem("已收", ActionSheetDialog.ActionSheetDialogColor.Blue, new MarkReceivedAltListener(this))
                    .addItem("坏账", ActionSheetDialog.ActionSheetDialogColor.Red, new MarkBadDebtAltListener(this)).show();
        }
    }
}
