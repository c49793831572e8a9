/*
 * Applies the chosen filters: it reloads the list from page 1, recolours the tabs from the
 * selected terms and closes the menu.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

class FilterApplyListener implements View.OnClickListener {
    final ManageFragment fragment;

    FilterApplyListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statusBarTinted = true;
        // Page 1 makes ProductListCallback clear the old rows before adding the results.
        fragment.pageNum = 1;
        fragment.requestLoanList();
        fragment.mDropDownMenu.setChangeColor(fragment.hasSelectedTerms());
        fragment.mDropDownMenu.closeMenu();
    }
}
