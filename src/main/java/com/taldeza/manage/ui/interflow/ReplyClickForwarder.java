/*
 * Forwards a click to a given text view through performClick. DynamicCommentAdapter uses it so
 * that tapping the avatar runs the user name's listener.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

class ReplyClickForwarder implements View.OnClickListener {
    final DynamicCommentAdapter adapter;
    final TextView view;

    ReplyClickForwarder(DynamicCommentAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.performClick();
    }
}
