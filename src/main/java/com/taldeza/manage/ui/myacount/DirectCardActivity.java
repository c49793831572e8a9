/*
 * Shows card coupons as a sorted, paged list with pull-to-refresh, a help footer, an
 * expired-coupons title action and an empty layout with retry. initViews builds the adapter over
 * cardList, and initData wires the refresh delegate and starts the first refresh. loadCards posts
 * the current page and sort key with a signed parameter map and passes this activity to the
 * response callback. Tapping a filter changes sort, resets page to 1, empties the list and
 * reloads.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.DirectCardData;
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
 * 直投卡券账户页面
 */
public class DirectCardActivity extends BaseSwipeActivity {

    @Bind(R.id.toolBar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.direct_filter_new)
    TextView directFilterNew;
    @Bind(R.id.direct_filter_more)
    TextView directFilterMore;
    @Bind(R.id.direct_filter_invest)
    TextView directFilterInvest;
    @Bind(R.id.recycler_lyt)
    RelativeLayout recyclerLyt;
    BaseRecyclerAdapter adapter;
    View footerView;
    /**
     * This instance is replaced in initViews before the adapter is created, so the adapter and the
     * filter handlers share the replacement list.
     */
    List<DirectCardData> cardList = new ArrayList<>();
    int page = 1;
    boolean hasMore;
    /**
     * Sort key sent with each request: "1", "2" and "3" belong to the new, more and invest
     * filters. "1" matches the filter preselected in initData.
     */
    private String sort = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_directcard;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("直投卡券");
        ((TextView) mToolBar.addAction(new InvalidDirectCardTitleListener(this, "已失效"))).setTextColor(Color.WHITE);
        cardList = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.footer_direct_card, null);
        findViewById(R.id.title_bar).setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is handed cardList, the same list that onClick clears before calling
        // notifyDataChanged.
        adapter = new DirectCardAdapter(this, activity, R.layout.item_my_redpacket, cardList);
        adapter.setOnItemClickListener(new DirectCardItemListener(this));
        // The footer gets its own listener, separate from the item click listener set just above.
        footerView.setOnClickListener(new DirectCardHelpListener(this));
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        bgaRefreshLayout.setDelegate(new DirectCardRefreshListener(this));
        if (bgaRefreshLayout != null) {
            directFilterNew.setSelected(true);
            // Starting the refresh hands control to the delegate set above. The "new" filter is
            // marked selected first, so the highlighted tab agrees with the default sort "1".
            bgaRefreshLayout.beginRefreshing();
            statusBarTinted = false;
        }
        emptyLayout.setOnLayoutClickListener(new DirectCardRetryListener(this));
    }

    final void loadCards() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Besides page and sort, every request sends status "2" and an empty failure_status.
        map.put("status", "2");
        map.put("failure_status", "");
        map.put("sort", sort);
        // The signature is computed from this map, so every request parameter must be put into it
        // before AppUtils.buildRequestParams is called.
        activity.requestPost("https://api.finance-app.example/auth/myCardCoupons", map, AppUtils.buildRequestParams(map), statusBarTinted, true, new DirectCardResponseCallback( this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reopen the main screen if it is no longer in the activity stack
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }

    @OnClick({R.id.direct_filter_new, R.id.direct_filter_more, R.id.direct_filter_invest})
    public void onClick(View view) {
        // Each case highlights only the tapped filter, sets its sort key and restarts from page 1.
        // The list is cleared and the adapter notified before loadCards runs, so rows from the
        // previous sort disappear at once. For example, tapping more while page 3 of the default
        // sort is shown sends page=1 and sort=2.
        switch (view.getId()) {
            case R.id.direct_filter_new:
                directFilterNew.setSelected(true);
                directFilterInvest.setSelected(false);
                directFilterMore.setSelected(false);
                sort = "1";
                page = 1;
                cardList.clear();
                adapter.notifyDataChanged();
                loadCards();
                break;
            case R.id.direct_filter_more:
                directFilterNew.setSelected(false);
                directFilterInvest.setSelected(false);
                directFilterMore.setSelected(true);
                sort = "2";
                page = 1;
                cardList.clear();
                adapter.notifyDataChanged();
                loadCards();
                break;
            case R.id.direct_filter_invest:
                directFilterNew.setSelected(false);
                directFilterInvest.setSelected(true);
                directFilterMore.setSelected(false);
                sort = "3";
                page = 1;
                cardList.clear();
                adapter.notifyDataChanged();
                loadCards();
                break;
        }
    }
}
