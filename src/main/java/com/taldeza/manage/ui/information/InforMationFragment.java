/*
 * Hosts the news screen: a title bar with search and message actions above four swipeable tabs,
 * each a HotNewsFragment. The adapter creates the tab fragments on first request, caches them in
 * fields and passes the tab position as the "key" argument that selects the news category.
 * publishCurrentTab posts the current tab index on the RxBus "INFORMATION" tag, which each tab
 * fragment subscribes to. The message action shows a red point while unread messages exist.
 */
package com.taldeza.manage.ui.information;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.RightPointImageView;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

public class InforMationFragment extends BaseFragment {

    private TabPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private SmartTabLayout tabLayout;

    @Bind(R.id.toolBar)
    TitleBar mTitleBar;
    RightPointImageView rightPointImage;

    private HotNewsFragment tabFragment0, tabFragment1, tabFragment2, tabFragment3;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager_consult);
        // With four tabs, an offscreen limit of 4 creates all four pages and keeps them alive, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout = (SmartTabLayout) rootView.findViewById(R.id.tabs_consult);
        pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        mTitleBar.setTitle("新闻资讯");
        mTitleBar.setLeftVisible(false);
        // addAction returns the action's view, cast here to ImageView. Its layout params are cast
        // to LinearLayout params, so the title bar's action container must be a LinearLayout.
        ImageView search = (ImageView) mTitleBar.addAction(new SearchClickListener(this, R.drawable.manage_title_search));
        LinearLayout.LayoutParams searchParams = (LinearLayout.LayoutParams) search.getLayoutParams();
        searchParams.gravity = Gravity.CENTER_VERTICAL;
        // The 32 dp right margin is converted to pixels for the screen's density.
        searchParams.rightMargin = DensityUtils.dp2px(activity, 32.0F);
        search.setLayoutParams(searchParams);
        rightPointImage = (RightPointImageView) mTitleBar.addAction(new MessageClickListener(this, R.drawable.home_page_toke));
        tabLayout.setOnTabClickListener(new TabSelectListener(this));

    }

    public void publishCurrentTab() {
        // The message's what field carries the current tab index, from 0 to 3.
        RxBus.getInstance().post("INFORMATION", new Message().setWhat(viewPager.getCurrentItem()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // rightPointImage is assigned in initViews. The point shows while
        // AppConstants.messageCount is above zero.
        rightPointImage.setRightPoint(AppConstants.messageCount > 0);
    }

    public void setRightPoint(boolean hasNews) {
        // The null check covers calls made before initViews has created the action view.
        if (rightPointImage != null)
            rightPointImage.setRightPoint(hasNews);
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        //头部显示的标题
        private final String tabTitles[] = new String[]{"热点新闻", "本站看网贷", "网贷专栏", "网贷视野"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh Bundle with the position under "key".
            // HotNewsFragment.initViews reads this value to pick its category.
            Bundle args = new Bundle();
            args.putInt("key", position);
            switch (position) {
                case 0:
                    // Each position keeps one cached fragment in its own field. It is created on
                    // first request and handed out again on later calls with new arguments.
                    if (tabFragment0 == null) {
                        tabFragment0 = new HotNewsFragment();
                    }
                    tabFragment0.setArguments(args);
                    return tabFragment0;
                case 1:
                    if (tabFragment1 == null) {
                        tabFragment1 = new HotNewsFragment();
                    }
                    tabFragment1.setArguments(args);
                    return tabFragment1;
                case 2:
                    if (tabFragment2 == null) {
                        tabFragment2 = new HotNewsFragment();
                    }
                    tabFragment2.setArguments(args);
                    return tabFragment2;
                case 3:
                    if (tabFragment3 == null) {
                        tabFragment3 = new HotNewsFragment();
                    }
                    tabFragment3.setArguments(args);
                    return tabFragment3;
            }
            // Not reached for positions 0 to 3, the only ones getCount allows.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // The count is 4, the length of tabTitles, and getItem covers exactly these positions.
            return tabTitles.length;
        }
    }
}
