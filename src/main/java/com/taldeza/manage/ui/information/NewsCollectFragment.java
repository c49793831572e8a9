/*
 * Shows the user's saved news as a paged, pull-to-refresh list. initData begins a refresh; the
 * refresh listener resets page and calls loadData; NewsCollectLoadCallback appends each response
 * to items, the list the adapter draws from. Load-more raises page and calls loadData again, and
 * tapping a row opens the detail screen for that item's aid.
 */
package com.taldeza.manage.ui.information;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.NewsCollectData;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的收藏 */
public class NewsCollectFragment extends BaseFragment implements OnItemClickListener{

    @Bind(R.id.title_bar) TitleBar title_bar;
    /**
     * ButterKnife does not bind this field; initViews looks it up from rootView.
     */
    public BGARefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;
    BaseRecyclerAdapter<NewsCollectData> adapter;
    /**
     * The adapter and the load callback share this list, and each successful page is appended
     * here.
     */
    List<NewsCollectData> items = new ArrayList<NewsCollectData>();
    /**
     * One-based page sent with each request. The refresh listener resets it to 1 and raises it for
     * load-more, and the load callback steps it back on failure.
     */
    int page = 1;
    public static NewsCollectFragment newInstance(){
        return new NewsCollectFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }
    @Override
    protected void initViews() {
        title_bar.setVisibility(View.GONE);
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter wraps items, so appending to items and notifying the adapter is enough to
        // show new rows.
        adapter = new NewsCollectAdapter(this, activity, R.layout.item_news_collect,items);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void initData() {
        adapter.setOnItemClickListener(this);
        refreshLayout.setDelegate(new NewsCollectRefreshListener(this));
        errorLayout.setOnLayoutClickListener(new NewsCollectRetryListener(this));
        if(refreshLayout != null) {
            // Starts the initial load by beginning a refresh once the delegate above is in place.
            refreshLayout.beginRefreshing();
        }
    }

    final void loadData(){
        Map<String,String> params = new HashMap<>();
        params.put("idtype", "aid");
        params.put("page", "" + page);

        // The same params map is passed both as is and after AppUtils.buildRequestParams, and the
        // response goes to NewsCollectLoadCallback.
        activity.requestPost("http://api.app.example//auth/myFavorite", params, AppUtils.buildRequestParams( params ), false,false ,new NewsCollectLoadCallback(this));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 15);
        // position indexes items directly, with no header offset.
        bundle.putString("tid", items.get(position).getAid());
        ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
