/*
 * Pushes the activity's stored keyword to the tab that becomes selected. It does this only while
 * the search box has text, and skips any fragment that has not been created yet.
 */
package com.taldeza.manage.ui.search;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
	final SearchActivity activity;

	SearchPageChangeListener(SearchActivity activity) {this.activity = activity;}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Nothing is pushed while the box is empty; each tab searches only when the keyword changed.
		if (!TextUtils.isEmpty(activity.search_activity_edit.getText().toString())) {
			// Tabs 0 to 4 map to comprehensive, user, dynamic, post and news. Any other position
			// does nothing.
			switch (position) {
				case 0:
					// The value passed is activity.keyword, which the search action sets, not the
					// live box text. So if "abc" was submitted and "abcd" is then typed without
					// submitting, "abc" is pushed.
					if (activity.comprehensiveFragment != null)
						activity.comprehensiveFragment.setKeyword(activity.keyword);
					break;
				case 1:
					if (activity.userFragment != null)
						activity.userFragment.searchIfChanged(activity.keyword);
					break;
				case 2:
					if (activity.dynamicFragment != null)
						activity.dynamicFragment.setKeyword(activity.keyword);
					break;
				case 3:
					if (activity.postFragment != null)
						activity.postFragment.updateQuery(activity.keyword);
					break;
				case 4:
					if (activity.newsFragment != null)
						activity.newsFragment.updateQuery(activity.keyword);
					break;
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
