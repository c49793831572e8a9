/*
 * Shows the user's investment list for the state taken from the fragment arguments, in a vertical
 * RecyclerView with a divider decoration. initData gives the refresh layout its holder and
 * delegate, then starts a refresh. loadData posts the state and the current page and hands the
 * reply to DirectListCallback. checkBind posts a loan id with the app name and gives the bid id to
 * RedirectCallback, which receives that reply.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DirectInvestData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DividerItemDecoration;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDirectFragment extends BaseFragment {


    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;

    List<DirectInvestData> investList = new ArrayList<>();
    /**
     * This is the page loadData sends. It starts at 1, and loadData itself never changes it.
     */
    int page=1;
    /**
     * The argument value sent as the type parameter; it defaults to 1 when the key is absent.
     */
    private String state;
    BaseRecyclerAdapter<DirectInvestData> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        titleBar.setVisibility(View.GONE);
        // getArguments() returns null when the fragment was created without a Bundle, so arguments
        // must be set before this runs.
        state = getArguments().getString("state","1");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built over investList itself, not over a copy.
        adapter = new DirectInvestAdapter(this, activity, R.layout.item_my_direct, investList);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1, 16.0F, R.color.sysbackground, true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DirectItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The holder and delegate are set first, before a refresh is started below.
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new DirectRefreshListener(this));
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
            // loadData passes whatever this flag holds when it runs, and here it is cleared right
            // after the refresh begins.
            statusBarTinted = false;
        }
        errorLayout.setOnLayoutClickListener(new DirectRetryClickListener(this));
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", state);
        params.put("page", String.valueOf(page));
        activity.requestPost("https://api.loan-portal.example/auth/myInvestList", params, AppUtils.buildRequestParams(params), statusBarTinted, true, new DirectListCallback(this));
    }

    public void checkBind(String bidId,String loanId) {
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a null loanId into the text null.
        map.put("loan_id", loanId + "");
        map.put("app_name", AppConfig.appName);
        // The bidId is not sent; it travels inside RedirectCallback for use with the reply.
        activity.requestPost("https://api.wealth-app.example/cpas/is_bind?terminalType=4", map, AppUtils.buildRequestParams(map), false, false, new RedirectCallback(this,bidId));
    }

}
