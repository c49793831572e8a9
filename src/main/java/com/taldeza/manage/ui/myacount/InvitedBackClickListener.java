/*
 * On click, calls MyInvitedActivity.requestInvitedData() so the invite data is requested again.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

/**
 * 点击后重新请求邀请数据
 */
class InvitedBackClickListener implements View.OnClickListener {

    private final MyInvitedActivity activity;

    InvitedBackClickListener(MyInvitedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestInvitedData();
    }
}
