/*
 * Shows the account's trade history in a paged list below a header row. initViews prepares the
 * list, adapter and refresh layout and starts the first load. Each later load sends keys from the
 * last loaded record so the next page follows it. The load callback, refresh delegate, click
 * listeners and adapter are separate classes that work on this fragment's trades list and index.
 * Tapping a record opens its details.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.NewAccountData;
import com.taldeza.manage.config.AppConfig;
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

/**
 * 账户记录
 */
public class AccountFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.trade_rec)
    TextView trade_rec;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    List<NewAccountData> trades;
    private ListView listView;
    private View headerView;
    BGARefreshLayout refreshLayout;

    CommonAdapter<NewAccountData> adapter;
    NumberFormat numberFormat;
    String index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initViews() {
        headerView = View.inflate(activity, R.layout.lv_history_header, null);
        trades = new ArrayList<>();
        // Raising the minimum fraction digits above the integer instance's maximum of zero also
        // raises the maximum, so values format with exactly two decimals.
        numberFormat = NumberFormat.getIntegerInstance();
        numberFormat.setMinimumFractionDigits(2);
        initListView();
    }

    @Override
    protected void initData() {
        trade_rec.setOnClickListener(new OpenTradeRecordListener(this));
        emptyLayout.setOnLayoutClickListener(new AccountClickListener(this));
    }


    private void initListView() {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        listView = (ListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        // The header takes list position 0, so each list position is one more than the matching
        // index in trades.
        listView.addHeaderView(headerView);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new AccountRefreshListener(this));
        adapter = new AccountAdapter(this, activity, R.layout.fragment_tradehistory_item, trades);
        listView.setAdapter(adapter);
        loadTradeHistory();
    }

    final void loadTradeHistory() {
        Map<String, String> params = new HashMap<>();
        // With no records loaded the request has no paging parameters and fetches the first page.
        // Otherwise the last record's inpd, reld, inpt and trnn, plus index, mark where the next
        // page starts.
        if (trades != null && trades.size() > 0) {
            params.put("inpd", trades.get(trades.size() - 1).getHS_INPD());
            params.put("reld", trades.get(trades.size() - 1).getHS_RELD());
            params.put("inpt", trades.get(trades.size() - 1).getHS_INPT());
            params.put("trnn", trades.get(trades.size() - 1).getHS_TRNN());
            params.put("ind", index);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.tokenLogin);
        // The current statusBarTinted value goes with this request and is then cleared, so every
        // later load passes false.
        activity.requestGet("https://www.sample-site.example/Generalsituationnewmobile/tradelist", params, headers, statusBarTinted, true, new AccountLoadCallback(this));
        statusBarTinted = false;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored; position 1 maps to trades index 0.
        if (position >= 1 && !AppUtils.isFastDoubleClick()) {
            NewAccountData da = trades.get(position - 1);
            ActivityUtils.startActivityWithSerializable(activity, TradeInforActivity.class, da);
        }
    }
}
