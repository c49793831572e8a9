/*
 * Shows an InvesData list for one status, with pull-to-refresh; tapping a row opens
 * CombinationInfoActivity. The status comes from the key argument. Status "1" loads in initData,
 * while any other status waits until setUserVisibleHint first reports the fragment visible while
 * added, so pages that have not been shown fetch nothing. requestInvestList signs its parameters
 * into a header and passes InvestListCallback, which receives this fragment.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.bean.InvesData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.myacount.CombinationInfoActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Invest_ListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public List<InvesData> dataList;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    /**
     * An integer format with at least two fraction digits, so 1234.5 formats as "1,234.50" in a
     * locale with comma grouping; setting the minimum above the integer format's maximum of zero
     * raises the maximum to two as well.
     */
    NumberFormat numberFormat;
    BaseAdapter adapter;
    private ListView listView;
    BGARefreshLayout refreshLayout;

    String status = "";
    /**
     * Cleared on the first visible call after the fragment is added, whatever the status, so later
     * visibility changes never reload.
     */
    public boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        dataList = new ArrayList<>();
        // getArguments() must not be null; a missing key means status "1".
        status = getArguments().getString("key", "1");
        numberFormat = NumberFormat.getIntegerInstance();
        numberFormat.setMinimumFractionDigits(2);
        initView();
    }

    @Override
    protected void initData() {
        if(status.equals("1")) {
            requestInvestList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Calls made before the fragment is added are skipped and leave firstLoad true, so the
        // load waits for the first visible call after attachment. For status "1" this only clears
        // firstLoad, because initData has already loaded.
        if (isAdded() && isVisibleToUser&& firstLoad)
        {
            firstLoad = false;
            if (!status.equals("1")) {
                requestInvestList();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        // Found through findView rather than by binding, so these fields are set only once
        // initView runs from initViews.
        listView=(ListView)findView(R.id.listview);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setRefreshViewHolder(loadingView);
        listView.setOnItemClickListener(this);
        // The load-more view is turned off for this list.
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setDelegate(new InvestListRefreshDelegate(this));
        adapter = new InvestListAdapter(this, activity, R.layout.item_invest_layout, dataList);
        listView.setAdapter(adapter);
        emptyLayout.setOnLayoutClickListener(new InvestListRetryListener(this));
    }

    final void requestInvestList() {
        String timestamp = "" + System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("app_name", "p2plicai");
        params.put("current_time", timestamp);
        params.put("status", status);

        Map<String, String> headers = new HashMap<>();
        // The signature is built from params after all three entries are in place, so a new
        // parameter must be added above this line to be part of what buildSignature receives.
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        activity.requestPost("https://api.wealth.example/p2plicai/investment_list?terminalType=4", params, headers,statusBarTinted, true, new InvestListCallback(this));
        // Only the first request after statusBarTinted was set uses its value; later calls pass
        // false.
        statusBarTinted = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception from the list lookup or the launch, such as a position outside dataList,
        // is printed and the tap is dropped.
        try {
            if (AppUtils.isFastDoubleClick()) return;
            if(status.equals("1")){
                // Example: with status "1", a row whose product id is "1" does nothing and a row
                // with "7" opens the detail screen; with any other status every row opens it.
                if(!"1".equals(dataList.get(position).getProduct_id())){
                    ActivityUtils.startActivityWithIdName(activity, CombinationInfoActivity.class, dataList.get(position).getProduct_id(), dataList.get(position).getAgreement_value());
                }
            }else {
                ActivityUtils.startActivityWithIdName(activity, CombinationInfoActivity.class, dataList.get(position).getProduct_id(), dataList.get(position).getAgreement_value());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
