/*
 * Click handler that reruns the platform search through activity.requestWithSearchText.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

class PlatListClickListener implements View.OnClickListener {
	final DirectPlatFormListActivity activity;
	PlatListClickListener(DirectPlatFormListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestWithSearchText();
	}

}
