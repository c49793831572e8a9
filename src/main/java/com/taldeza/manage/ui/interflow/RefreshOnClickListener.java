/*
 * Restarts loading from page 1, so CommentListCallback clears the current list before adding the
 * results.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class RefreshOnClickListener implements View.OnClickListener {
    private final CommentDetailActivity activity;

    RefreshOnClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.loadReplies();
    }
}
