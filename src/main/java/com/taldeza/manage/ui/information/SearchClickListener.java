/*
 * Title bar action that opens the search screen on every tap, with no account check, unlike the
 * message action.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

import com.taldeza.manage.ui.search.SearchActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

class SearchClickListener extends TitleBar.TitleBarAction{
    final InforMationFragment fragment;

    SearchClickListener(InforMationFragment fragment, int resId) {
        super(resId);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(fragment.activity, SearchActivity.class);
    }
}
