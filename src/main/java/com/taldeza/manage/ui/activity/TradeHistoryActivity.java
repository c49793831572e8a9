/*
 * Shows the user's transaction records as five swipeable pages under a tab strip: account, fixed
 * deposit, daily account, quarter/month account and fund. onInit reads the screen metrics, sets
 * the layout and calls initViews, which attaches TabPagerAdapter to the ViewPager and then styles
 * the tab strip and binds it to that pager. The adapter creates each page's fragment the first
 * time it is asked for and keeps it for reuse. Four of those fragments are cached in activity
 * fields and the quarter/month one in the adapter itself.
 */
package com.taldeza.manage.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.au;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.fragment.AccountFragment;
import com.taldeza.manage.ui.fragment.DailyAccountFragment;
import com.taldeza.manage.ui.fragment.FixedDepositFragment;
import com.taldeza.manage.ui.fragment.FundFragment;
import com.taldeza.manage.ui.fragment.QuarterMonthAccountFragment;
import com.taldeza.manage.views.astuetz.PagerSlidingTabStrip;

/**
 * 交易记录
 */
public class TradeHistoryActivity extends BaseSwipeActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;
    private AccountFragment accountFragment;    //账户
    private FixedDepositFragment fixedDepositFragment;  //乐定存
    private DailyAccountFragment dailyAccountFragment;  //日账户
    private FundFragment fundFragment;  //理财基金

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Read before setupTabStrip runs, because every dp and sp value there is converted to
        // pixels with these metrics.
        displayMetrics = this.getResources().getDisplayMetrics();
        setContentView(R.layout.activity_tradehistory);
        initViews();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_tradehistory_back).setOnClickListener(this);
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_tradeHistory);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_tradeHistory);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With five pages, every other page is within four positions of the current one, so once
        // built, all five fragments stay alive while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        setupTabStrip();
    }

    /**
     * 设置 标题样式
     */
    private void setupTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);//竖着的分割线

        // Converts 1 dp to pixels and truncates with the int cast; for example, at a density of
        // 3.0 this gives 3 px.
        int underLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
        tabStrip.setUnderlineHeight(underLineHeight);

        int indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
        tabStrip.setIndicatorHeight(indicatorHeight);

        // The 14 sp value is scaled by density and the user's font scale, so it reaches the strip
        // already in pixels.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);
        tabStrip.setTextSize(textSize);
        tabStrip.setIndicatorColor(Color.parseColor("#ef4f4f"));
        tabStrip.setTabBackground(0);
        // Must come after the pager has its adapter (set in initViews), because the strip takes
        // its tab labels from the adapter's getPageTitle.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    private class TabPagerAdapter extends au {
        /**
         * The order of these titles must match the cases in getItem. getCount is derived from this
         * array, so a title added without a matching case makes getItem return null for that
         * position.
         */
        private final String[] titles = {"账户", "乐定存", "日账户", "季/月账户","理财基金"};
        /**
         * Unlike the other four pages, this fragment is cached in the adapter rather than in the
         * activity.
         */
        private QuarterMonthAccountFragment quarterMonthAccountFragment;

        public TabPagerAdapter(FragmentManager fm) {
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
            // Stays null for any position outside 0 to 4.
            BaseFragment mFragment = null;
            switch (position) {
                case 0:
                    // The instance is created on first request and reused after that, so the pager
                    // always receives the same fragment for a given position.
                    if (accountFragment == null) {
                        accountFragment = new AccountFragment();
                    }
                    mFragment = accountFragment;
                    break;
                case 1:
                    if (fixedDepositFragment == null) {
                        fixedDepositFragment = new FixedDepositFragment();
                    }
                    mFragment = fixedDepositFragment;
                    break;
                case 2:
                    if (dailyAccountFragment == null) {
                        dailyAccountFragment = new DailyAccountFragment();
                    }
                    mFragment = dailyAccountFragment;
                    break;
                case 3:
                    if (quarterMonthAccountFragment == null) {
                        quarterMonthAccountFragment = new QuarterMonthAccountFragment();
                    }
                    mFragment = quarterMonthAccountFragment;
                    break;
                case 4:
                    if (fundFragment == null) {
                        fundFragment = new FundFragment();
                    }
                    mFragment = fundFragment;
                    break;
            }
            return mFragment;
        }
    }
}
