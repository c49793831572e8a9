/*
 * Click handler that reloads the privilege list through activity.loadLoans.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

class PrivilegeListClickListener implements View.OnClickListener {
	final PrivilegeListActivity activity;
	PrivilegeListClickListener(PrivilegeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadLoans();
	}

}
