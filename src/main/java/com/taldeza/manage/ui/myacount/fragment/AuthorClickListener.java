/*
 * Handles a tap by asking the adapter's fragment to follow the post's author, passing the
 * fragment's activity, the author id and the TextView given at construction.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.ManageDynamicData;

class AuthorClickListener implements View.OnClickListener {
    final CollectPostsAdapter owner;
    final ManageDynamicData data;
    final TextView view;

    AuthorClickListener(CollectPostsAdapter adapter, ManageDynamicData data, TextView view) {
        this.owner = adapter;
        this.data = data;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.followUser(owner.fragment.collectionActivity, data.getAuthorid(), view);
    }
}
