/*
 * Lists the user's cash red packets: initViews builds the list and a RedPackAdapter over
 * redPacketList, and initData adds the layout manager, pull-down refresh and retry listeners, then
 * starts a refresh at once. fetchCoupons loads the packets with RedPacketLoadCallback, and
 * useCoupon redeems one by id with RedPacketActionCallback. On close, the activity starts
 * MainActivity when none is on the ActivityStack.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPacketActivity extends BaseSwipeActivity {
    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    /**
     * Null until initViews creates it, which happens just before the adapter is built on it.
     */
    List<RedPackData> redPacketList;
    BaseRecyclerAdapter<RedPackData> redPacketAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("现金红包");
        redPacketList = new ArrayList<>();
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // No load-more footer is shown; fetchCoupons sends no page parameter.
        bgaRefreshLayout.setIsShowLoadingMoreView(false);
        redPacketAdapter = new RedPackAdapter(this, activity, R.layout.item_my_redpacket, redPacketList);
        recyclerView.setAdapter(redPacketAdapter);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        bgaRefreshLayout.setPullDownRefreshEnable(true);
        bgaRefreshLayout.setDelegate(new RedPacketRefreshListener(this));
        emptyLayout.setOnClickListener(new RedPacketRetryListener(this));

        if (bgaRefreshLayout != null) {
            // Starts the refresh as soon as the screen opens instead of waiting for a pull;
            // clearing statusBarTinted afterwards makes every later fetchCoupons pass false for
            // that argument.
            bgaRefreshLayout.beginRefreshing();
            statusBarTinted = false;
        }
    }

    // 获取 红包列表
    public void fetchCoupons() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("a", "a");
        requestPost("https://api.finhub.example/p2plicaiCenter/myCoupon", dataMap, AppUtils.buildRequestParams(dataMap),
                statusBarTinted, false, new RedPacketLoadCallback(this));
    }

    // 使用红包
    void useCoupon(String id) {
        Map<String, String> dataMap = new HashMap<>();
        // The packet's id is the only key sent, and it goes through AppUtils.buildRequestParams
        // like the list request.
        dataMap.put("id", id);
        requestPost("https://api.finhub.example/p2plicaiCenter/useFxCoupon", dataMap, AppUtils.buildRequestParams
                (dataMap), true, false, new RedPacketActionCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing this screen starts MainActivity when the ActivityStack holds none, so the user
        // does not end up without the main screen.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
