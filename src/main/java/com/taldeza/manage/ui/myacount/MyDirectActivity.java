/*
 * Shows a two-page screen under a titled toolbar, with a segment control kept in step with a
 * ViewPager. Tapping a segment moves the pager to that index, and settling on a page highlights
 * the matching segment. The private adapter creates one MyDirectFragment per position the first
 * time it is asked and stores it in an activity field. Each fragment carries a "state" argument
 * that tells the two pages apart. initData needs the bound myDirectVp and myDirectControl, so it
 * must run after view binding.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.myacount.fragment.MyDirectFragment;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class MyDirectActivity extends BaseSwipeActivity{

    @Bind(R.id.toolBar)
    TitleBar toolBar;
    @Bind(R.id.my_direct_control)
    SegmentControl myDirectControl;
    @Bind(R.id.my_direct_vp)
    ViewPager myDirectVp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_direct;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("我的直投");
    }
    /**
     * These hold the fragments the adapter creates: page 0's fragment gets "state" "1" and page
     * 1's gets "3". They stay null until getItem first asks for that position.
     */
    MyDirectFragment firstFragment ;
    MyDirectFragment secondFragment ;
    @Override
    protected void initData() {
        MyDirectPagerAdapter homePagerAdapter = new MyDirectPagerAdapter(getSupportFragmentManager());
        myDirectVp.setAdapter(homePagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while off screen, so
        // switching segments does not rebuild either page.
        myDirectVp.setOffscreenPageLimit(2);
        myDirectControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {

            @Override
            public void onSegmentControlClick(int index) {
                // Segment index and page index are used interchangeably, so the segments must be
                // in the same order as the adapter's positions.
                myDirectVp.setCurrentItem(index);

            }
        });
        myDirectVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                myDirectControl.setSelectedIndex(position);

            }

            @Override
            public void onPageScrolled(int positionOffset, float positionOffsetPixels,
                                                                           int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private class MyDirectPagerAdapter extends FragmentPagerAdapter {

        public MyDirectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This must match the cases in getItem, because any other index falls through the
            // switch and returns null.
            return 2;
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            Bundle args;
            // For example, the first getItem(1) builds a fragment whose arguments hold "state" "3"
            // and caches it in secondFragment. Later calls return that same instance without new
            // arguments.
            switch (i){
                case 0:
                    if (firstFragment == null) {
                        firstFragment = new MyDirectFragment();
                        args = new Bundle();
                        args.putString("state", "1");
                        firstFragment.setArguments(args);
                    }
                    fragment = firstFragment;
                break;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = new MyDirectFragment();
                        args = new Bundle();
                        args.putString("state", "3");
                        secondFragment.setArguments(args);
                    }
                    fragment = secondFragment;
                    break;
            }
            return fragment;
        }
    }
}
