/*
 * Click handler for the follow control of a list item's author. It hands the item's author id and
 * the captured label view to the fragment's followUser, with the fragment's activity as context.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.ManageDynamicData;

class AuthorFollowClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;
    final TextView textView;

    AuthorFollowClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData, TextView textView) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        this.owner.fragment.followUser(this.owner.fragment.activity, this.data.getAuthorid(), this.textView);
    }
}
