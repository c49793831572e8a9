/*
 * Shows the user's bound platforms in a RecyclerView with a count header above the rows. initData
 * relies on bindDataList and headerView created in initViews, so it must run after it; it then
 * attaches the refresh layout and adapter and fires the first load. loadBindList posts a signed
 * request whose response goes to BindPlatformCallback.
 */
package com.taldeza.manage.ui.privilege;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.BindData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BindPlatformActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.recycler_view)
    EmptyRecyclerView mlistView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    TextView headerPlatformNum;
    BGARefreshLayout refreshLayout;
    List<BindData> bindDataList;
    BaseRecyclerAdapter adapter;
    private View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mTitleBar.setTitle("已绑定平台");

        bindDataList = new ArrayList<>();
        // The header is inflated with no parent and added to the adapter later, so its count view
        // is found on the header itself rather than bound from the activity layout.
        headerView = View.inflate(activity, R.layout.header_bind_platform, null);
        headerPlatformNum = (TextView) headerView.findViewById(R.id.tv_header_platform_num);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        mlistView.setLayoutManager(new LinearLayoutManager(this));
        emptyLayout.setOnLayoutClickListener(new BindPlatformClickListener(this));
    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshViewHolder(loadingView);
        // Load-more stays hidden because the list comes back from one request with no page
        // parameter.
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setDelegate(new BindPlatformRefreshListener(this));
        adapter = new BindPlatformAdapter(this, this, R.layout.item_bind_platform, bindDataList);
        adapter.addHeaderView(headerView);
        mlistView.setAdapter(adapter);
        loadBindList();
    }

    /**
     * Params are filled before buildSignature so the token header signs all of them; Hashtable
     * rejects null values, so AppConfig.appName must be non-null here.
     */
    final void loadBindList() {
        Map<String, String> params = new Hashtable<>();
        params.put("app_name", AppConfig.appName);
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        headers.put("token", AppUtils.buildSignature(params));
        requestPost("https://api.lendhub.example/cpas/bind_list?terminalType=4", params, headers, statusBarTinted, true, new BindPlatformCallback(this));
        // Only the first call passes the inherited statusBarTinted value as the request flag;
        // clearing it makes every later call pass false.
        statusBarTinted = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
