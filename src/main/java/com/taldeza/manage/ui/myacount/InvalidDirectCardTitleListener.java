/*
 * Title bar action showing the given label; tapping it opens InvalidDirectCardActivity from
 * DirectCardActivity's activity context.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

class InvalidDirectCardTitleListener extends TitleBar.TitleBarAction2 {
    final DirectCardActivity activity;

    InvalidDirectCardTitleListener(DirectCardActivity directCardActivity, String s) {
        super(s);
        activity = directCardActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(activity.activity, InvalidDirectCardActivity.class);
    }
}
