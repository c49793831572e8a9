/*
 * Title-bar action in InterFlowFragment that opens MessageActivity, but only when
 * AppUtils.checkAccountBound passes for the fragment's activity.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.ui.myacount.MessageActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

class InterFlowMessageClickListener extends TitleBar.TitleBarAction {
    final InterFlowFragment fragment;


    InterFlowMessageClickListener(InterFlowFragment target, int resId) {
        super(resId);
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        // When the check fails, no activity is started here.
        if (AppUtils.checkAccountBound(fragment.activity)) {
            ActivityUtils.startActivity(fragment.activity, MessageActivity.class);
        }
    }
}
