/*
 * Click handler for CommentDialogFragment that opens SelectFollowerActivity from the fragment's
 * activity field through ActivityUtils.startActivity. The clicked view is not used.
 */
package com.taldeza.manage.views;

import android.view.View;

import com.taldeza.manage.ui.interflow.SelectFollowerActivity;
import com.taldeza.manage.utils.ActivityUtils;

class SelectFollowerClickListener implements View.OnClickListener {
    final CommentDialogFragment owner;

    SelectFollowerClickListener(CommentDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ActivityUtils.startActivity(owner.activity, SelectFollowerActivity.class);
    }
}
