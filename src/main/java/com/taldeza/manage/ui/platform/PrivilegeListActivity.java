/*
 * Shows a platform's direct-investment loans in a paged list. initViews reads the platform id from
 * the "key" extra, the same extra that PlatformHomeActivity passes its platform id in, and sets up
 * the header, title and empty-view listener. initData attaches the refresh delegate, header and
 * adapter, then calls loadLoans. loadLoans posts a signed page request whose response goes to
 * PrivilegeListCallback, and tapping a row opens the loan's detail screen.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.InterPrivilegeListAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 平台直投加息列表
 */
public class PrivilegeListActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {


    /**
     * Assigned by the view binder; both fields are null until binding runs.
     */
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    private ListView listView;

    BGARefreshLayout refreshLayout;
    private View headerView;
    InterPrivilegeListAdapter adapter;

    /**
     * Loan rows shown by the adapter; row i of the list maps to index i - 1 because the header
     * takes position 0.
     */
    List<InterPriceData> items = new ArrayList<>();

    /**
     * Sent as pn in loadLoans; package-visible so the other classes of this screen can read and
     * change it.
     */
    int pageNumber = 1;
    /**
     * Sent as rn, so each page asks for 10 loans.
     */
    private int pageSize = 10;
    private String platformId = "";

    @Override
    protected void initViews() {
        platformId = getIntent().getStringExtra("key");
        // The header is inflated here, but it is only attached in initData, before setAdapter.
        headerView = View.inflate(activity, R.layout.header_checkfunds_layout, null);
        ((TextView) headerView.findViewById(R.id.iv_palt_list_tag)).setText("平台直投加息列表");
        listView = (ListView) findView(R.id.listview);
        refreshLayout = findView(R.id.refreshLayout);
        titleBar.setTitle("直投加息");
        titleBar.setVisibility(View.VISIBLE);

        emptyLayout.setOnLayoutClickListener(new PrivilegeListClickListener(this));

    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setPullDownRefreshEnable(false);
        // Pull-down refresh is turned off, so paging is left to the delegate.
        refreshLayout.setDelegate(new PrivilegeListRefreshDelegate(this));

        listView.addHeaderView(headerView);
        adapter = new InterPrivilegeListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadLoans();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Rapid repeat taps are ignored so the detail screen is not opened twice.
            if (!AppUtils.isFastDoubleClick()) {
                // position - 1 skips the header; a tap on the header gives index -1, which throws
                // and is caught below.
                ActivityUtils.startActivityWithLoanInfo(activity, ManageDetailsActivity.class, items.get(position - 1).getId(), items.get(position - 1).getLoan_info());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadLoans() {
        String urlStr = "https://api.finance.example/cpas/loanList";
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();

        params.put("pn", String.valueOf(pageNumber));
        params.put("terminal_type", AppConfig.terminalType);
        params.put("app_name", AppConfig.appName);
        params.put("rn", String.valueOf(pageSize));
        params.put("pid", platformId);
        // The token is computed after every parameter has been added, so the signature covers the
        // page, size and platform id.
        headers.put("token", AppUtils.buildSignature(params));

        // The terminalType query value is outside the signed parameter map.
        requestPost(urlStr + "?terminalType=4", params, headers, statusBarTinted, false, new PrivilegeListCallback(this));
    }

}
