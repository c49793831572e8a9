/*
 * Closes the update dialog and clears AppGlobals.initialized, so later check results in
 * UpdateHandler show no toast.
 */
package com.taldeza.manage.views.updatefun;

import android.view.View;

import com.taldeza.manage.config.AppGlobals;

class UpdateNoListener implements View.OnClickListener {

	final UpdateDialog dialog;
	UpdateNoListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if (AppGlobals.initialized) {
				AppGlobals.initialized = false;
			}
			dialog.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
