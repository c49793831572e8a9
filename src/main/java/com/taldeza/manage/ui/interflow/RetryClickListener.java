/*
 * Asks the follow fragment to reload when tapped; no other state is passed.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final FollowFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.reload();
    }

    RetryClickListener(FollowFragment followfragment) {
        fragment = followfragment;
    }
}
