/*
 * Shows a pull-to-refresh list of funds for one company, whose name arrives as the intent extra
 * "key" and also titles the toolbar. setupContent loads the layout and finds the views.
 * initListeners then wires them, adds a header row, attaches an adapter over fundList and starts
 * the first request. The request sends the app name, a timestamp and the company name with a token
 * signed from those parameters, and hands the reply to FundsCallback. Tapping a row opens
 * DetailsActivity for that fund's id.
 */
package com.taldeza.manage.ui.platmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.FundDate;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFundsActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.ToolbarView)
    View mToolbarView;
    private View headerView;
    private ListView listView;

    private TextView titleView;
    BGARefreshLayout refreshLayout;
    List<FundDate> fundList;
    List<FundDate> initialFundList = new ArrayList<>();
    CommonAdapter<FundDate> adapter;

    private String companyName;

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.include_listview);
        // Fills @Bind fields such as mToolbarView; it must follow setContentView so that the
        // toolbar view exists to be found.
        ButterKnife.bind(this);
        fundList = new ArrayList<>();
        companyName = getIntent().getStringExtra("key");
        titleView = (TextView) findViewById(R.id.toolbar_text);
        titleView.setText(companyName);
        headerView = View.inflate(mContext, R.layout.header_checkfunds_layout, null);
        listView = findView(R.id.listview);
        refreshLayout = findView(R.id.refreshLayout);
        mToolbarView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.toolbar_back).setOnClickListener(new BackClickListener(this));
        refreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        refreshLayout.setDelegate(new RefreshDelegate(this));
        // The header is added before setAdapter; on older platform versions, adding a header after
        // an adapter is set throws.
        listView.addHeaderView(headerView);
        adapter = new FundsAdapter(this, mContext, R.layout.item_checkfunds_layout, fundList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        requestFunds();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position 0 is the header, so the list index is position minus one. A tap on the
            // header gives index -1, and that exception is caught and printed.
            IntentUtils.startActivity(mContext, DetailsActivity.class, fundList.get(position - 1).getId(), "理财基金", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void  requestFunds() {
        Map<String, String> map = new HashMap<>();
        String timeStamp = System.currentTimeMillis() + "";
        map.put("app_name", AppConfig.appName);
        map.put("current_time", timeStamp);
        map.put("company_name", companyName);
        Map<String, String> head = new HashMap<>();
        // The token is computed from the map as it stands at this point, so every parameter is put
        // in before signing. The same map is then sent as the request parameters.
        head.put("token", SignUtils.sign(map));
        String url = "https://api.lending-app.example/p2plicai/plat_funds?terminalType=4";
        sendRequest(url, map, head, true, true, new FundsCallback(this));
    }


}
