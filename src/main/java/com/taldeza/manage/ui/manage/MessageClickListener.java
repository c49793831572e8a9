/*
 * Title bar action, built with an icon resource id, that opens MessageActivity only when
 * AppUtils.checkAccountBound accepts the fragment's activity; otherwise the click does nothing
 * here.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import com.taldeza.manage.ui.myacount.MessageActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

class MessageClickListener extends TitleBar.TitleBarAction {
    final ManageFragment fragment;

    MessageClickListener(ManageFragment fragment, int resId) {
        super(resId);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.checkAccountBound(fragment.activity)) {
            ActivityUtils.startActivity(fragment.activity, MessageActivity.class);
        }
    }
}
