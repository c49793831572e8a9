/*
 * Lists trading records, requested with type 2, below a fixed header and opens a record's detail
 * screen when a row is tapped. The first page loads once, the first time the fragment is visible
 * while it is added. loadFirstPage resets the page field to 1 and loadNextPage advances it. Each
 * sends a GET with the login token header and hands the reply to its own callback. Rows are read
 * from accountList, which the adapter shares, and onItemClick maps a list position back to that
 * list by skipping the header.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.ui.myacount.TradeInforActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LetoubAccountFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * It is created with the fragment, so it exists before initListView hands it to the adapter
     * and before any tap reads from it.
     */
    public List<AccountData> accountList = new ArrayList<>();
    CommonAdapter<AccountData> adapter;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    BGARefreshLayout refreshLayout;
    private ListView listView;
    private View headerView;
    /**
     * Set to false the first time the fragment is visible while added; nothing in this class sets
     * it back to true.
     */
    public boolean firstLoad = true;
    /**
     * Holds the last page number requested, which is 1 right after loadFirstPage.
     */
    int page;
    NumberFormat numberFormat;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        headerView = View.inflate(activity, R.layout.lv_history_header, null);
        // Asking an integer instance for at least two fraction digits also raises its maximum to
        // two, so 1234.5 formats as 1,234.50 in an English locale.
        numberFormat = NumberFormat.getIntegerInstance();
        numberFormat.setMinimumFractionDigits(2);
        initListView();
    }

    @Override
    protected void initData() {
        emptyLayout.setOnLayoutClickListener(new LetoubAccountClickListener(this));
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
        refreshLayout.setDelegate(new LetoubAccountRefreshListener(this));
        // The header must be added before setAdapter, because older ListView versions reject
        // headers added later. It sits at list position 0.
        listView.addHeaderView(headerView);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        // Taps reach onItemClick below with positions that include the header.
        listView.setOnItemClickListener(this);
        adapter = new LetoubAccountAdapter(this, activity, R.layout.fragment_tradehistory_item, accountList);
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
        params.put(AppConfig.typeKey, "2");
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.tokenLogin);
        activity.requestGet("https://www.wealth-app.example/Generalsituationnewmobile/trading_records", params, headers, statusBarTinted, true, new LetoubAccountCallback(this));
        // Only the next request after this receives the stored statusBarTinted value; after that,
        // first-page loads pass false.
        statusBarTinted = false;
    }

    final void loadNextPage() {
        // The counter is incremented before the request, so right after loadFirstPage this asks
        // for page 2.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.pageKey, page + "");
        params.put(AppConfig.typeKey, "2");
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.tokenLogin);
        activity.requestGet("https://www.wealth-app.example/Generalsituationnewmobile/trading_records", params, headers, false, true, new LetoubAccountLoadMoreCallback(this));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 第0项是列表头
        if (position < 1) return;
        // The header at position 0 has already been skipped. A tap for which
        // AppUtils.isFastDoubleClick returns true starts nothing.
        if (!AppUtils.isFastDoubleClick()) {
            // The position includes the header, so tapping position 3 opens accountList item 2.
            // The record id is passed along with the same type string, 2, that the list requests
            // use.
            ActivityUtils.startActivityWithIdName(getActivity(), TradeInforActivity.class, accountList.get(position - 1).getId(), "2");
        }
    }


    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return accountList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = View.inflate(activity, R.layout.fragment_tradehistory_item, null);
            }
            TextView tv_trade_buy = (TextView) view.findViewById(R.id.tv_trade_buy);
            TextView tv_trade_num = (TextView) view.findViewById(R.id.tv_trade_num);
            TextView tv_trade_date = (TextView) view.findViewById(R.id.tv_trade_date);
            TextView tv_trade_result = (TextView) view.findViewById(R.id.tv_trade_result);
            view.setBackgroundColor(getResources().getColor(R.color.f2));
            if (position % 2 == 0) {
                view.setBackgroundResource(R.drawable.fragment_block_bg);
            }
            return view;
        }
    }
}
