/*
 * List screen for account trade records. initViews inflates the list header, creates the records
 * list and calls initListView, which wires the list, the refresh layout and the adapter and
 * requests the first page. initData sets the title and a retry handler. The package-visible page
 * field and loadRecords are shared with the refresh and retry listeners, and tapping a row opens
 * TradeInforActivity for the record under it.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @className: TraderecAccounActivity
 * @packageName: com.taldeza.manage.ui.myacount
 * @description: 存管前交易记录
 */

public class TraderecAccounActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    private View headerView;

    CommonAdapter<AccountData> adapter;
    public List<AccountData> records;

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    /**
     * Unlike titleBar and emptyLayout, refreshLayout and listView are looked up by hand in
     * initListView.
     */
    BGARefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Starts at 1 and is sent as-is to the server in loadRecords.
     */
    int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        // Inflated without a parent and added as the list header, which shifts every row position
        // by one.
        headerView = View.inflate(activity, R.layout.lv_history_header, null);
        // Must exist before initListView, which gives this same list to the adapter.
        records = new ArrayList<>();
        initListView();

    }

    @Override
    protected void initData() {
        titleBar.setTitle("存管前账户交易记录");
        titleBar.setVisibility(View.VISIBLE);
        emptyLayout.setOnLayoutClickListener(new TraderecAccountRetryClickListener(this));
    }

    private void initListView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // Added before setAdapter, which older Android versions require for header views.
        listView.addHeaderView(headerView);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new TraderecAccountRefreshListener(this));

        adapter = new TradeRecordAdapter(this, activity, R.layout.fragment_tradehistory_item, records);
        listView.setAdapter(adapter);
        // The first request goes out as soon as the list is set up, using page 1.
        loadRecords();
    }

    final void loadRecords() {
        Map params = new HashMap();
        // Both values are sent as strings, and type is always 1 for this screen.
        params.put(AppConfig.KEY_PAGE, page + "");
        params.put(AppConfig.KEY_TYPE, 1 + "");
        Map headers = new HashMap();
        headers.put("token", AppConfig.tokenLogin);
        // Passes the current statusBarTinted value and then clears it, so later calls pass false
        // unless it is set again.
        requestGet("https://api.example/Generalsituationnewmobile/trading_records",
                params, headers, statusBarTinted, true, new TradeRecordCallback(this));
        statusBarTinted = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) return; //当位置是0（头布局）的时候，不执行点击事件
        if (AppUtils.isFastDoubleClick()) return;
        // position - 1 removes the header offset: the first record has position 1 and maps to
        // records.get(0). "1" is passed together with that record's id.
        ActivityUtils.startActivityWithIdName(activity, TradeInforActivity.class, records.get(position - 1).getId(), "1");
    }
}
