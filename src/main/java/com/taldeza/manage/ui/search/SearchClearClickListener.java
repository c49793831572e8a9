/*
 * Clears the search box, gives it focus and opens the soft keyboard for it, then calls the
 * activity's onRefresh.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClearClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchClearClickListener(SearchActivity activity) {this.activity = activity;}

	@Override
	public void onClick(View view) {
		activity.search_activity_edit.setText("");
		// Focusable and focusable-in-touch-mode are set before requestFocus so the field can take
		// focus.
		activity.search_activity_edit.setFocusable(true);
		activity.search_activity_edit.setFocusableInTouchMode(true);
		activity.search_activity_edit.requestFocus();
		try {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(activity.search_activity_edit, 0);
			// This call sits inside the try after showSoftInput, so if getting or using the input
			// manager throws, the stack trace is printed and onRefresh is skipped.
			activity.onRefresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
