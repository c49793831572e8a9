/*
 * Shows the user's platforms on two pages, each a MyPlatFromFragment in a ViewPager, with a
 * segment control for switching pages. initViews only sets the title. initData builds the adapter,
 * sets the two segment labels, and registers the segment-click and page-change listeners, each of
 * which is given the activity. The adapter caches each page's fragment in the activity's fields.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.myacount.fragment.MyPlatFromFragment;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class MyPlatFromActivity extends BaseSwipeActivity {
    @Bind(R.id.toolBar)
    TitleBar toolBar;
    @Bind(R.id.my_direct_control)
    SegmentControl myDirectControl;
    @Bind(R.id.my_direct_vp)
    ViewPager myDirectVp;
    /**
     * Each fragment is created on the first request for its page and returned again afterwards.
     * Page 0 carries state "1" and page 1 carries state "2".
     */
    MyPlatFromFragment boundFragment;
    MyPlatFromFragment unboundFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_direct;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("我的平台");
    }

    @Override
    protected void initData() {
        PlatFormPagerAdapter adapter = new PlatFormPagerAdapter(getSupportFragmentManager());
        myDirectVp.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive after they are first created.
        myDirectVp.setOffscreenPageLimit(2);

        myDirectControl.setOnSegmentControlClickListener(new PlatformSegmentListener(this));
        myDirectControl.setText("已绑定","未绑定");
        myDirectVp.addOnPageChangeListener(new PlatformPageListener(this));
    }

    private class PlatFormPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public PlatFormPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the two segment labels and the two cases in getItem. Any other
            // position yields null.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            MyPlatFromFragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    if (boundFragment == null) {
                        boundFragment = new MyPlatFromFragment();
                        bundle.putString("state", "1");
                        boundFragment.setArguments(bundle);
                    }
                    fragment = boundFragment;
                    break;
                case 1:
                    if (unboundFragment == null) {
                        unboundFragment = new MyPlatFromFragment();
                        bundle.putString("state", "2");
                        unboundFragment.setArguments(bundle);
                    }
                    fragment = unboundFragment;
                    break;
            }
            return fragment;
        }
    }
}
