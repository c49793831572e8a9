/*
 * Shows the user's investments in a two-page ViewPager, with one list fragment per page and a
 * segment control above it for switching pages. initViews sets the title and then wires the pager.
 * The segment-click and page-change listeners each receive the activity, so both widgets reach the
 * same pager and control through it. The adapter keeps each page's fragment in the activity's
 * fields and returns that same instance on later requests.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.myacount.fragment.Invest_ListFragment;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class MyInvestListActivity extends BaseSwipeActivity {
    ViewPager viewPager;
    private InvestPagerAdapter pagerAdapter;
    /**
     * Each fragment is created the first time its page is requested and reused after that. Page 0
     * is given key "1" and page 1 is given key "2".
     */
    private Invest_ListFragment investingFragment;
    private Invest_ListFragment repaidFragment;
    @Bind(R.id.toolBar)
    TitleBar mTitle;
    @Bind(R.id.my_invest_control)
    SegmentControl myInvestControl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myinvestlist_layout;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("投资列表");
        setupViewPager();
    }

    @Override
    protected void initData() {

    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_investlist);
        pagerAdapter = new InvestPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // There are only two pages, so a limit of 2 keeps both fragments' views alive once they
        // are created, and switching pages never rebuilds a list.
        viewPager.setOffscreenPageLimit(2);
        /**
         * segmentControl点击切换
         */
        myInvestControl.setOnSegmentControlClickListener(new InvestListSegmentListener(this));

        viewPager.addOnPageChangeListener(new InvestListPageListener(this));
    }

    private class InvestPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * The array order fixes the page order, indexes 0 and 1. getCount returns 2, and
         * getPageTitle throws for any other position.
         */
        private final String[] titles = {"在投", "已回款"};

        public InvestPagerAdapter(FragmentManager fm) {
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
            Invest_ListFragment fragment = null;
            // A fresh bundle is built on every call but is attached only when a fragment is first
            // created. A position other than 0 or 1 returns null.
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    if (investingFragment == null) {
                        investingFragment = new Invest_ListFragment();
                        bundle.putString("key", "1");
                        investingFragment.setArguments(bundle);
                    }
                    fragment = investingFragment;
                    break;
                case 1:
                    if (repaidFragment == null) {
                        repaidFragment = new Invest_ListFragment();
                        bundle.putString("key", "2");
                        repaidFragment.setArguments(bundle);
                    }
                    fragment = repaidFragment;
                    break;
            }
            return fragment;
        }
    }
}
