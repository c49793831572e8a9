package com.taldeza.manage.ui.manage;

import com.taldeza.manage.callback.ConfirmCallback;

/**
 * Resets every filter to its default and reloads from page 1.
 */
class FilterResetListener implements ConfirmCallback {
    final ManageFragment fragment;

    FilterResetListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.firstMenuSelection = 0;
        fragment.secondMenuSelection = 0;
        // Tabs 2, 4 and 6 take headers 1, 2 and 3, so the tab index is twice the header index.
        fragment.mDropDownMenu.setTabText(2, fragment.menuHeaders[1]);
        fragment.profitTermAdapter.notifyDataSetChanged();
        fragment.mDropDownMenu.setTabText(4, fragment.menuHeaders[2]);
        fragment.mDropDownMenu.setTabText(6, fragment.menuHeaders[3]);
        fragment.mDropDownMenu.resetTabs();
        fragment.animated = true;
        fragment.pageNum = 1;
        fragment.profitValue = "0";
        fragment.periodValue = "0";
        // Simulates the cancel button so its own close logic runs as well.
        fragment.cancelButton.performClick();
        fragment.requestLoanList();
    }
}
