/*
 * Hosts the search screen: a text field above five tabs (combined, users, sharing, posts and
 * news), each a fragment in a ViewPager. search sends the keyword only to the tab that is showing,
 * through that fragment's own search method. The fragments report back through LoadListener:
 * onRefresh shows the no-data panel and hides the tab bar, and onLoadMore does the reverse. The
 * clear button, text changes, keyboard actions and page changes each go through a listener object
 * that holds this activity.
 */
package com.taldeza.manage.ui.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.TabPagerAdapter;
import com.taldeza.manage.callback.LoadListener;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, LoadListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Bind(R.id.search_activity_edit)
    EditText search_activity_edit;
    @Bind(R.id.iv_searcg_cancle)
    ImageView iv_searcg_cancle;
    @Bind(R.id.search_cancle)
    TextView search_cancle;
    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.search_view_pager)
    ViewPager search_view_pager;
    @Bind(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @Bind(R.id.rl_search_tablayout)
    RelativeLayout rl_search_tablayout;

    private TabPagerAdapter pagerAdapter;
    ComprehensiveSearchFragment comprehensiveFragment;
    UserSearchFragment userFragment;
    DynamicSearchFragment dynamicFragment;
    SearchPostFragment postFragment;
    SearchNewsFragment newsFragment;
    String keyword;
    List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    List<String> tabTitles = new ArrayList<String>();

    @Override
    protected void initViews() {
        // One empty Bundle is given as arguments to all five fragments.
        Bundle bundle = new Bundle();
        comprehensiveFragment = ComprehensiveSearchFragment.newInstance(bundle);
        userFragment = UserSearchFragment.newInstance(bundle);
        dynamicFragment = DynamicSearchFragment.newInstance(bundle);
        postFragment = SearchPostFragment.newInstance(bundle);
        newsFragment = SearchNewsFragment.newInstance(bundle);
        fragments.add(comprehensiveFragment);
        fragments.add(userFragment);
        fragments.add(dynamicFragment);
        fragments.add(postFragment);
        fragments.add(newsFragment);
        // Titles are added in the same order as the fragments, so tab i labels fragment i.
        tabTitles.add("综合");
        tabTitles.add("用户");
        tabTitles.add("理财分享");
        tabTitles.add("帖子");
        tabTitles.add("新闻");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        search_view_pager.setAdapter(pagerAdapter);
        viewpagertab.setLeftPadding(true);
        viewpagertab.setViewPager(search_view_pager);
        // ComprehensiveSearchFragment calls its callback in initViews without a null check, so the
        // callback must be set here.
        comprehensiveFragment.setCallback(SearchActivity.this);
        userFragment.setListener(SearchActivity.this);
        dynamicFragment.setCallback(SearchActivity.this);
        postFragment.setListener(SearchActivity.this);
        newsFragment.setListener(SearchActivity.this);
    }

    @Override
    protected void initData() {
        iv_searcg_cancle.setOnClickListener(new SearchClearClickListener(this));
        search_cancle.setOnClickListener(this);
        search_activity_edit.addTextChangedListener(new SearchTextWatcher(this));
        //键盘监听
        search_activity_edit.setOnEditorActionListener(new SearchEditorActionListener(this));
        search_view_pager.addOnPageChangeListener(new SearchPageChangeListener(this));
    }

    void search(String keyword) {
        // Positions follow the order in which the fragments were added: 0 is combined, 1 is users,
        // 2 is sharing and 3 is posts. Position 4, or any other value, falls through to news.
        if (search_view_pager.getCurrentItem() == 0) {
            if (comprehensiveFragment != null) {
                // A forced search runs even if this tab already holds the same keyword.
                comprehensiveFragment.forceSearch(keyword);
            }
        } else if (search_view_pager.getCurrentItem() == 1) {
            if (userFragment != null) {
                userFragment.setQueryAndSearch(keyword);
            }
        } else if (search_view_pager.getCurrentItem() == 2) {
            if (dynamicFragment != null) {
                dynamicFragment.forceSearch(keyword);
            }
        } else if (search_view_pager.getCurrentItem() == 3) {
            if (postFragment != null) {
                postFragment.resetSearch(keyword);
            }
        } else {
            if (newsFragment != null) {
                newsFragment.resetSearch(keyword);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_cancle:
                // Clears the field before the screen closes.
                search_activity_edit.setText("");
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Called when a fragment reports onRefresh. It shows the no-data panel and hides the tab
        // bar.
        rl_no_data.setVisibility(View.VISIBLE);
        rl_search_tablayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // The reverse of onRefresh: it brings the tab bar back and hides the no-data panel.
        rl_search_tablayout.setVisibility(View.VISIBLE);
        rl_no_data.setVisibility(View.GONE);
    }
}
