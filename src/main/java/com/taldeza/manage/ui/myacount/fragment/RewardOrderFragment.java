/*
 * Shows the user's reward orders in a pull-to-refresh list inside RewardActivity, loading them
 * page by page through the activity's requestPost. A pull-down, a tap on the empty layout and a
 * bus event all reload from page 1, while load-more increments page first. loadOrders then clears
 * the list on a page-1 success and appends any later page. The orders list is shared with the
 * adapter, and when a later page fails, page is stepped back so the next load-more retries it.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.bean.RewardOrderData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.myacount.RewardActivity;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class RewardOrderFragment extends BaseFragment {
    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    /**
     * Registered when the fragment is created, so bus events under "updateRewardOrder" reload page
     * 1. onDestroyView() unregisters it under the same key.
     */
    Observable<Message> busSubscription = RxBus.getInstance().register("updateRewardOrder");
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    BaseRecyclerAdapter<RewardOrderData> adapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and never replaced.
     */
    List<RewardOrderData> orders;
    /**
     * page is 1-based and is the value sent as the "page" parameter.
     */
    int page = 1;
    boolean hasMore;
    RewardActivity rewardActivity;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    public static RewardOrderFragment newInstance(Bundle bundle) {
        RewardOrderFragment fragment = new RewardOrderFragment();
        // Hands the caller's bundle to the base fragment through setArguments(); newInstance adds no
        // arguments of its own.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // The host must be a RewardActivity; any other activity throws ClassCastException here.
        rewardActivity = (RewardActivity) getActivity();
        mToolBar.setVisibility(View.GONE);
        orders = new ArrayList<>();
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setIsShowLoadingMoreView(false);
        adapter = new BaseRecyclerAdapter<RewardOrderData>(rewardActivity, R.layout.item_my_rewardorder, orders) {

            @Override
            public void convert(ViewHolder holder, final RewardOrderData data) {
                holder.setText(R.id.order_name, data.getName());
                // card_type 2 selects the cash-back label; every other value gets the other label.
                holder.setText(R.id.order_type, data.getCard_type() == 2 ? "返现类" : "投资抵用");
                holder.setText(R.id.order_time, DateUtils2.formatEpochStringAsDate(data.getUcard_gettime()));
                holder.setText(R.id.order_sum, "￥" + data.getUcard_money());
                // A non-zero usercard_status marks the order as paid out, and it is also the only
                // case that shows the detail button.
                holder.setText(R.id.order_state, data.getUsercard_status() != 0 ? "已发放到账户" : "待处理");
                holder.setVisible(R.id.btn_order_detail, data.getUsercard_status() != 0);

                // The listener is set on every bind because it captures this row's data id.
                holder.setOnClickListener(R.id.btn_order_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rewardActivity.requestRewardDetail(data.getId());
                    }
                });
                holder.setVisible(R.id.cashback_lay, data.getCard_type() == 2);
                // The four profit fields are filled only for type 2, the only case in which their
                // block is visible.
                if (data.getCard_type() == 2) {
                    holder.setText(R.id.bwtprofit, "￥" + data.getBwtprofit());
                    holder.setText(R.id.iqprofit, "￥" + data.getIqprofit());
                    holder.setText(R.id.pcprofit, "￥" + data.getPcprofit());
                    holder.setText(R.id.iffeeprofit, "￥" + data.getIffeeprofit());
                }
                // The error row is visible only for a non-empty usercard_msg, though its text is
                // set in both cases.
                holder.setVisible(R.id.err_msg_lay, !TextUtils.isEmpty(data.getUsercard_msg()));
                holder.setText(R.id.order_err_msg, data.getUsercard_msg());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(rewardActivity));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // An item click only marks the row view as selected.
                view.setSelected(true);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position) {
                return false;
            }
        });
        bgaRefreshLayout.setPullDownRefreshEnable(true);
        bgaRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Old rows stay on screen until the page-1 reply arrives, since loadOrders clears
                // them only on success.
                page = 1;
                loadOrders();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // page is incremented before the request and true is always returned; a failed
                // load steps page back again in loadOrders.
                page++;
                loadOrders();

                return true;
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bgaRefreshLayout is null after unbind clears the bound fields, and the check
                // skips the reload then.
                if (bgaRefreshLayout != null)
                    bgaRefreshLayout.beginRefreshing();
            }
        });
        // Starts the first load through the refresh delegate, so it also runs with page 1.
        if (bgaRefreshLayout != null)
            bgaRefreshLayout.beginRefreshing();
        // The handler ignores the message's contents and calls loadOrders without the pull-down
        // animation.
        busSubscription.subscribe(new Action1<Message>() {
            @Override
            public void call(Message message) {
                page = 1;
                loadOrders();
            }
        });
    }


    /**
     * Posts the current page to the order-list endpoint through the host activity. The callback
     * below reads page again when the reply arrives, so it acts on the value page has at that
     * moment.
     */
    public void loadOrders() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        rewardActivity.requestPost("https://api.wealth-app.example/p2plicai/getOrderList",
                params, AppUtils.buildRequestParams(params), statusBarTinted, false, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        GetResultData data = JsonResultUtils.parseResult(response);
                        // The empty layout and both indicators are cleared before the code is
                        // checked, so they reset on either outcome.
                        emptyLayout.dismiss();
                        bgaRefreshLayout.endRefreshing();
                        bgaRefreshLayout.endLoadingMore();
                        if (data.getCode().equals("200")) {
                            List<RewardOrderData> orderList = JSON.parseArray(data.getData(), RewardOrderData.class);
                            // On page 1 the old rows are dropped before appending: for example, 30
                            // rows on screen are replaced by the fresh first page rather than kept
                            // ahead of it.
                            if (page == 1) {
                                orders.clear();
                                adapter.notifyDataSetChanged();
                            }

                            orders.addAll(orderList);
                            // orders is empty here only when page 1 came back empty or every page
                            // so far was empty, and then the no-data view shows.
                            if (orders.isEmpty()) {
                                emptyLayout.setErrorImag(R.drawable.ic_no_net);
                                emptyLayout.setNoDataContent("您还没有相关的记录哦");
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else
                                adapter.notifyDataSetChanged();
                        } else {
                            // A failure on page 3 sets page back to 2, so the next load-more asks
                            // for page 3 again; on page 1 the error layout shows instead.
                            if (page > 1) {
                                page--;
                            } else {
                                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                            ToastUtils.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(IOException e) {
                        // Unlike onSuccess, this path does not dismiss the empty layout.
                        bgaRefreshLayout.endRefreshing();
                        bgaRefreshLayout.endLoadingMore();
                        if (page > 1) {
                            page--;
                        } else {
                            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters, under the same key, the observable created with the field, after the base
        // class has torn down the view.
        RxBus.getInstance().unregister("updateRewardOrder", busSubscription);
    }
}
