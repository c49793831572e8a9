/*
 * Pages through a fixed list of prebuilt views in a ViewPager, adding each view when its page is
 * created and removing it when destroyed; the views themselves are never recreated.
 */
package com.taldeza.manage.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * ViewPager适配器
 *
 */
public class ViewListPagerAdapter extends PagerAdapter {

    // 界面列表
    private ArrayList<View> views;

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        if(views !=null ){
            return views.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(View v, int position) {
        ((ViewPager) v).addView(views.get(position), 0);
        return views.get(position);
    }
    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    @Override
    public void destroyItem(View v, int position, Object object) {
        ((ViewPager) v).removeView(views.get(position));
    }
}
