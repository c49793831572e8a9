/*
 * Runs a search when the keyboard's search action fires. It hides the keyboard, then either stores
 * the box text as the activity's keyword and searches it, or shows a toast when the box is empty.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {this.activity = activity;}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		// Every other editor action, including enter or done, falls through with nothing done.
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			if (!TextUtils.isEmpty(activity.search_activity_edit.getText().toString())) {
				// onLoadMore runs first. The keyword is stored before search, so tab switches
				// later push the submitted text.
				activity.onLoadMore();
				activity.keyword = activity.search_activity_edit.getText().toString();
				activity.search(activity.search_activity_edit.getText().toString());
			} else {
				activity.showToast("请输入您要查询的条件");
			}
		}
		// Returns false for every action, so the event is never reported as handled.
		return false;
	}
}
