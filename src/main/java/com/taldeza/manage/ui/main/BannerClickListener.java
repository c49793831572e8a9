/*
 * Handles a tap on a main-screen banner. It reports the tapped ad's id through the fragment, then
 * opens either FindActivitiesActivity or a WebActivity showing the ad's URL and title, reading
 * both from the fragment's bannerAds list.
 */
package com.taldeza.manage.ui.main;

import com.taldeza.manage.bean.BannerData;
import com.taldeza.manage.ui.findactivity.FindActivitiesActivity;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.youth.banner.listener.OnBannerClickListener;

class BannerClickListener implements OnBannerClickListener {
    MainFragment fragment;

    BannerClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    // position is 1-based, so the ad list is read at position - 1
    @Override
    public void OnBannerClick(int position) {
        try {
            // The click is reported before navigation, so reportAdClick is called even if reading
            // the URL below then throws. Any exception, such as an out-of-range position or a null
            // URL, is printed and the tap does nothing more.
            fragment.reportAdClick(((BannerData.Ad1Bean) fragment.bannerAds.get(position - 1)).getId());

            if (((BannerData.Ad1Bean) fragment.bannerAds.get(position - 1)).getUrl().equals("app://zhaohuodong")) {
                ActivityUtils.startActivity(fragment.activity, FindActivitiesActivity.class);
                return;
            } else {

                ActivityUtils.startWebActivity(fragment.activity,
                        WebActivity.class,
                        ((BannerData.Ad1Bean) fragment.bannerAds.get(position - 1)).getUrl(),
                        ((BannerData.Ad1Bean) fragment.bannerAds.get(position - 1)).getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
