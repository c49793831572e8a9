/*
 * Handles a click on one ActionSheetDialog row. It reports the row position to the item listener
 * and then dismisses the host's dialog.
 */
package com.taldeza.manage.views;

import android.view.View;

class DialogItemClickListener implements View.OnClickListener {
    final ActionSheetDialog host;
    final ActionSheetDialog.ActionSheetItemListener listener;
    final int position;

    DialogItemClickListener(ActionSheetDialog host, ActionSheetDialog.ActionSheetItemListener listener, int position) {
        this.host = host;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dismiss, while the dialog is still showing.
        listener.onItemClick(position);
        host.dialog.dismiss();
    }
}
