/*
 * Pager adapter that serves BaseFragment pages and their titles from two lists, and remembers the
 * page the pager last made primary. addFragments appends to the adapter's list, replaces the
 * titles and notifies the pager. clearFragments removes the adapter's fragments from the
 * FragmentManager in one transaction.
 */
package com.taldeza.manage.base;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    private List<BaseFragment> fragments;
    private List<String> titles;
    private BaseFragment currentFragment;

    public void clearFragments(List<BaseFragment> list,List<String> titles){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Removes the adapter's own fragments in one commit, then empties the two lists passed in.
        for(int i=0;i<fragments.size();i++) {
            ft.remove(fragments.get(i));
        }

        ft.commit();
        titles.clear();
        list.clear();
    }
    public  void addFragments(List<BaseFragment> list,List<String> titles){
        //新加到缓存器中
        for(int i=0;i<list.size();i++) {
            // Appends, so pages already held stay in front of the new ones.
            fragments.add(list.get(i));
        }
        this.titles = titles;
        // Tells the pager that the data changed, so it reads getCount and the pages again.
        notifyDataSetChanged();
    }

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() { return fragments == null ? 0 : fragments.size(); }

    @Override
    public CharSequence getPageTitle(int position) { return titles.get(position); }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast relies on every page being a BaseFragment, which the list type ensures.
        currentFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public BaseFragment getCurrentFragment() { return currentFragment; }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
