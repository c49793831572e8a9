/*
 * Handles the search box's keyboard action: the search action only hides the keyboard through
 * KeyboardUtils, and every action, search or not, returns true so it counts as handled.
 */
package com.taldeza.manage.ui.platform;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taldeza.manage.utils.KeyboardUtils;

class PlatListEditorActionListener implements TextView.OnEditorActionListener {
	final DirectPlatFormListActivity activity;
	PlatListEditorActionListener(DirectPlatFormListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				KeyboardUtils.hideKeyboard(activity.search_edit);
			}
		return true;
	}
}
