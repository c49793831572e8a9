/*
 * Shows collected items in three tabs: two CollectPostsFragment pages created with a "type" of 0
 * and 1, and a NewsCollectFragment page. initViews builds the fragments and titles in matching
 * order, hands both lists to a TabPagerAdapter and links the tab strip to the pager. On each
 * resume the page being shown starts a refresh on its fragment's refreshLayout.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.TabPagerAdapter;
import com.taldeza.manage.ui.information.NewsCollectFragment;
import com.taldeza.manage.ui.myacount.fragment.CollectPostsFragment;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseSwipeActivity {

    @Bind(R.id.toolBar)
    TitleBar mTbas;
    @Bind(R.id.tabs_collect)
    SmartTabLayout mTabLayout;
    @Bind(R.id.viewpager_collect)
    ViewPager mViewPager;

    CollectPostsFragment firstPostsFragment;
    CollectPostsFragment secondPostsFragment;
    NewsCollectFragment newsFragment;


    /**
     * Entry i of fragments pairs with entry i of titles, so both lists must be kept in the same
     * order.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initViews() {

        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        firstPostsFragment = CollectPostsFragment.newInstance(bundle);
        fragments.add(firstPostsFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        secondPostsFragment = CollectPostsFragment.newInstance(bundle2);
        fragments.add(secondPostsFragment);

        newsFragment = NewsCollectFragment.newInstance();
        fragments.add(newsFragment);

        titles.add("理财分享");
        titles.add("帖子");
        titles.add("新闻");

        // A limit of 3 covers every other page of the three, so all pages stay alive while
        // swiping.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        mTbas.setTitle("我的收藏");

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            if (mViewPager.getCurrentItem() == 0) {
                // Only the first page checks refreshLayout for null. Any exception thrown here,
                // such as a null refreshLayout on another page, is caught and its stack trace
                // printed, so resuming goes on.
                if (firstPostsFragment.refreshLayout != null) {
                    firstPostsFragment.refreshLayout.beginRefreshing();
                }
            } else if (mViewPager.getCurrentItem() == 1) {
                secondPostsFragment.refreshLayout.beginRefreshing();
            } else {
                newsFragment.refreshLayout.beginRefreshing();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
