/*
 * Retry click for HomePageReplyFragment's error view. It resets to page 1, so the load callback
 * clears replies, and then reloads.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class HomePageReplyRetryClickListener implements View.OnClickListener {
    final HomePageReplyFragment fragment;


    HomePageReplyRetryClickListener(HomePageReplyFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View v) {
        fragment.page = 1;
        fragment.loadReplies();
    }
}
