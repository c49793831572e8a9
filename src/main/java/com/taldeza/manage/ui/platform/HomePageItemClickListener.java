/*
 * Opens ManageDetailsActivity for the tapped loan, passing the id and loan_info taken from
 * activity.loans at the clicked position. Taps for which AppUtils.isFastDoubleClick returns true
 * are ignored, and long presses are not consumed.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class HomePageItemClickListener implements OnItemClickListener {
	final DirectPlatFormHomePageActivity activity;

	HomePageItemClickListener(DirectPlatFormHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		if (!AppUtils.isFastDoubleClick()) {
			ActivityUtils.startActivityWithLoanInfo(activity.activity, ManageDetailsActivity.class, activity.loans.get(position).getId(), activity.loans.get(position).getLoan_info());
		}
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, int position) {
		return false;
	}

}
