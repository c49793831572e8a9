/*
 * Shows a paged list of notices whose kind comes from the int extra "id". The kind picks both the
 * title and the endpoint, and loadData posts the current page number and hands the reply to
 * SystemWarnListCallback, built with this activity. initViews sets the title, starts the first
 * load and shows warnList through SystemWarnAdapter. initData routes pull-to-refresh and clicks on
 * the empty layout to listeners that also receive this activity.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.SystemWarnData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 系统通知的Activity
 */
public class SystemWarnActivity extends BaseSwipeActivity {
    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    // 13: 系统通知, 14: 理财公告
    int warnType;

    int page = 1;
    BaseRecyclerAdapter adapter;
    List<SystemWarnData> warnList = new ArrayList<>();
    List<SystemWarnData> cachedWarnList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which matches neither kind, so the title is left unset here and
        // loadData keeps an empty url.
        warnType = getIntent().getIntExtra("id", 0);
        if (13 == warnType) {
            mToolBar.setTitle("系统通知");
        } else if (14 == warnType) {
            mToolBar.setTitle("理财公告");
        }
        // The request is sent before the adapter exists; warnList already exists from its
        // initializer, and the adapter is given that same list object.
        loadData();
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SystemWarnAdapter(this, activity, R.layout.item_my_syswarn, warnList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        bgaRefreshLayout.setPullDownRefreshEnable(animated);
        bgaRefreshLayout.setDelegate(new SystemWarnRefreshListener(this));
        emptyLayout.setOnClickListener(new SystemWarnReloadClickListener(this));
    }

    final void loadData() {
        // For any warnType other than 13 or 14 the url stays empty and the post is still made.
        String url = "";
        if (13 == warnType) {
            url = "http://api.notice-portal.example/notice/system";
        } else if (14 == warnType) {
            url = "http://api.wealth-hub.example/p2plicainotice/system";
        }
        Map<String, String> map = new HashMap<>();
        // Only the page number is sent, for example page 1 becomes "1". buildRequestParams is
        // given the same map.
        map.put("page", String.valueOf(page));
        activity.requestPost(url, map, AppUtils.buildRequestParams(map),
                statusBarTinted, true, new SystemWarnListCallback(this));
        // statusBarTinted applies to the first request only; every later load, including refresh and
        // retry, passes false.
        statusBarTinted = false;
    }
}
