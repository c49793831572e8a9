/*
 * Opens a platform's home page for a tapped row of the fragment's platform list, ignoring rapid
 * repeat taps. The row's type id and name are passed in a bundle under pid and platName. Any
 * exception, for instance from a position beyond the list, is caught and printed, so that tap does
 * nothing.
 */
package com.taldeza.manage.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.ui.platform.DirectPlatFormHomePageActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class MainPlatformItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment fragment;

    MainPlatformItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (!AppUtils.isFastDoubleClick()) {//检查连续点击
                Bundle data = new Bundle();
                data.putString("pid", fragment.platforms.get(position).getTypid());
                data.putString("platName", fragment.platforms.get(position).getName());
                ActivityUtils.startActivityWithBundle(fragment.activity, DirectPlatFormHomePageActivity.class, data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
