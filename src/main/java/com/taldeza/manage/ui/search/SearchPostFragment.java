/*
 * Shows paged post search results for a query. updateQuery and resetSearch store the query, reset
 * page to 1 and call requestData. requestData posts query and page through the activity, with a
 * SearchPostCallback built on this fragment for the reply. postList is the list given to
 * SearchPostAdapter, and a row tap reads it by position to open the post detail screen.
 */
package com.taldeza.manage.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.PostData;
import com.taldeza.manage.callback.LoadListener;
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

public class SearchPostFragment extends BaseFragment
        implements OnItemClickListener{

    /**
     * Page number sent with each request; it starts at 1 and every new query resets it to 1.
     */
    int page = 1;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;

    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @Bind(R.id.error_layout)
    EmptyLayout error_layout;

    /**
     * The same list object backs the adapter, so adapter positions match indexes here in
     * onItemClick.
     */
    List<PostData> postList = new ArrayList<>();

    BaseRecyclerAdapter<PostData> adapter;
    String query = "";

    public LoadListener listener;


    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    public static SearchPostFragment newInstance(Bundle args) {
        SearchPostFragment fragment = new SearchPostFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        mTitleBar.setVisibility(View.GONE);
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SearchPostAdapter(this,activity,R.layout.item_post_search_recy,postList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        error_layout.setOnLayoutClickListener(new SearchPostRetryClickListener(this));
    }

    @Override
    protected void initData() {
        // The refresh delegate needs bgaRefreshLayout already bound, so this must run after view
        // injection.
        bgaRefreshLayout.setDelegate(new SearchPostRefreshListener(this));

    }

    public void updateQuery(String q) {
        // Repeating the current query sends nothing; for example, updateQuery("abc") after a
        // search for "abc" returns without a request.
        if(!query.equals(q)){
            // statusBarTinted is set here because requestData passes it to requestPost.
            statusBarTinted = true;
            query = q;
            page = 1;
            requestData(query);
        }
    }

    /**
     * Always requests, even for the same query, and restarts from page 1.
     */
    public void resetSearch(String q) {
        statusBarTinted = true;
        query = q;
        page = 1;
        requestData(query);
    }

    void requestData(String query) {
        // Returns before the adapter exists, or after the views are unbound, so no reply arrives
        // for a fragment without views.
        if(adapter == null || recyclerView == null){
            return;
        }
        // An empty or null query sends nothing.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        params.put("page", page + "");

        String api = "http://api.search-portal.example/Search/SearchThread";
        // This request has the same shape as the article search, but it goes to a different path,
        // passes false rather than true as the fifth requestPost argument, and uses a
        // SearchPostCallback.
        activity.requestPost(api, params, AppUtils.buildRequestParams(params), statusBarTinted, false, new SearchPostCallback(this));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        if (!AppUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            // Post rows open the detail screen with type 5 and a fixed moduleName label, where
            // article rows use type 15 with no label.
            bundle.putInt("type", 5);
            bundle.putString("tid", postList.get(position).getId());
            bundle.putString("moduleName", "帖子详情");
            ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

}
