/*
 * Shows the funds of one company, whose name arrives as the intent extra key and becomes the
 * title. initViews binds and finds the views. initData then wires the refresh delegate, header,
 * adapter and row clicks, and issues the first request through loadFunds. The funds list backs the
 * adapter, and tapping a row opens the details screen for that fund's id.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.FundDate;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFundsActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    CommonAdapter<FundDate> adapter;
    /**
     * Backs the adapter; onItemClick indexes it with the list position minus one to skip the
     * header.
     */
    List<FundDate> funds;
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    private ListView listView;
    private View headerView;
    private String companyName;
    List<FundDate> fundCache = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        funds = new ArrayList<>();
        companyName = getIntent().getStringExtra("key");

        titleBar.setTitle(companyName);
        titleBar.setVisibility(View.VISIBLE);

        headerView = View.inflate(activity, R.layout.header_checkfunds_layout, null);
        listView = (ListView) findView(R.id.listview);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        // Taps on the empty or error layout go to CheckFundsClickListener, which holds this
        // activity.
        emptyLayout.setOnLayoutClickListener(new CheckFundsClickListener(this));
    }

    @Override
    protected void initData() {
        /**
         * 设置下拉刷新内容
         */
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new CheckFundsRefreshDelegate(this));

        // The header is added before setAdapter because ListView on older Android versions rejects
        // headers added after an adapter is set.
        listView.addHeaderView(headerView);
        adapter = new CheckFundsAdapter(this, activity, R.layout.item_checkfunds_layout, funds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadFunds();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The header sits at position 0, so the first fund arrives as position 1 and maps to
            // funds.get(0). Tapping the header gives index -1, and the resulting exception is
            // caught and printed.
            ActivityUtils.startActivityWithIdNameTotal(activity, DetailsActivity.class, funds.get(position - 1).getId(), "理财基金", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadFunds() {
        Map<String, String> param = new HashMap<>();
        String mTimeMills = String.valueOf(System.currentTimeMillis());
        param.put("app_name", AppConfig.appName);
        param.put("current_time", mTimeMills);
        param.put("company_name", companyName);

        Map<String, String> header = new HashMap<>();
        // The token is signed over the finished parameter map, so all three entries, including the
        // current time, must be put before this call.
        header.put("token", AppUtils.buildSignature(param));
        String url = "http://api.invest.example/p2plicai/plat_funds?terminalType=4";
        // The reply is handled by CheckFundsCallback, which holds this activity.
        requestPost(url, param, header, statusBarTinted, false, new CheckFundsCallback(this));
    }
}
