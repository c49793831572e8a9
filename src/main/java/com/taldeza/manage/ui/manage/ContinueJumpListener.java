/*
 * Sheet item listener that closes the details activity held by its FirstInvestCheckCallback
 * parent, whatever item index is passed.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.views.ActionSheetDialog;

class ContinueJumpListener implements ActionSheetDialog.ActionSheetItemListener {
    final FirstInvestCheckCallback parent;

    ContinueJumpListener(FirstInvestCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int which) {
        parent.activity.finish();
    }
}
