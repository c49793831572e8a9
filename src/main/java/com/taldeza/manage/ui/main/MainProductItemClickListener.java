/*
 * Opens DetailsActivity for a tapped entry of the fragment's circle list, passing that entry's
 * product id and line date, and ignores rapid repeat taps. position must index circleList one to
 * one with the shown rows.
 */
package com.taldeza.manage.ui.main;

import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class MainProductItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment fragment;

    MainProductItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!AppUtils.isFastDoubleClick()) {//检查连续点击
            ActivityUtils.startActivityWithLineDate(fragment.activity, DetailsActivity.class, fragment.circleList.get(position).getProduct_id(), fragment.circleList.get(position).getLine_date());
        }
    }
}
