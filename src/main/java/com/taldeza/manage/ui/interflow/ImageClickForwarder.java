/*
 * Forwards a click to a given ImageView by calling its performClick, so a tap on another view runs
 * the listener attached to that image.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class ImageClickForwarder implements View.OnClickListener {

    final DynamicCommentAdapter adapter;
    final ImageView imageView;

    ImageClickForwarder(DynamicCommentAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        imageView.performClick();
    }
}
