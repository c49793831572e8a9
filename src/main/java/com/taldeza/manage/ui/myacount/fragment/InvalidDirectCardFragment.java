/*
 * Lists card records fetched with a fixed status and a failure_status filter, paged, with
 * pull-to-refresh and a retry layout. initViews hides the title bar, reads the filter and attaches
 * an adapter over dataList. initData wires up the refresh delegate and retry listener and starts a
 * refresh. requestInvalidCards posts the page and filter and hands the reply to
 * InvalidDirectCardLoadCallback, which gets this fragment.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvalidDirectCardFragment extends BaseFragment {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;
    BaseRecyclerAdapter<DirectCardData> adapter;
    List<DirectCardData> dataList = new ArrayList<>();
    /**
     * The failure_status value sent with each request; taken from the state argument, defaulting
     * to "2".
     */
    String stateFilter;
    /**
     * The page sent with each request; starts at 1.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        titleBar.setVisibility(View.GONE);
        // getArguments() must not be null here, so the fragment has to be created with an argument
        // Bundle.
        stateFilter = getArguments().getString("state", "2");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InvalidDirectCardAdapter(this, activity, R.layout.item_my_redpacket, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new InvalidDirectCardRefreshDelegate(this));
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
            // The flag is cleared here rather than in requestInvalidCards, so every request made
            // after initData passes false unless something sets the flag again.
            statusBarTinted = false;
        }
        errorLayout.setOnLayoutClickListener(new InvalidDirectCardRetryListener(this));
    }


    public void requestInvalidCards() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // status and sort are fixed at "3" and "1"; only page and failure_status vary between
        // calls.
        params.put("status", "3");
        params.put("failure_status", stateFilter);
        params.put("sort", "1");
        activity.requestPost("http://api.community.example/auth/myCardCoupons", params, AppUtils.buildRequestParams(params), statusBarTinted, true, new InvalidDirectCardLoadCallback(this));
    }
}
