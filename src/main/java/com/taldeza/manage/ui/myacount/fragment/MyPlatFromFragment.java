/*
 * Lists the platforms bound by the user, filtered by the bind state from the fragment arguments,
 * in a vertical RecyclerView. initData wires the refresh layout's holder and delegate, starts a
 * refresh, and sets click handling on the error layout and on list items. loadData posts the bind
 * state and the current page and hands the reply to PlatListCallback.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DirectInvestPlatData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我绑定的平台
 */

public class MyPlatFromFragment extends BaseFragment {


    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;

    List<DirectInvestPlatData> platList = new ArrayList<>();
    /**
     * This is the page loadData sends. It starts at 1 and is not changed anywhere in this class.
     */
    int page=1;
    String bindState;
    BaseRecyclerAdapter<DirectInvestPlatData> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        titleBar.setVisibility(View.GONE);
        // This needs a non-null arguments Bundle, and a missing state key falls back to 1.
        bindState = getArguments().getString("state","1");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PlatAdapter(this, activity, R.layout.item_my_platform, platList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new PlatRefreshListener(this));
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
            // loadData passes whatever this flag holds when it runs, and here it is cleared right
            // after the refresh begins.
            statusBarTinted = false;
        }
        errorLayout.setOnLayoutClickListener(new PlatRetryClickListener(this));
        // This relies on the adapter that initViews created; a null adapter here would throw.
        adapter.setOnItemClickListener(new PlatItemClickListener(this));
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("bind", bindState);
        params.put("page", String.valueOf(page));
        activity.requestPost("https://api.loan-portal.example/auth/myBindPlatList", params, AppUtils.buildRequestParams(params), statusBarTinted, true, new PlatListCallback(this));
    }
}
