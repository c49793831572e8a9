/*
 * Action-sheet handler that calls pickFromAlbum on EditInforActivity for any item id;
 * EditInforPrimaryListener is the photo counterpart.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.ActionSheetDialog.ActionSheetItemListener;

class EditInforSecondaryListener implements ActionSheetItemListener {
    final EditInforActivity activity;

    EditInforSecondaryListener(EditInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id) {
        activity.pickFromAlbum();
    }
}
