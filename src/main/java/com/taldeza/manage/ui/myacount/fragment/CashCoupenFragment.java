/*
 * Lists the user's cash coupons page by page in a recycler view and lets a coupon be cashed.
 * initData wires up the refresh layout and adapter and starts a refresh at once. The refresh
 * delegate, the adapter and the two request callbacks are separate classes that work on this
 * fragment's cashList, page and hasMore fields. Both requests are signed: the token header is a
 * signature built from the body parameters, and the login token goes in tokenlogin.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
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

/*
* 现金券
**/
public class CashCoupenFragment extends BaseFragment {
    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    List<CashCouponData> cashList;
    BaseRecyclerAdapter adapter;
    int page = 1;
    boolean hasMore;


    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // The shared layout includes a title bar that this screen does not use.
        mToolBar.setVisibility(View.GONE);
        cashList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        bgaRefreshLayout.setDelegate(new CashCouponRefreshListener(this));
        adapter = new CashCouponAdapter(this, activity, R.layout.item_my_redpacket, cashList);
        recyclerView.setAdapter(adapter);
        // beginRefreshing passes control to the refresh delegate, so the list loads without the
        // user pulling. statusBarTinted is cleared here as well.
        if (bgaRefreshLayout != null) {
            bgaRefreshLayout.beginRefreshing();
            statusBarTinted = false;
        }

    }


    final void loadCashList() {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        // page starts at 1 and is sent as a decimal string.
        params.put("pn", page + "");
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // The signature is built only after every body parameter is added; a parameter added later
        // would not be covered by it.
        headers.put("token", AppUtils.buildSignature(params));
        activity.requestPost("https://api.sample-site.example/cpas/myCashList?terminalType=4", params, headers, statusBarTinted, true, new CashCouponLoadCallback(this));
        statusBarTinted = false;
    }

    /**
     * Cashes the coupon with the given serial through a signed request and reports the result to
     * CashCouponReceiveCallback. It always passes true where loadCashList passes statusBarTinted.
     */
    void submitCashing(String serial) {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        params.put("serial", serial);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        activity.requestPost("https://api.sample-site.example/cpas/cashing?terminalType=4", params, headers, true, true, new CashCouponReceiveCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 主页不在栈中时重新打开主页
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }

}
