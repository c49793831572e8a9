/*
 * Watches the search box and, whenever its text becomes empty, asks the search activity to
 * refresh, which brings back the no-results page.
 */
package com.taldeza.manage.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 搜索框清空时回到无结果页
 */
class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {this.activity = activity;}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only an emptied box triggers a refresh. Typing or partial deletion leaves the current
		// results alone.
		if (TextUtils.isEmpty(s.toString())) {
			activity.onRefresh();
		}
	}
}
