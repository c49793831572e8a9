/*
 * Opens the detail screen for a tapped follow feed row by taking the entry at the tapped position
 * from the fragment's dynamicList; long presses are left unhandled.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;

class FollowItemClickListener implements OnItemClickListener {
    final FollowFragment fragment;

    @Override
    public void onItemClick(ViewGroup viewgroup, View view, int i) {
        // Throws IndexOutOfBoundsException if the position lies outside dynamicList.
        fragment.openDetail(fragment.dynamicList.get(i));
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewgroup, View view, int i) {
        return false;
    }

    FollowItemClickListener(FollowFragment followfragment) {
        fragment = followfragment;
    }
}
