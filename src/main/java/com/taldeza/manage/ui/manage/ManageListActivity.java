/*
 * Shows one filtered list of InterPriceData items. The filter values and the starting page arrive
 * as string extras on the launching intent. initViews copies those extras into fields and sets up
 * the adapter, and initData wires the refresh, retry and item listeners and sends the first
 * request. requestLoanList turns the stored strings into POST parameters, and ManageListCallback
 * receives the response together with this activity.
 */
package com.taldeza.manage.ui.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @introduction 理财直投项目列表展示页面
 */
public class ManageListActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;

    BaseRecyclerAdapter<InterPriceData> interPriceAdapter;
    Bundle bundle;
    int pageNum = 1;
    int pageSize = 10;
    boolean hasMore = true;
    private String profit = "";
    private String period = "";
    private String background = "";
    private String pid = "";

    List<InterPriceData> interPriceList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("理财直投");
        // getExtras() is used without a null check, so the activity must be started with extras.
        // Absent keys fall back to empty strings, which requestLoanList treats as no filter.
        bundle = getIntent().getExtras();
        background = bundle.getString("background","");
        period = bundle.getString("period","");
        pid = bundle.getString("pid","");
        // pn must hold a decimal integer string. A missing key gives 1, and a non-numeric value
        // makes Integer.parseInt throw NumberFormatException.
        pageNum = Integer.parseInt(bundle.getString("pn","1"));
        profit = bundle.getString("profit","");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        interPriceAdapter = new ManageListAdapter(this, activity, R.layout.item_interprivilege_content, interPriceList);
        recyclerView.setAdapter(interPriceAdapter);
    }


    @Override
    protected void initData() {
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new ManageListRefreshListener(this));
        errorLayout.setErrorType(2);
        requestLoanList();
        errorLayout.setOnLayoutClickListener(new ManageListRetryListener(this));
        interPriceAdapter.setOnItemClickListener(new ManageListItemListener(this));

    }

    /**
     * 请求当前理财直投数据列表
     */
    final void requestLoanList() {

        Map<String, String> params = new HashMap<>();
        params.put("pn", String.valueOf(pageNum));
        params.put("terminal_type", AppConfig.terminalType);
        params.put("app_name", AppConfig.appName);
        params.put("rn", String.valueOf(pageSize));
        // ManageFragment uses "0" to mean no filter, but here only an empty string drops a
        // parameter, so a value of "0" is sent as it is.
        if (!TextUtils.isEmpty(profit))
            params.put("profit", profit);
        if (!TextUtils.isEmpty(period))
            params.put("period", period);
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        if (!TextUtils.isEmpty(background)) {
            params.put("background", background);
        }
        activity.requestPost("http://api.loanhub.example/cpas/loanList?terminalType=4", params, AppUtils.buildRequestParams(params), statusBarTinted, false, new ManageListCallback(this));
    }
}
