/*
 * Shows a paged list of trading records, requested with type 4, below a fixed header row. The
 * first page is fetched once, the first time the fragment becomes visible while it is added.
 * Paging state lives in the page field: loadFirstPage resets it to 1 and loadNextPage advances it.
 * Each sends a GET that carries the login token as a header and passes the reply to its own
 * callback object. The rows are read from dataList, which the adapter shares.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.LedingsaveData;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeDingSaveFragment extends BaseFragment {

    /**
     * It is created in initViews before initListView, because the adapter is built over this same
     * list instance.
     */
    public List<LedingsaveData> dataList;
    CommonAdapter<LedingsaveData> adapter;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    BGARefreshLayout refreshLayout;
    private ListView listView;
    private View headerView;
    public boolean firstLoad = true;
    int page;
    /**
     * Asking an integer instance for at least two fraction digits also raises its maximum to two,
     * so 1234.5 formats as 1,234.50 in an English locale.
     */
    NumberFormat numberFormat;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        headerView = View.inflate(activity, R.layout.lv_history_header, null);
        dataList = new ArrayList<>();
        numberFormat = NumberFormat.getIntegerInstance();
        numberFormat.setMinimumFractionDigits(2);
        initListView();
    }

    @Override
    protected void initData() {

        emptyLayout.setOnLayoutClickListener(new LeDingSaveClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 首次可见时加载第一页
        if (isAdded() && isVisibleToUser && firstLoad) {
            // The flag is cleared before the request, so later visibility changes never reload. If
            // the fragment is not yet added, the flag stays set and nothing is requested.
            firstLoad = false;
            loadFirstPage();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化ListView相关UI
     */
    private void initListView() {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        listView = (ListView) rootView.findViewById(R.id.listview);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new LeDingSaveRefreshListener(this));
        // The header is added before setAdapter because older ListView versions reject headers
        // added later. It takes list position 0, which shifts every row down by one.
        listView.addHeaderView(headerView);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        adapter = new LeDingSaveAdapter(this, activity, R.layout.fragment_tradehistory_item, dataList);
        listView.setAdapter(adapter);
    }

    /**
     * 加载第一页
     */
    final void loadFirstPage() {
        // Paging restarts at 1, and loadNextPage counts up from this value.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.pageKey, page + "");
        params.put(AppConfig.typeKey, "4");
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.tokenLogin);
        activity.requestGet("https://www.wealth-app.example/Generalsituationnewmobile/trading_records", params, headers, statusBarTinted, true, new LeDingSaveCallback(this));
        // Only the next request after this receives the stored statusBarTinted value. Once it is
        // cleared here, later first-page loads pass false.
        statusBarTinted = false;
    }

    final void loadNextPage() {
        // The counter is incremented before the request, so right after loadFirstPage this asks
        // for page 2.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.pageKey, page + "");
        params.put(AppConfig.typeKey, "4");
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.tokenLogin);
        activity.requestGet("https://www.wealth-app.example/Generalsituationnewmobile/trading_records", params, headers, false, true, new LeDingSaveLoadMoreCallback(this));
    }

}
