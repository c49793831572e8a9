/*
 * Shows the user's rewards as three swipeable pages, orders, red packets and cash coupons, driven
 * by a SegmentControl listener and a page-change listener that both hold this activity. When the
 * launching intent's "key" extra is "redPack", initViews opens the red-packet page. Each onResume
 * reads the stored order time and id from preferences, slides the share button in, and hides it
 * once the order is more than seven days old. Tapping the button posts that order id with the
 * user's id and mobile, and RewardShareCallback handles the reply; requestRewardDetail opens
 * RewardOrderDetailActivity for a given id.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.manage.RewardOrderDetailActivity;
import com.taldeza.manage.ui.myacount.fragment.CashCoupenFragment;
import com.taldeza.manage.ui.myacount.fragment.RedPacketFragment;
import com.taldeza.manage.ui.myacount.fragment.RewardOrderFragment;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RewardActivity extends BaseSwipeActivity {
    @Bind(R.id.toolBar)
    TitleBar toolBar;
    @Bind(R.id.my_rewards_vp)
    ViewPager myRewardsVp;
    @Bind(R.id.my_rewards_control)
    SegmentControl myRewardsControl;
    @Bind(R.id.post_red)
    ImageView postRed;

    RewardPagerAdapter pagerAdapter;

    RewardOrderFragment orderFragment;
    RedPacketFragment redPacketFragment;
    CashCoupenFragment cashCoupenFragment;

    private String orderSource;
    private String orderId = "";
    private String orderTime = "";

    /**
     * Whole days between the stored order time and now, truncated by integer division; a value of
     * 7 or less keeps the share button visible.
     */
    private long daysSinceOrder = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rewards;
    }
    @Override
    protected void initViews() {
        toolBar.setTitle("我的奖励");
        orderSource = getIntent().getStringExtra("key");
        pagerAdapter = new RewardPagerAdapter(getSupportFragmentManager());
        myRewardsVp.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page's fragment alive while swiping instead
        // of letting distant ones be destroyed.
        myRewardsVp.setOffscreenPageLimit(3);
        myRewardsControl.setOnSegmentControlClickListener(new RewardSegmentListener(this));
        myRewardsVp.addOnPageChangeListener(new RewardPageChangeListener(this));
        // isEmpty is checked first, so a missing extra, which is null, never reaches equals.
        if (!TextUtils.isEmpty(orderSource) && orderSource.equals("redPack")) {
            myRewardsVp.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.post_red)
    public void postRedPack() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppConfig.userId);
        params.put("mobile", AppConfig.mobile);
        // orderId stays "" until onResume finds an "orderID" preference, so a tap before any order
        // is stored sends an empty orderid.
        params.put("orderid", orderId);
        requestPost("https://api.ratebook.example/Weixin/getCodeByOrder", params, AppUtils.buildRequestParams(params), true,
                true, new RewardShareCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because of the "0" default, a missing preference still enters the branch below; only a
        // stored empty string skips it.
        orderTime = getPref("orderTime", "0");
        // 当前时间
        long nowTime = new Date().getTime() / 1000;
        if(!TextUtils.isEmpty(orderTime)){
            orderId = getPref("orderID", orderId);
            // 距下单的天数
            daysSinceOrder = (nowTime - Long.parseLong(orderTime)) / (3600 * 24);
            // Runs on every resume: the button starts offset by the space_60 dimension and slides
            // back into place over 900 ms, even when the next line hides it.
            ObjectAnimator.ofFloat(postRed, "translationX", new float[]{getResources().getDimension(R.dimen.space_60), 0.0F}).setDuration(900L)
                    .start();
            postRed.setVisibility(daysSinceOrder > 7 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts MainActivity only when the ActivityStack holds none, so leaving this screen does
        // not leave the user without the main screen.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }

    // 奖励订单详情
    public void requestRewardDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivityWithBundle(activity, RewardOrderDetailActivity.class, bundle);
    }

    /**
     * Serves the three pages from the activity's fragment fields, creating each one the first time
     * its position is requested and reusing it afterwards; any position other than 0 to 2 yields
     * null.
     */
    private class RewardPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public RewardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (orderFragment == null) {
                        orderFragment = new RewardOrderFragment();
                    }
                    fragment = orderFragment;
                    break;
                case 1:
                    if (redPacketFragment == null) {
                        redPacketFragment = new RedPacketFragment();
                    }
                    fragment = redPacketFragment;
                    break;
                case 2:
                    if (cashCoupenFragment == null) {
                        cashCoupenFragment = new CashCoupenFragment();
                    }
                    fragment = cashCoupenFragment;
                    break;
            }
            return fragment;
        }
    }
}
