/*
 * Reloads CommentActivity's comments on tap by starting the refresh layout's refresh, which
 * CommentRefreshListener turns into a load from page 1; nothing is started while the layout is
 * null.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class CommentReloadClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // 刷新
        activity.statusBarTinted = true;
        if (activity.bgaRefreshLayout != null) {
            activity.bgaRefreshLayout.beginRefreshing();

        }
    }

    CommentReloadClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    final CommentActivity activity;

}
