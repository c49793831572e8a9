/*
 * Resets the platform and background filters to the 不限 item and deselects every other item in both
 * lists. It then refreshes both adapters and reloads the list from page 1.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import com.taldeza.manage.bean.ManageProfitTermData;

class UnlimitedResetListener implements View.OnClickListener {
    final ManageFragment fragment;

    UnlimitedResetListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        for (ManageProfitTermData data : fragment.selectedPlatTerms) {
            // Matching is by exact name, so a list with no such item ends with nothing selected.
            if (data.getName().equals("不限")) {
                data.setSelect(true);
            } else {
                data.setSelect(false);
            }
        }

        for (ManageProfitTermData data : fragment.selectedBackgroundTerms) {
            if (data.getName().equals("不限")) {
                data.setSelect(true);
            } else {
                data.setSelect(false);
            }
        }
        fragment.backgroundAdapter.notifyDataSetChanged();
        fragment.platAdapter.notifyDataSetChanged();
        fragment.pageNum = 1;
        fragment.requestLoanList();
    }
}
