/*
 * Lists the account transaction records from before custody, in a pull-to-refresh ListView with a
 * header row. onInit inflates the header and creates the shared accountList before initViews,
 * because the adapter wraps that list. initViews wires the list, the refresh delegate and the
 * RecordAdapter, then calls loadData. loadData posts the current pageIndex with type "1" to the
 * trading_records endpoint and hands the response to RecordsCallback. Tapping a row opens
 * TradeInforActivity for that record's id.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存管前账户交易记录
 */
public class TraderecAccounActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {
    CommonAdapter<AccountData> adapter;
    BGARefreshLayout refreshLayout;
    ListView listView;
    TextView emptyView;
    /**
     * Starts at 0, the default for an int field, and is sent as the page parameter on each load.
     */
    int pageIndex;
    public List<AccountData> accountList;
    private View headerView;
    private TextView toolbarTitle;
    private View toolbarView;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.include_listview);
        headerView = View.inflate(context, R.layout.lv_history_header, null);
        // Created here so the adapter built in initViews and the item-click lookup both work on
        // the same list instance.
        accountList = new ArrayList<>();
        toolbarView = findViewById(R.id.ToolbarView);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_text);
        toolbarView.setVisibility(View.VISIBLE);
        initViews();
    }

    @Override
    protected void initListeners() {
        toolbarTitle.setText("存管前账户交易记录");
        findViewById(R.id.toolbar_back).setOnClickListener(new TraderecBackClickListener(this));
    }

    private void initViews() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.listview);
        emptyView = (TextView) findView(R.id.emity_view);
        listView.setOnItemClickListener(this);
        // The header is added before setAdapter, as older ListView versions require. It occupies
        // position 0, which is why clicks are offset by one.
        listView.addHeaderView(headerView);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new RecordRefreshDelegate(this));
        adapter = new RecordAdapter(this, context, R.layout.fragment_tradehistory_item, accountList);
        listView.setAdapter(adapter);
        loadData();
    }

    final void loadData() {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as text; for example, pageIndex 0 is sent as "0".
        params.put(AppConfig.KEY_PAGE, pageIndex + "");
        params.put(AppConfig.KEY_TYPE, "1");

        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.TOKEN);

        httpRequest("https://www.wealth-app.example/Generalsituationnewmobile/trading_records", params, headers, true, true, new RecordsCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header. For instance, position 3 maps to accountList.get(2), and its
        // id is passed with the type "1".
        if (position >= 1) {
            IntentUtils.startActivityWithIdAndName(context, TradeInforActivity.class, accountList.get(position - 1).getId(), "1");
        }
    }


}
