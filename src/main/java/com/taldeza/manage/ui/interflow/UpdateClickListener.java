/*
 * Calls the follow fragment's onUpdate when the view this listener is set on is tapped.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final FollowFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.onUpdate();
    }

    UpdateClickListener(FollowFragment followfragment) {
        fragment = followfragment;
    }
}
