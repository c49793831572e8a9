/*
 * Shows the user's coupon list in a RecyclerView with pull-down refresh and no load-more view, and
 * lets a coupon be used by its id. initViews creates the list and the adapter. initData adds the
 * layout manager, the refresh delegate and a click listener on the empty layout, then starts a
 * refresh. loadCoupons and useCoupon each post one parameter and route the reply to their own
 * callback. When the view is destroyed, the main screen is started if ActivityStack no longer
 * holds it.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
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

/**
 * 我的优惠券列表
 */
public class RedPacketFragment extends BaseFragment {

    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    /**
     * It is created in initViews and shared with the adapter.
     */
    List<RedPackData> couponList;
    BaseRecyclerAdapter<RedPackData> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mToolBar.setVisibility(View.GONE);
        couponList = new ArrayList<>();
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // There is no load-more footer, and loadCoupons sends no page number.
        bgaRefreshLayout.setIsShowLoadingMoreView(false);
        adapter = new RedPacketAdapter(this, activity, R.layout.item_my_redpacket, couponList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The layout manager is set here, after initViews has already set the adapter;
        // RecyclerView lays out no items until it has one.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bgaRefreshLayout.setPullDownRefreshEnable(true);
        bgaRefreshLayout.setDelegate(new RedPacketRefreshListener(this));
        emptyLayout.setOnClickListener(new RedPacketRetryClickListener(this));
        if (bgaRefreshLayout != null) {
            bgaRefreshLayout.beginRefreshing();
            // loadCoupons passes whatever this flag holds when it runs, and here it is cleared
            // right after the refresh begins.
            statusBarTinted = false;
        }
    }

    public void loadCoupons() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        activity.requestPost("https://api.wealth-app.example/p2plicaiCenter/myCoupon", params, AppUtils.buildRequestParams(params), statusBarTinted, false, new RedPacketListCallback(this));
    }

    /**
     * 使用优惠券
     */
    void useCoupon(String couponId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", couponId);
        // Unlike loadCoupons, this passes true as the first flag, and the reply goes to
        // RedPacketActionCallback.
        activity.requestPost("https://api.wealth-app.example/p2plicaiCenter/useFxCoupon", params, AppUtils.buildRequestParams(params), true, false, new RedPacketActionCallback(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 主界面不在栈中时启动主界面
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            // This runs after super.onDestroyView and starts MainActivity from this fragment's
            // activity only when ActivityStack returns null for it. A second copy is not started
            // while one is held there.
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
