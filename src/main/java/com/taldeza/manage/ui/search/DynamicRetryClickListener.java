/*
 * Retry handler for the dynamic tab: it resets to page 1 and searches the stored keyword again, so
 * the callback clears the list first.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

class DynamicRetryClickListener implements View.OnClickListener {
	final DynamicSearchFragment fragment;

	DynamicRetryClickListener(DynamicSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		fragment.page = 1;
		fragment.requestSearch(fragment.keyword);
	}
}
