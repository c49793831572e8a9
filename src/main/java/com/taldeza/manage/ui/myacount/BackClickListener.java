/*
 * Closes DowListActivity by calling finish when the header back view is tapped.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

/**
 * 头部返回点击事件监听
 */
class BackClickListener implements View.OnClickListener {
    final DowListActivity activity;

    BackClickListener(DowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
