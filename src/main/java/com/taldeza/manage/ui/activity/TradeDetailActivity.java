/*
 * Displays a list of AccountData trade entries passed in through the "list" intent extra, inside a
 * pull-to-refresh layout with a toolbar titled "交易明细". initViews reads the list before initList
 * builds TradeDetailAdapter from it, so the adapter receives the list rather than null. initList
 * sets the refresh view holder and RefreshDelegate on BGARefreshLayout. initListeners then sets
 * the title and attaches the back handler.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;

import java.util.List;

public class TradeDetailActivity extends BaseSwipeActivity {
    private View toolbarView;
    private TextView toolbarText;
    BGARefreshLayout refreshLayout;
    private ListView listView;
    public List<AccountData> accountList;
    CommonAdapter<AccountData> listAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.include_listview);
        // The extra is cast to List<AccountData> without a check; a missing extra leaves
        // accountList null when the adapter is built.
        accountList = (List<AccountData>) getIntent().getSerializableExtra("list");
        toolbarView = findViewById(R.id.ToolbarView);
        toolbarText = (TextView) findViewById(R.id.toolbar_text);
        toolbarView.setVisibility(View.VISIBLE);
        initList();
    }

    @Override
    protected void initListeners() {
        toolbarText.setText("交易明细");
        findViewById(R.id.toolbar_back).setOnClickListener(new BackClickListener2(this));
    }

    private void initList() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.listview);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new RefreshDelegate(this));
        listAdapter = new TradeDetailAdapter(this, activity, R.layout.fragment_tradedetail_item, accountList);
        listView.setAdapter(listAdapter);
    }
}
