/*
 * Resets the post tab to page 1 and requests the stored query again, so the results start over
 * from the first page.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

class SearchPostRetryClickListener implements View.OnClickListener {
	final SearchPostFragment fragment;

	SearchPostRetryClickListener(SearchPostFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		fragment.page = 1;
		fragment.requestData(fragment.query);

	}
}
