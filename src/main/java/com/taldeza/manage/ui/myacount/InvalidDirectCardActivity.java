/*
 * Presents two pages of InvalidDirectCardFragment in a view pager, switched by swiping or by a
 * segment control. The segment listener and the page change listener both receive this activity. A
 * private pager adapter creates each page's fragment once, passing a "state" argument of "2" or
 * "3", and keeps it in a field for reuse. When the screen is destroyed it starts MainActivity if
 * none is recorded on the shared ActivityStack.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.myacount.fragment.InvalidDirectCardFragment;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * 已失效直投贴
 */
public class InvalidDirectCardActivity extends BaseSwipeActivity {

    @Bind(R.id.toolBar)
    TitleBar toolBar;
    @Bind(R.id.invalid_direct_control)
    SegmentControl invalidDirectControl;
    @Bind(R.id.invalid_direct_vp)
    ViewPager invalidDirectVp;
    InvalidDirectCardFragment firstFragment;
    InvalidDirectCardFragment secondFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invaild_direct_card;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("已失效");

    }

    @Override
    protected void initData() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        invalidDirectVp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps the page not shown alive as well.
        invalidDirectVp.setOffscreenPageLimit(2);
        invalidDirectControl.setOnSegmentControlClickListener(new InvalidDirectSegmentListener(this));
        // page change listener
        invalidDirectVp.addOnPageChangeListener(new InvalidDirectPageChangeListener(this));

    }


    private class FragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public FragmentAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            // Must match the two cases in getItem; any other index would get a null fragment.
            return 2;
        }

        // fragment for the given page
        @Override
        public Fragment getItem(int i) {
            Bundle bundle = new Bundle();

            Fragment fragment = null;

            switch (i) {
                case 0:
                    // The null check creates each fragment only on the first request, so later
                    // requests for this page get the same instance with its original arguments.
                    if (firstFragment == null) {
                        firstFragment = new InvalidDirectCardFragment();
                        bundle.putString("state", "2");
                        firstFragment.setArguments(bundle);
                    }
                    fragment = firstFragment;
                    break;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = new InvalidDirectCardFragment();
                        bundle.putString("state", "3");
                        secondFragment.setArguments(bundle);
                    }
                    fragment = secondFragment;
                    break;
            }
            return fragment;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A MainActivity is started only when none is found on the stack, using this activity as
        // the context.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
