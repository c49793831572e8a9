/*
 * Forwards a click to the activity's username view, which then runs its own click handler.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class TriggerClickListener implements View.OnClickListener {
    private final CommentDetailActivity activity;

    TriggerClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.usernameView.performClick();
    }
}
