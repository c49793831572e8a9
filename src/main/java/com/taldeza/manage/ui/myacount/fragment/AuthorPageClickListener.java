/*
 * Handles a tap by opening the author's personal home page, using the adapter's fragment's
 * activity as the starting context and the author id from the bound data.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class AuthorPageClickListener implements View.OnClickListener {
    final CollectPostsAdapter owner;
    final ManageDynamicData data;

    AuthorPageClickListener(CollectPostsAdapter adapter, ManageDynamicData data) {
        this.owner = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(owner.fragment.collectionActivity, data.getAuthorid());
    }
}
