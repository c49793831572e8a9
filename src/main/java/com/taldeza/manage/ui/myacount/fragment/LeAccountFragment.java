/*
 * Shows paged trade records in a list with a header row and pull-to-refresh. Nothing loads in
 * initData. The first time the fragment is visible while added, setUserVisibleHint resets pageNum
 * to 1, clears dataList and calls requestTradeRecords, whose callback receives this fragment. The
 * refresh delegate, adapter and retry listener also receive this fragment, so they can reach
 * dataList and pageNum.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.LezhaiquanData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeAccountFragment extends BaseFragment {
    private ListView listView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    BGARefreshLayout refreshLayout;
    /**
     * Passed to the adapter by reference, so it must be changed in place for the list to show the
     * changes.
     */
    public List<LezhaiquanData> dataList = new ArrayList<>();
    private View headerView;
    public boolean firstLoad = true;
    CommonAdapter<LezhaiquanData> adapter;
    /**
     * The page sent as pageNum; it stays 0 until the first visible call sets it to 1.
     */
    int pageNum;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        // Inflated with no parent, so it has no parent layout params until the list adds it.
        headerView = View.inflate(activity, R.layout.lv_history_header, null);
        initView();
    }

    @Override
    protected void initData() {
        emptyLayout.setOnLayoutClickListener(new LeAccountClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isAdded() && isVisibleToUser && firstLoad) {
            firstLoad = false;
            pageNum = 1;
            dataList.clear();
            requestTradeRecords();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        listView = (ListView) rootView.findViewById(R.id.listview);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new LeAccountRefreshListener(this));
        // The header is added before setAdapter, which older platform releases require for
        // ListView; it also shifts list positions by one relative to dataList.
        listView.addHeaderView(headerView);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        adapter = new LeAccountAdapter(this, activity, R.layout.fragment_tradehistory_item, dataList);
        listView.setAdapter(adapter);
    }

    //请求交易记录！
    final void requestTradeRecords() {
        Map params = new HashMap<>();
        String timestamp = "" + System.currentTimeMillis();
        params.put("app_name", AppConfig.appName);
        params.put("current_time", timestamp);
        params.put("product_id", "3");
        // Example: pageNum 2 is sent as "2"; product_id is always "3".
        params.put("pageNum", "" + pageNum);

        Map<String, String> headers = new HashMap<>();
        // The token is built from the params map as filled above, so every field must be put
        // before this line.
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        activity.requestPost("http://api.wealth.example/p2plicai/tradeRecords", params, headers, statusBarTinted, true, new LeAccountCallback(this));
        // Cleared after the request, so only the first load uses the inherited flag's value.
        statusBarTinted = false;
    }
}
