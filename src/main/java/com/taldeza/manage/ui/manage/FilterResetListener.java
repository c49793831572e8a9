/*
 * Restores the default filters when the drop-down's first item is chosen. Both positions and both
 * values go back to 0, and tabs 2, 4 and 6 get their titles from menuTitles 1 to 3. The tab
 * colours are reset, and the list reloads from page 1.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.callback.DropDownDefultListener;

class FilterResetListener implements DropDownDefultListener {
    final ManageFragment fragment;

    FilterResetListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstItemSelected() {
        fragment.profitPosition = 0;
        fragment.periodPosition = 0;
        fragment.mDropDownMenu.setTabTextAt(2, fragment.menuTitles[1]);
        fragment.profitTermAdapter.notifyDataSetChanged();
        fragment.mDropDownMenu.setTabTextAt(4, fragment.menuTitles[2]);
        fragment.mDropDownMenu.setTabTextAt(6, fragment.menuTitles[3]);
        fragment.mDropDownMenu.resetTabColors();
        fragment.animated = true;
        fragment.pageNum = 1;
        fragment.profitValue = "0";
        fragment.periodValue = "0";
        // performClick runs the cancel button's handler synchronously, before the list request
        // goes out.
        fragment.cancelButton.performClick();
        fragment.requestLoanList();
    }
}
