/*
 * Shows one status tab of the user's trades as a ListView with an info header, paged by pn. The
 * status comes from the key argument and decides when the first load runs: status "1" loads in
 * initViews, other statuses wait until the tab first becomes visible, and a host pageKey of "6"
 * changes this.
 */
package com.taldeza.manage.ui.privilege;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.TradesData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class FinishPrivilegeFragment extends BaseFragment {

    public BGARefreshLayout refreshLayout;
    private ListView listView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    TextView tvInfor;
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    CommonAdapter<TradesData> adapter;
    List<TradesData> tradesList;
    int pageNum = 1;
    String status;
    /**
     * Cleared by the first visible hint that arrives after the view exists, so later visibility
     * changes never reload.
     */
    public boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        titleBar.setVisibility(View.GONE);
        tradesList = new ArrayList<>();
        // "1" applies when the key argument is absent; getArguments must be non-null, so the
        // fragment needs an arguments bundle.
        status = getArguments().getString("key", "1");
        initHeaderAndList();
        // The host must be a SunkPlatformActivity or this cast throws. With pageKey "6", the first
        // request uses the argument's status and only then does status become "2"; e.g. key "1"
        // loads status 1 now, then status 2 on first visibility, since status no longer equals
        // "1".
        if ("6".equals(((SunkPlatformActivity) getActivity()).pageKey)) {
            loadTrades();
            status = "2";
        } else {
            if (status.equals("1")) {
                loadTrades();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        // Hints arriving before rootView exists are ignored and leave firstLoad set, so the load
        // waits for a later visible hint.
        if (rootView != null && isUserVisible) {
            if (firstLoad) {
                firstLoad = false;
                // A status of "1" here was already loaded in initViews.
                if (!status.equals("1")) {
                    loadTrades();
                }
            }
        }
        super.setUserVisibleHint(isUserVisible);
    }

    private void initHeaderAndList() {
        final View header = View.inflate(activity, R.layout.header_sunkplatform_fragment, null);
        tvInfor = (TextView) header.findViewById(R.id.tv_sunpf_infor);
        listView = (ListView) findView(R.id.listview);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new FinishPrivilegeRefreshListener(this));

        // ListView before API 19 accepts header views only before setAdapter, so the header goes
        // in first; it also shifts row positions by one.
        listView.addHeaderView(header);
        adapter = new TradesAdapter(this, activity, R.layout.item_sunk_platform, tradesList);
        listView.setAdapter(adapter);
    }

    final void loadTrades() {
        Map<String, String> params = new Hashtable<>();
        params.put("app_name", AppConfig.appName);
        params.put("status", status);
        params.put("pn", pageNum + "");
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // status and pn are put before signing so both are covered by the token.
        headers.put("token", AppUtils.buildSignature(params));
        // Requests go through the host activity's requestPost; after this call statusBarTinted is
        // cleared so later pages pass false.
        activity.requestPost("https://api.lendhub.example/cpas/myTradesList?terminalType=4", params, headers, statusBarTinted, true, new FinishPrivilegeListCallback(this));
        statusBarTinted = false;
    }
}
