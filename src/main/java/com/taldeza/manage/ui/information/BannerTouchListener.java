/*
 * Opens the detail screen for the tapped banner, passing type 15 and the item's aid as tid.
 */
package com.taldeza.manage.ui.information;

import android.os.Bundle;

import com.taldeza.manage.bean.NewsConsultData;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ChildViewPager;

class BannerTouchListener implements ChildViewPager.OnSingleTouchListener {
    final BannerLoadCallback loadCallback;

    BannerTouchListener(BannerLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSingleTap() {
        int p = loadCallback.fragment.bannerPager.getCurrentItem();
        // The pager's current item serves directly as the newsList index, because the banners were
        // built from the first three items.
        NewsConsultData content = loadCallback.fragment.newsList.get(p);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 15);
        bundle.putString("tid", content.getAid());
        ActivityUtils.startActivityWithBundle(loadCallback.fragment.activity, DynamicDetailActivity.class, bundle);
    }
}
