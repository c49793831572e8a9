/*
 * Resets the fragment to page 1 and reruns the keyword search. On success, the callback then
 * clears the old results before refilling.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

class ComprehensiveRetryClickListener implements View.OnClickListener {
	final ComprehensiveSearchFragment fragment;

	ComprehensiveRetryClickListener(ComprehensiveSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		fragment.page = 1;
		fragment.requestSearch(fragment.keyword);
	}
}
