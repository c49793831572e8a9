/*
 * Action-sheet handler that calls takePhoto on EditInforActivity for any item id;
 * EditInforSecondaryListener is the album counterpart.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.ActionSheetDialog.ActionSheetItemListener;

class EditInforPrimaryListener implements ActionSheetItemListener {
    final EditInforActivity activity;

    EditInforPrimaryListener(EditInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id) {
        activity.takePhoto();
    }
}
