/*
 * Sends a new platform-list request after each text change, using the trimmed text as the keyword,
 * but only once allPlats holds data.
 */
package com.taldeza.manage.ui.platform;

import android.text.Editable;
import android.text.TextWatcher;

class PlatListSearchWatcher implements TextWatcher {
	final DirectPlatFormListActivity activity;
	PlatListSearchWatcher(DirectPlatFormListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String string = s.toString().trim();
		if (!activity.allPlats.isEmpty()) {
			// Both the matched and displayed lists are emptied before the new request is made.
			activity.matchedPlats.clear();
			activity.displayPlats.clear();
			int cursor = activity.search_edit.getSelectionEnd();
			activity.requestPlatList(string);
			// Keeps the cursor where the user left it.
			activity.search_edit.setSelection(cursor);
		}
	}
}
