/*
 * Shows the user's trade reminders as a paged list. loadData posts the current page to one fixed
 * endpoint and passes TradeListCallback, built with this activity, to handle the reply. initViews
 * sets the title, starts the first load, records an analytics event and shows tradeWarnList
 * through TradeWarnAdapter. initData routes pull-to-refresh and empty-layout clicks to listeners
 * given this activity. When the screen is destroyed, MainActivity is started if the activity stack
 * holds none.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.TradeWarnData;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 我的交易提醒
 */
public class TradeActivity extends BaseSwipeActivity {
    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    /**
     * Starts at 1 and is the only parameter loadData sends.
     */
    int page = 1;
    boolean hasMore;

    BaseRecyclerAdapter adapter;
    List<TradeWarnData> tradeWarnList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("交易提醒");
        // The first request goes out before the adapter is attached; tradeWarnList already exists
        // from its initializer and is the list the adapter shows.
        loadData();
        // The event is recorded once per creation of the views, not on each page load.
        MobclickAgent.onEvent(activity, "intoMessageCommentActivityEvent");
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TradeWarnAdapter(this,activity, R.layout.item_trade_warn, tradeWarnList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        bgaRefreshLayout.setPullDownRefreshEnable(animated);
        bgaRefreshLayout.setDelegate(new TradeRefreshListener(this));
        emptyLayout.setOnClickListener(new TradeRetryClickListener(this));
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        // Example: with page at 2 the body carries "2". The same map also goes through
        // buildRequestParams.
        map.put("page", String.valueOf(page));
        activity.requestPost("http://api.wealth-hub.example/p2plicainotice/trade", map, AppUtils.buildRequestParams(map),
                statusBarTinted, true, new TradeListCallback(this));
        // Only the first request passes the base class statusBarTinted value; later pages and
        // refreshes pass false.
        statusBarTinted = false;
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first, and only then is the stack checked for MainActivity.
        super.onDestroy();
        //判断堆栈中是否存在mainActivity
        //如不存在，则启动;
        //如存在，那么不会再次启动
        //也就是实现了单例模式的原理
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
