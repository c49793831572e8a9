/*
 * Reloads the loan list from the first page, which makes ProductListCallback replace the rows
 * rather than append to them.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ManageFragment fragment;

    RefreshClickListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageNum = 1;
        fragment.requestLoanList();
    }
}
