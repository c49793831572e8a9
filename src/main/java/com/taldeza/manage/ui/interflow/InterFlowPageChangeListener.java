/*
 * When the InterFlowFragment pager selects a page, this posts a message on the RxBus
 * "RECYCLESCROLLTOP" channel whose object is a tag string for that page.
 * InterFlowTabSelectListener posts the same message for tab clicks, using the same position-to-tag
 * mapping.
 */
package com.taldeza.manage.ui.interflow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.RxBus;

class InterFlowPageChangeListener implements ViewPager.OnPageChangeListener {
    final InterFlowFragment fragment;


    InterFlowPageChangeListener(InterFlowFragment target) {
        this.fragment = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int selectPosition = fragment.viewPager.getCurrentItem();
        PagerAdapter adapter = fragment.viewPager.getAdapter();
        // The message is only posted for FragmentPagerAdapter or FragmentStatePagerAdapter
        // adapters. Other adapters send nothing.
        if (adapter instanceof FragmentPagerAdapter || adapter instanceof FragmentStatePagerAdapter) {
            Fragment currentFragment = (Fragment) adapter.instantiateItem(fragment.viewPager, selectPosition);
            int tag = 0;
            // Positions 0 to "tabClickTag0", 1 to "tabClickTag-1" and 2 to "tabClickTag3".
            switch (position) {
                case 0:
                    tag = 0;
                    break;
                case 1:
                    tag = -1;
                    break;
                case 2:
                    tag = 3;
                    break;
                default:
                    break;
            }
            // Positions past 2 keep tag 0 and so share "tabClickTag0" with page 0.
            Message message = new Message().setObj("tabClickTag" + tag);
            RxBus.getInstance().post("RECYCLESCROLLTOP", message);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
