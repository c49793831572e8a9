/*
 * Opens the loan details screen for a tapped row of the fragment's loan list, ignoring taps that
 * follow the previous one too quickly. position indexes fragment.loans directly, so the list's
 * rows must match that list one to one.
 */
package com.taldeza.manage.ui.main;

import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class MainLoanItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment fragment;

    MainLoanItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!AppUtils.isFastDoubleClick()) {//检查连续点击
            // The id and the loan info are read from the same entry, so both describe the tapped
            // loan.
            ActivityUtils.startActivityWithLoanInfo(fragment.activity, ManageDetailsActivity.class, fragment.loans.get(position).getId(), fragment.loans.get(position).getLoan_info());
        }
    }
}
