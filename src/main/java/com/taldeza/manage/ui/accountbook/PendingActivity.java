/*
 * Hosts two pages of PendingDsFragment in a ViewPager, with one tab button for each page and a
 * back button. initViews builds the pager and its adapter, and initData wires the three clicks and
 * a page-change listener. A tab tap calls selectTab, which moves the pager and restyles both
 * buttons. Each page's fragment receives a "key" argument that becomes the status it sends when
 * listing items.
 */
package com.taldeza.manage.ui.accountbook;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;

/**
 * 待办
 */
public class PendingActivity extends BaseSwipeActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private PendingPagerAdapter pagerAdapter;
    private Button dsButton, ysButton;
    /**
     * Both fields hold PendingDsFragment instances; the adapter creates each one once and reuses
     * it for its position.
     */
    private PendingDsFragment dsFragment, ysFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_layout;
    }

    @Override
    protected void initViews() {
        findViews();
    }

    @Override
    protected void initData() {
        findViewById(R.id.pengding_back).setOnClickListener(this);
        dsButton.setOnClickListener(this);
        ysButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new PendingPageChangeListener(this));
    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.peding_viewpage);
        dsButton = (Button) findViewById(R.id.peding_ds);
        ysButton = (Button) findViewById(R.id.peding_ys);
        pagerAdapter = new PendingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither page's fragment is torn down while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pengding_back:
                finish();
                break;
            case R.id.peding_ds:
                selectTab(0);
                break;
            case R.id.peding_ys:
                selectTab(1);
                break;
        }
    }

    /**
     * 切换待收（0）,逾期（1）
     */
    void selectTab(int index) {
        // Index 0 gives the left button the fixed text color and selected background, and gives
        // the right button white text and an unselected background. Index 1 mirrors this. Any
        // other index moves the pager but leaves the buttons unchanged.
        viewPager.setCurrentItem(index, true);
        if (index == 0) {
            dsButton.setTextColor(Color.parseColor("#2e3e57"));
            ysButton.setTextColor(Color.WHITE);
            dsButton.setBackgroundResource(R.drawable.pending_left_select);
            ysButton.setBackgroundResource(R.drawable.pending_right_unselect);
        } else if (index == 1) {
            ysButton.setTextColor(Color.parseColor("#2e3e57"));
            dsButton.setTextColor(Color.WHITE);
            dsButton.setBackgroundResource(R.drawable.pending_left_unselect);
            ysButton.setBackgroundResource(R.drawable.pending_right_select);
        }
    }

    private class PendingPagerAdapter extends FragmentPagerAdapter {

        private final String[] titles = {"待收", "逾期"};

        public PendingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 or 1; getCount keeps the pager's positions
            // within 0..1.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    // FragmentPagerAdapter calls getItem only when it has no fragment for a
                    // position. Position 0 gets key "1" and position 1 gets key "4", which
                    // PendingDsFragment reads as its Status value.
                    if (dsFragment == null) dsFragment = new PendingDsFragment();
                    bundle.putString("key", "1");
                    dsFragment.setArguments(bundle);
                    fragment = dsFragment;
                    break;
                case 1:
                    if (ysFragment == null) ysFragment = new PendingDsFragment();
                    bundle.putString("key", "4");
                    ysFragment.setArguments(bundle);
                    fragment = ysFragment;
                    break;
            }

            return fragment;
        }
    }
}
