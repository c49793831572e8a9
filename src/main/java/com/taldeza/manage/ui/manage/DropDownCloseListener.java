/*
 * Click listener that closes the fragment's drop-down menu without changing any filter state or
 * reloading the list.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

class DropDownCloseListener implements View.OnClickListener {
    final ManageFragment fragment;

    DropDownCloseListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mDropDownMenu.closeMenu();
    }
}
