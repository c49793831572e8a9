/*
 * Lists the user's cash coupons page by page and posts a cashing request for a single coupon
 * serial. initData ties the refresh layout and CashCouponAdapter to cashCouponList, which
 * initViews must create first, and starts a refresh. loadCashCoupons fetches the page in pageNum
 * and requestCashing sends one serial, each with its own callback. On destroy it opens
 * MainActivity when ActivityStack holds none.
 */
package com.taldeza.manage.ui.privilege;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.CashCouponData;
import com.taldeza.manage.config.AppConfig;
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

public class CashCoupenActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    List<CashCouponData> cashCouponList;
    BaseRecyclerAdapter adapter;
    /**
     * Starts at 1 and is sent as the pn parameter on every list request.
     */
    int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("直投红包");
        cashCouponList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // Load-more is shown because this list is paged through pn.
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        bgaRefreshLayout.setDelegate(new CashCoupenRefreshListener(this));
        adapter = new CashCouponAdapter(this, this, R.layout.item_my_redpacket, cashCouponList);
        recyclerView.setAdapter(adapter);

        if (bgaRefreshLayout != null) {
            // The first load starts as a refresh of the layout rather than a direct request, and
            // statusBarTinted is cleared right after.
            bgaRefreshLayout.beginRefreshing();
            statusBarTinted=false;
        }
    }

    final void loadCashCoupons() {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        // pn is put before buildSignature so the page number is covered by the token signature.
        params.put("pn", pageNum + "");
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        headers.put("token", AppUtils.buildSignature(params));
        requestPost("https://api.lendhub.example/cpas/myCashList?terminalType=4", params, headers, statusBarTinted, true, new CashCouponListCallback(this));
        // Clearing the flag makes every list load after the first pass false.
        statusBarTinted = false;
    }

    void requestCashing(String serial) {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        params.put("serial", serial);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // Cashing always passes true for the flag that list loads take from statusBarTinted.
        requestPost("https://api.lendhub.example/cpas/cashing?terminalType=4", params, headers, true, true, new CashCouponGetCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing this screen when no MainActivity is on the stack opens one, so leaving does not
        // end on an empty task.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
