package com.taldeza.manage.base;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.av;
import android.view.ViewGroup;

import java.util.List;

public class TabPagerAdapter extends av {
    private FragmentManager fragmentManager;
    private List<BaseFragment> fragments;
    private List<String> titles;
    private BaseFragment currentFragment;

    public void clearFragments(List<BaseFragment> list,List<String> titles){
        FragmentTransaction ft = fragmentManager.a();
        for(int i=0;i<fragments.size();i++) {
            ft.a(fragments.get(i));
        }

        ft.h();
        titles.clear();
        list.clear();
    }
    public  void addFragments(List<BaseFragment> list,List<String> titles){
        //新加到缓存器中
        for(int i=0;i<list.size();i++) {
            fragments.add(list.get(i));
        }
        this.titles = titles;
        c();
    }

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() { return fragments == null ? 0 : fragments.size(); }

    @Override
    public CharSequence c(int position) { return titles.get(position); }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        currentFragment = (BaseFragment) object;
        super.b(container, position, object);
    }

    public BaseFragment getCurrentFragment() { return currentFragment; }

    @Override
    public void a(Parcelable arg0, ClassLoader arg1) {

    }
}
