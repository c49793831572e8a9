/*
 * Shows the posts of one forum module in two tabs. The module title arrives in the "key" intent
 * extra; initViews puts it in the title bar, and setupFragments turns it into a topic id and a
 * list type. Both DynamicListFragment pages receive these values and differ only in their "state"
 * value. initData wires the title click and module_lyt to the module selector view, and onKeyDown
 * lets the back key close that selector before the screen is left.
 */
package com.taldeza.manage.ui.interflow;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.TabPagerAdapter;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.InterFlowModuleSelectView;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ManageDynamicActivity extends BaseSwipeActivity {

    @Bind(R.id.toolBar)
    TitleBar mTitleBar;
    @Bind(R.id.tabs_collect)
    SmartTabLayout mTabLayout;
    @Bind(R.id.viewpager_collect)
    ViewPager mViewPager;
    @Bind(R.id.module_lyt)
    View module_lyt;
    @Bind(R.id.module_select_view)
    InterFlowModuleSelectView interFlowModuleSelectView;
    /**
     * Read from the "key" extra. It must not be null, because initViews calls equals on it
     * straight away.
     */
    private String title;

    List<BaseFragment> fragments = new ArrayList<>();
    TabPagerAdapter pagerAdapter;
    List<String> tabTitles = new ArrayList<>();
    /**
     * Topic id and list type passed to both pages. topicId stays 0 when the title matches no known
     * module.
     */
    int topicId = 0;
    int listType = 1;
    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("key");
        // The title "分享详情" is displayed as the manage_dynamic string instead, and setupFragments
        // treats both titles the same way.
        mTitleBar.setTitle(title.equals("分享详情") ? getResources().getString(R.string.manage_dynamic) : title);
        mTitleBar.setTitleDrawable(R.drawable.manage_dynamic_option_down);//下拉
        // This must run before the adapter is created, since it fills fragments and tabTitles.
        // Each call appends two more pages.
        setupFragments(title);
        // With only two pages, a limit of 2 keeps both pages alive.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setViewPager(mViewPager);
        TextView sendBtn = (TextView)mTitleBar.addAction(new ManageDynamicPostClickListener(this,"发表"));
        // Sets the post action text to opaque white, on the titlebg-blue bar so that it can be read.
        sendBtn.setTextColor(Color.WHITE);
        mTitleBar.setBackgroundResource(R.color.titlebg);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mTitleBar.setTitleClickListener(new ManageDynamicModuleSelectClickListener(this));
        interFlowModuleSelectView.setModuleVisibleListener(new ManageDynamicModuleSelectCallback(this));
        module_lyt.setOnClickListener(new ManageDynamicModuleToggleClickListener(this));

    }

    /**
     * 获取布局文件
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // While the selector is open, back only hides it, and returning true consumes the key.
        // Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && interFlowModuleSelectView.isModuleShown()) {
            interFlowModuleSelectView.hide();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * @des 选择视图
     */
    public void setupFragments(String title) {
        Bundle bundle1,bundle2;
        listType = 1;
        // Example: the manage_dynamic title gives listType 0 and topicId 42. text_tzjl also gives
        // topicId 42 but keeps listType 1, so the two differ only in list type.
        if(title.equals(getResources().getString(R.string.manage_dynamic)) || title.equals("分享详情")) {
            listType = 0;
            topicId = 42;
        }else if(title.toUpperCase().equals(getResources().getString(R.string.p2plicai))) {
            topicId = 390;
        }else if(title.equals(getResources().getString(R.string.text_ptts))) {
            topicId = 286;
        }else if(title.equals(getResources().getString(R.string.text_ptcc))) {
            topicId = 46;
        }else if(title.equals(getResources().getString(R.string.text_tyjh))) {
            topicId = 65;
        }else if(title.equals(getResources().getString(R.string.text_tygg))) {
            topicId = 53;
        }else if(title.equals(getResources().getString(R.string.text_tyhd))) {
            topicId = 380;
        }else if(title.equals(getResources().getString(R.string.text_tysj))) {
            topicId = 2;
        }else if(title.equals(getResources().getString(R.string.text_yqsd))) {
            topicId = 381;
        }else if(title.equals(getResources().getString(R.string.text_tzjl))) {
            topicId = 42;
        }else if(title.equals(getResources().getString(R.string.text_ptbg))) {
            topicId = 60;
        }else if(title.equals(getResources().getString(R.string.text_lcjl))) {
            topicId = 82;
        }
        bundle1 = new Bundle();
        // The two bundles differ only in state: 0 for the first page and 1 for the second.
        bundle1.putInt("state", 0);
        bundle1.putInt("type",listType);
        bundle1.putInt("tid",topicId);
        fragments.add(DynamicListFragment.newInstance(bundle1));

        bundle2 = new Bundle();
        bundle2.putInt("state", 1);
        bundle2.putInt("type",listType);
        bundle2.putInt("tid",topicId);
        fragments.add(DynamicListFragment.newInstance(bundle2));
        // Titles are added in the same order as the two fragments.
        tabTitles.add("最热");
        tabTitles.add("最新");
    }
}
