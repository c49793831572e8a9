/*
 * Keeps the banner caption and indicator dots in step with the selected page. The scroll callbacks
 * do nothing, and all the work happens in onPageSelected.
 */
package com.taldeza.manage.ui.information;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerLoadCallback loadCallback;

    BannerPageChangeListener(BannerLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Positions are reduced modulo the banner count, so with three banners position 4 maps
            // to 1. An empty banner list makes the modulo throw, and the catch absorbs it.
            String s = loadCallback.fragment.bannerTitles[position % loadCallback.fragment.bannerViews.size()];
            if (s.length() > 18)
                loadCallback.fragment.bannerDescription.setText(s.substring(0, 18));
            else
                loadCallback.fragment.bannerDescription.setText(s);
            loadCallback.fragment.pointGroup.getChildAt(position % loadCallback.fragment.bannerViews.size()).setEnabled(true);
            // refreshCount still holds the previous index here, so that dot is switched off before
            // the new index is stored.
            loadCallback.fragment.pointGroup.getChildAt(loadCallback.fragment.refreshCount).setEnabled(false);
            loadCallback.fragment.refreshCount = position % loadCallback.fragment.bannerViews.size();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
