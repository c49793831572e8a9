/*
 * Shows two pages of InvestListFragment in a ViewPager, titled from a fixed array, under a tab
 * strip styled in code. initData sets the layout and builds the pager. The adapter creates each
 * page's fragment on first request and keeps it in an activity field, giving it a bundle whose
 * "key" is "1" for the first page and "2" for the second. The only click this activity listens to
 * is the back icon, and it finishes the activity.
 */
package com.taldeza.manage.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.ui.fragment.InvestListFragment;
import com.taldeza.manage.views.astuetz.PagerSlidingTabStrip;

public class InvestListActivity extends BaseActivity implements View.OnClickListener{

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;
    private InvestPagerAdapter pagerAdapter;
    /**
     * Held here so each page's fragment is built once and the same instance is returned on later
     * requests.
     */
    private InvestListFragment investingFragment,repaidFragment;

    @Override
    protected void initData(Bundle saveInstance) {
        setContentView(R.layout.activity_investlist_layout);
        initViews();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_investlist_back).setOnClickListener(this);
    }

    private void initViews() {
        displayMetrics = getResources().getDisplayMetrics();
        viewPager = (ViewPager) findViewById(R.id.vp_investlist);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_investlist);
        pagerAdapter = new InvestPagerAdapter(j());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 exceeds the single other page, so both pages stay alive once they are
        // created.
        viewPager.setOffscreenPageLimit(2);
        setupTabs();
    }

    private void setupTabs() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // dp and sp values are converted to pixels with the screen's metrics and truncated to int.
        // Example: at density 1.5, 2 dp gives 3 px and 1 dp gives 1.5, truncated to 1.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#FF2EB3E8"));
        // The indicator and this call receive the same parsed colour.
        tabStrip.setCheckedTextColorResource(Color.parseColor("#FF2EB3E8"));
        tabStrip.setTabBackground(0);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * The page count, the titles and the fragments come from the titles array and the two cached
     * fields together, so adding a page means extending both the array and the switch.
     */
    private class InvestPagerAdapter extends android.support.v4.app.au {
        private final String[] titles = { "在投","已回款" };

        public InvestPagerAdapter(android.support.v4.app.ak fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence c(int position) {
            // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
            return titles[position];

        }

        @Override
        public int b() {
            return titles.length;
        }

        @Override
        public Fragment a(int position) {
            // Positions other than 0 and 1 return null. A fresh bundle is built on every call, but
            // it is only used when the fragment is first created.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    if (investingFragment == null) {
                        investingFragment = new InvestListFragment();
                        bundle.putString("key","1");
                        investingFragment.g(bundle);
                    }
                    fragment = investingFragment;
                    break;
                case 1:
                    if (repaidFragment == null) {
                        repaidFragment = new InvestListFragment();
                        bundle.putString("key","2");
                        repaidFragment.g(bundle);
                    }
                    fragment = repaidFragment;
                    break;
            }
            return fragment;
        }
    }
}
