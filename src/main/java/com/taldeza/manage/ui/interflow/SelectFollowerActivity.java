/*
 * Lets the user pick from the people they follow, shown as strings through a
 * SelectFollowerAdapter. initData requests the followed list and hands the reply to
 * SelectFollowerLoadCallback, and taps on rows go to SelectFollowerItemListener.
 */
package com.taldeza.manage.ui.interflow;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFollowerActivity extends BaseSwipeActivity {
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    List<String> followers = new ArrayList<>();
    BaseRecyclerAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("@关注人");
        refreshLayout.setRefreshViewHolder(loadingView);
        // Pull-down refresh and the load-more footer are both switched off, so the list shows only
        // the one page requested in initData.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setIsShowLoadingMoreView(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter shares the followers list, so names added by the load callback appear without
        // being passed again.
        adapter = new SelectFollowerAdapter(this, activity, R.layout.item_select_follow, followers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // 与关注列表相同的请求，取第一页关注的人
        Map<String, String> params = new HashMap<>();
        // Only page 1 is ever requested, since no refresh or load-more path exists on this screen.
        params.put("page", "1");
        requestPost("http://api.host.example//auth/getMyFollowed", params, AppUtils.buildRequestParams(params), true, false, new SelectFollowerLoadCallback(this));
        adapter.setOnItemClickListener(new SelectFollowerItemListener(this));
    }
}
