/*
 * Handles a tap by asking the adapter's fragment to follow the post's source, passing src_id
 * rather than the author id, along with the TextView given at construction.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.ManageDynamicData;

class SourceClickListener implements View.OnClickListener {
    final CollectPostsAdapter owner;
    final ManageDynamicData data;
    final TextView view;

    SourceClickListener(CollectPostsAdapter adapter, ManageDynamicData data, TextView view) {
        this.owner = adapter;
        this.data = data;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.followUser(owner.fragment.collectionActivity, data.getSrc_id(), view);
    }
}
