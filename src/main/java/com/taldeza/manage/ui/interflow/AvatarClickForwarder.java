/*
 * Forwards a click on another view to the given ImageView through performClick, so that view runs
 * whatever click listener the image has.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class AvatarClickForwarder implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ImageView imageView;

    AvatarClickForwarder(DynamicListAdapter adapter, ImageView imageView) {
        super();
        this.owner = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.imageView.performClick();
    }
}
