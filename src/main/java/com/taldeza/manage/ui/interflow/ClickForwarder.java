/*
 * Re-dispatches each click to the stored TextView, so that view's current click listener handles
 * it.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

class ClickForwarder implements View.OnClickListener {
    final CommentAdapter adapter;
    final TextView target;

    ClickForwarder(CommentAdapter adapter, TextView target) {
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.performClick();
    }
}
