/*
 * Retry click for HomePagePostFragment's error view. It resets to page 1, so the load callback
 * replaces the list, and then reloads posts.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class HomePagePostRetryClickListener implements View.OnClickListener {
    final HomePagePostFragment fragment;


    HomePagePostRetryClickListener(HomePagePostFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View v) {
        fragment.page = 1;
        fragment.loadPosts();
    }
}
