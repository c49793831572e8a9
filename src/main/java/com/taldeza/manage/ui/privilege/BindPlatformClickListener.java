/*
 * Error-layout click handler that reloads the bound-platform list by calling loadBindList again;
 * there is no page state to reset.
 */
package com.taldeza.manage.ui.privilege;

import android.view.View;

/**
 * 出错后点击重新加载
 */
class BindPlatformClickListener implements View.OnClickListener {
    final BindPlatformActivity activity;

    BindPlatformClickListener(BindPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadBindList();
    }
}
