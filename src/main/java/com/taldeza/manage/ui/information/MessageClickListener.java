/*
 * Title bar action that opens the message screen only when AppUtils.checkAccountBound returns true
 * for the fragment's activity; otherwise the tap has no effect here.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

import com.taldeza.manage.ui.myacount.MessageActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

class MessageClickListener extends TitleBar.TitleBarAction{
    final InforMationFragment fragment;

    MessageClickListener(InforMationFragment fragment, int resId) {
        super(resId);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.checkAccountBound(fragment.activity))
            ActivityUtils.startActivity(fragment.activity, MessageActivity.class);
    }
}
