/*
 * Shows the red-packet reminder list: initViews sets up the refresh layout and a linear list
 * backed by warnList, and initData wires pull-down refresh and a tap-to-retry empty layout to
 * listener objects that hold this activity. fetchWarnList posts the request and hands the reply to
 * RedPackWarnRequestCallback, while showWarnList sorts a result with RedWarnComparator and then
 * either redraws the list or shows the no-data state.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.RedWarnData;
import com.taldeza.manage.ui.myacount.fragment.RedWarnComparator;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackWarnActivity extends BaseSwipeActivity {
    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    /**
     * Handed to RedPackWarnAdapter in initViews; showWarnList only notifies the adapter and never
     * assigns this field.
     */
    List<RedWarnData> warnList = new ArrayList<>();

    BaseRecyclerAdapter warnAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("红包提醒");
        fetchWarnList();

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        warnAdapter = new RedPackWarnAdapter(this, activity, R.layout.item_my_syswarn, warnList);
        recyclerView.setAdapter(warnAdapter);
    }

    @Override
    protected void initData() {
        bgaRefreshLayout.setPullDownRefreshEnable(animated);
        bgaRefreshLayout.setDelegate(new RedPackWarnRefreshListener(this));
        emptyLayout.setOnClickListener(new RedPackWarnRetryClickListener(this));
    }

    // 获取消息提醒列表
    final void fetchWarnList() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("a", "a");
        activity.requestPost("https://api.finhub.example/p2plicainotice/receive", dataMap, AppUtils.buildRequestParams(dataMap),
                statusBarTinted, true, new RedPackWarnRequestCallback(this));
        // Only the first call passes the inherited statusBarTinted value through; clearing it here
        // makes every later fetchWarnList pass false for that argument.
        statusBarTinted = false;
    }

    // 获取最近的消息提醒
    final void fetchRecentWarn() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("a", "a");
        // Passes false where fetchWarnList passes statusBarTinted, and its reply goes to
        // RedPackWarnExpireRequestCallback, not to showWarnList.
        activity.requestPost("https://api.finhub.example/p2plicainotice/recent", dataMap, AppUtils.buildRequestParams(dataMap),
                false, true, new RedPackWarnExpireRequestCallback(this));
    }

    void showWarnList(List<RedWarnData> datasList) {
        // Sorts the given list in place before any check, so an empty list passes through
        // unchanged.
        Collections.sort(datasList, new RedWarnComparator());
        // An empty result leaves pull-down refresh off the next time initData runs, and shows the
        // empty layout with NODATA instead of the list.
        animated = datasList.size() != 0;
        if (datasList.isEmpty()) {
            emptyLayout.setNoDataContent("还没有任何消息提醒");
            emptyLayout.setErrorImag(R.drawable.my_no_redpack);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            warnAdapter.notifyDataSetChanged();
        }
    }
}
