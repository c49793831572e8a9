/*
 * Opens the detail screen for a tapped news row, passing type 15 and the item's aid as tid.
 */
package com.taldeza.manage.ui.information;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.bean.NewsConsultData;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;

class HotNewsItemClickListener implements AdapterView.OnItemClickListener {
    final HotNewsFragment fragment;

    HotNewsItemClickListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position is shifted by two to find the item in newsList, so row 0 opens newsList
        // index 2.
        NewsConsultData data = fragment.newsList.get(position + 2);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 15);
        bundle.putString("tid", data.getAid());
        ActivityUtils.startActivityWithBundle(fragment.activity, DynamicDetailActivity.class, bundle);
    }
}
