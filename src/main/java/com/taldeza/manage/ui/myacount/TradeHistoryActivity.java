/*
 * Shows trade records as four tabs in a ViewPager, with a SegmentControl as a second switcher.
 * TradePagerAdapter supplies the tab titles and creates each tab's fragment lazily, storing it in
 * a field of the activity so later requests for the same position return the same instance.
 * Segment clicks go to TradeHistorySegmentListener and page changes go to
 * TradeHistoryPageListener; both are built with this activity. initData does nothing, so all setup
 * happens in initViews.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.myacount.fragment.AccountFragment;
import com.taldeza.manage.ui.myacount.fragment.LeAccountFragment;
import com.taldeza.manage.ui.myacount.fragment.LeDingSaveFragment;
import com.taldeza.manage.ui.myacount.fragment.LetoubAccountFragment;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * @描述 交易记录界面
 */
public class TradeHistoryActivity extends BaseSwipeActivity {
    @Bind(R.id.my_invest_control)
    SegmentControl myInvestControl;
    /**
     * The pager is not bound; initViews finds it by id.
     */
    ViewPager viewPager;
    private TradePagerAdapter pagerAdapter;
    @Bind(R.id.toolBar)
    TitleBar mTitle;

    private AccountFragment accountFragment;
    private LeDingSaveFragment leDingSaveFragment;
    private LetoubAccountFragment letoubAccountFragment;
    private LeAccountFragment leAccountFragment;

    @Override
    protected void initViews() {
        mTitle.setTitle("交易记录");
        viewPager = (ViewPager)findViewById(R.id.vp_tradeHistory);
        pagerAdapter = new TradePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every other page within range. For example, from
        // page 0 pages 1 to 3 are all loaded, so no tab's fragment view is dropped while
        // switching.
        viewPager.setOffscreenPageLimit(4);

        myInvestControl.setOnSegmentControlClickListener(new TradeHistorySegmentListener(this));
        viewPager.addOnPageChangeListener(new TradeHistoryPageListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tradehistory;
    }

    private class TradePagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length sets getCount, and its order must match the positions getItem uses for
         * each fragment.
         */
        private final String[] titles = {"账户", "乐定存","日账户", "理财基金"};

        public TradePagerAdapter(FragmentManager fm) {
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
            // Positions outside 0 to 3 fall through the switch and return null; getCount keeps the
            // pager to 0 to 3.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // The field cache means a repeat getItem call for position 0 reuses the stored
                    // AccountFragment instead of building a second one.
                    if(accountFragment == null)
                        accountFragment = new AccountFragment();
                    fragment = accountFragment;
                    break;
                case 1:
                    if(leDingSaveFragment == null)
                        leDingSaveFragment = new LeDingSaveFragment();
                    fragment = leDingSaveFragment;
                    break;
                case 2:
                    if(letoubAccountFragment == null)
                        letoubAccountFragment = new LetoubAccountFragment();
                    fragment = letoubAccountFragment;
                    break;
                case 3:
                    if(leAccountFragment == null)
                        leAccountFragment = new LeAccountFragment();
                    fragment = leAccountFragment;
                    break;
            }
            return fragment;
        }
    }
}
