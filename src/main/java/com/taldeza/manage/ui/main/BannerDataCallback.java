/*
 * Applies the home banner reply to a MainFragment. On code "200" it parses BannerData, rebuilds
 * the fragment's bannerAds and items lists, shows or hides the two ad slots, and restarts the
 * banner carousel with the pictures. Refreshing ends on both the success and the error path.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.BannerData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ImageUtils;

import java.io.IOException;

class BannerDataCallback implements HttpCallback {
    final MainFragment fragment;

    BannerDataCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // Refreshing is ended before parsing, so the indicator stops even when the code is not
        // 200.
        fragment.main_refreshLayout.endRefreshing();
        JSONObject mObject = JSON.parseObject(result);
        if (mObject.getString("code").equals("200")) {
            // Both lists are cleared first, so a repeated refresh replaces their contents instead
            // of appending to them.
            fragment.bannerAds.clear();
            fragment.items.clear();
            fragment.bannerData = JSON.parseObject(mObject.getString("data"), BannerData.class);
            fragment.bannerAds.addAll(fragment.bannerData.getBanner());
            // A missing ad1 hides its border. Otherwise its picture is loaded into banner1. ad2
            // follows the same rule with banner_border1 and banner2.
            if (fragment.bannerData.getAd1() == null) {
                fragment.banner_border.setVisibility(View.GONE);
            } else {
                fragment.banner_border.setVisibility(View.VISIBLE);
                ImageUtils.display(fragment.activity, fragment.banner1, fragment.bannerData.getAd1().getPic());
            }
            if (fragment.bannerData.getAd2() == null) {
                fragment.banner_border1.setVisibility(View.GONE);
            } else {
                fragment.banner_border1.setVisibility(View.VISIBLE);
                ImageUtils.display(fragment.activity, fragment.banner2, fragment.bannerData.getAd2().getPic());
            }
            // With no banner entries, setImages and start are skipped, so the carousel keeps
            // whatever images it already had.
            if (!fragment.bannerAds.isEmpty()) {
                for (int i = 0; i < fragment.bannerAds.size(); i++) {
                    // items holds only the picture values, one per banner entry, in the same
                    // order.
                    fragment.items.add(fragment.bannerAds.get(i).getPic());
                }
                fragment.banner.setImages(fragment.items);
                fragment.banner.start();
            }

        }
    }

    @Override
    public void onError(IOException e) {
        fragment.main_refreshLayout.endRefreshing();
    }
}
