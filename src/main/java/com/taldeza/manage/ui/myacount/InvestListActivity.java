/*
 * Lists a user's investment records in a recycler view, with the user id taken from the launching
 * intent's "key" extra. initViews sets the title, refresh header, layout manager and an
 * InvestListAdapter over the shared investList. initData disables pull-down refresh, hooks a retry
 * click on the empty layout and calls loadInvestList. loadInvestList posts the id as "uid" and
 * hands the reply to InvestListCallback, which receives this activity.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DynamicInvestData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态详情 - 投资清单
 */
public class InvestListActivity extends BaseSwipeActivity {

    @Bind(R.id.toolBar)
    TitleBar mToolBar;
    @Bind(R.id.title_bar)
    TitleBar title_bar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    private String userId;
    BaseRecyclerAdapter adapter;

    List<DynamicInvestData> investList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_invest;
    }

    @Override
    protected void initViews() {

        mToolBar.setTitle("投资清单");
        // The layout holds a second title bar, which is hidden so only toolBar shows.
        title_bar.setVisibility(View.GONE);

        userId = getIntent().getStringExtra("key");

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InvestListAdapter(this, activity, R.layout.item_invite_list, investList);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {

        // With pull-down disabled, the list is reloaded only through loadInvestList, for example
        // from the empty layout's retry click.
        bgaRefreshLayout.setPullDownRefreshEnable(false);

        emptyLayout.setOnLayoutClickListener(new InvestListRetryClickListener(this));

        loadInvestList();
    }

    public void loadInvestList() {

        // A null or empty id shows a toast and sends no request.
        if (TextUtils.isEmpty(userId)) {
            showToast("id不存在");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        Map<String, String> paramsStr = AppUtils.buildRequestParams(params);

        requestPost("http://api.wealth-portal.example/invest/getInvestPlatform", params, paramsStr, true, true,
                new InvestListCallback(this));

    }


}
