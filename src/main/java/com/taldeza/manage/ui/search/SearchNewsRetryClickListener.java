/*
 * Resets the news tab to page 1 and requests the stored query again, so the callback clears
 * newsList before refilling.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

class SearchNewsRetryClickListener implements View.OnClickListener {
	final SearchNewsFragment fragment;

	SearchNewsRetryClickListener(SearchNewsFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		fragment.page = 1;
		fragment.requestData(fragment.query);

	}
}
