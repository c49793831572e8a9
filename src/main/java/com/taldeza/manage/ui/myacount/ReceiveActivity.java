/*
 * Shows the recent receivables list. initViews hides the title_bar bar, sets the title on toolBar,
 * creates receiveList, sends a GET request, and attaches a ReceiveAdapter over receiveList. The
 * results go to a ReceiveRequestCallback built with this activity. There is no pull-to-refresh on
 * this screen; a retry comes only from tapping the error layout.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.RecentGetData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveActivity extends BaseSwipeActivity {

    @Bind(R.id.toolBar)
    TitleBar mToolBar;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    BaseRecyclerAdapter receiveAdapter;
    /**
     * Created in initViews before the request and the adapter, so both work on the same instance.
     */
    List<RecentGetData> receiveList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive;
    }

    @Override
    protected void initViews() {
        // The layout holds two TitleBars; only toolBar stays visible and gets the title.
        mTitleBar.setVisibility(View.GONE);
        mToolBar.setTitle("近期待收");
        receiveList = new ArrayList<>();
        loadReceived();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        receiveAdapter = new ReceiveAdapter(this, activity, R.layout.item_myfrg_receive, receiveList);
        recyclerView.setAdapter(receiveAdapter);
    }

    @Override
    protected void initData() {
        emptyLayout.setOnClickListener(new ReceiveRetryClickListener(this));
    }

    /**
     * statusBarTinted is handled as in the other list screens: it is passed once and then reset to
     * false.
     */
    final void loadReceived() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");

        // This is a GET request, and it passes false in the slot where the other screens pass
        // true.
        activity.requestGet("https://api.invest-site.example/p2plicaiCenter/recentReceived", params, AppUtils.buildRequestParams(params), statusBarTinted, false, new ReceiveRequestCallback(this));

        statusBarTinted = false;
    }

}
