/*
 * Click listener that recolours the drop-down tabs by whether any terms are selected, then closes
 * the menu without reloading the list.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

class DropDownToggleListener implements View.OnClickListener {
    final ManageFragment fragment;

    DropDownToggleListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mDropDownMenu.setChangeColor(fragment.hasSelectedTerms());
        fragment.mDropDownMenu.closeMenu();
    }
}
