/*
 * Hosts two trade-list pages in a ViewPager. The pages are FinishPrivilegeFragment instances whose
 * "key" argument is "1" for the first tab and "2" for the second. The intent's "key" extra picks
 * the opening page: "6" opens the second tab, and any other value, including no extra, opens the
 * first. The two text buttons jump to their pages, and a TabPageChangeListener follows page
 * changes.
 */
package com.taldeza.manage.ui.privilege;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.TabPagerAdapter;
import com.taldeza.manage.utils.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的直投交易：投资中 / 已完成 两页，key 为 "6" 时打开已完成
 */
public class SunkPlatformActivity extends BaseSwipeActivity implements View.OnClickListener {

    public String pageKey;
    TextView swingButton;
    TextView finishButton;
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sunk_platform;
    }

    @Override
    protected void initViews() {
        pageKey = getIntent().getStringExtra("key");
        ((TitleBar) findViewById(R.id.title_bar)).setTitle("我的直投");
        swingButton = (TextView) findViewById(R.id.tv_sunk_swing);
        finishButton = (TextView) findViewById(R.id.tv_sunk_finish);
        viewPager = (ViewPager) findViewById(R.id.sunk_viewpager);
        swingButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The order of this loop sets the tab order: index 0 gets key "1" and the title 投资中, and
        // index 1 gets key "2" and the title 已完成.
        for (String key : new String[]{"1", "2"}) {
            FinishPrivilegeFragment fragment = new FinishPrivilegeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("投资中", "已完成")));
        TabPageChangeListener listener = new TabPageChangeListener(this);
        viewPager.addOnPageChangeListener(listener);
        // The listener is also called directly, so its starting state is applied whether or not
        // setCurrentItem fires a page-change event.
        int page = "6".equals(pageKey) ? 1 : 0;
        viewPager.setCurrentItem(page);
        listener.onPageSelected(page);
    }

    @Override
    public void onClick(View v) {
        // Clicks from swingButton select page 0, and a click from any other view selects page 1.
        viewPager.setCurrentItem(v == swingButton ? 0 : 1);
    }
}
