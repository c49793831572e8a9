/*
 * Opens the platform detail screen for a tapped platform row. It passes the fragment's bindState
 * and the row's platform id and name in a Bundle. Long presses are left unhandled.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.myacount.DirectInvestPlatformActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class PlatItemClickListener implements OnItemClickListener {
    final MyPlatFromFragment fragment;

    PlatItemClickListener(MyPlatFromFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {

        // Taps that come too quickly are ignored, so one tap opens the screen only once.
        if (!AppUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            // The keys "type", "pid" and "pName" are the names under which
            // DirectInvestPlatformActivity finds these values. Renaming any of them on only one
            // side breaks the hand-off.
            bundle.putString("type", fragment.bindState);
            // The position indexes platList directly, so platList must be in the same order as the
            // shown rows.
            bundle.putString("pid", fragment.platList.get(position).getPid());
            bundle.putString("pName", fragment.platList.get(position).getPname());
            ActivityUtils.startActivityWithBundle(fragment.activity, DirectInvestPlatformActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
