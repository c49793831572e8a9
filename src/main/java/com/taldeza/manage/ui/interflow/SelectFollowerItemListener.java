/*
 * Returns the picked follower to listeners on the SELECT_FOLLOWER bus tag, then closes the picker.
 * The entry is looked up by position in the activity's followers list, so that list must match the
 * one the adapter shows.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.RxBus;

class SelectFollowerItemListener implements OnItemClickListener {
    final SelectFollowerActivity activity;

    SelectFollowerItemListener(SelectFollowerActivity selectFollowerActivity) {
        activity = selectFollowerActivity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        RxBus.getInstance().post("SELECT_FOLLOWER", activity.followers.get(position));
        activity.finish();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Long presses are not consumed.
        return false;
    }
}
