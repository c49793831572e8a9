/*
 * Click handler that closes IWanttoInvestActivity by calling finish, whichever view was clicked.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

class IWanttoInvestCloseListener implements View.OnClickListener {
	final IWanttoInvestActivity activity;
	IWanttoInvestCloseListener(IWanttoInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
