/*
 * Title-bar action in InterFlowFragment that opens SearchActivity from the fragment's activity.
 * Unlike the message action, it has no account check.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.ui.search.SearchActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

class InterFlowSearchClickListener extends TitleBar.TitleBarAction {
    final InterFlowFragment fragment;


    InterFlowSearchClickListener(InterFlowFragment target, int resId) {
        super(resId);
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(fragment.activity, SearchActivity.class);
    }
}
