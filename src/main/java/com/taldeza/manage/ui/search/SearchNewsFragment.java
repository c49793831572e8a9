/*
 * Shows paged article search results for a query. A caller hands in the query through updateQuery
 * or resetSearch, and both reset page to 1 and call requestData. requestData posts the query and
 * page through the activity, passing a SearchNewsCallback built on this fragment for the reply.
 * newsList is the list given to the adapter, so row clicks index it directly to open the detail
 * screen.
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
import com.taldeza.manage.bean.NewsData;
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

public class SearchNewsFragment extends BaseFragment
        implements OnItemClickListener{

    /**
     * Page number sent with each request; it starts at 1 and is reset to 1 on every new query.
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
     * The same list object is handed to SearchNewsAdapter, and onItemClick reads it by position.
     */
    List<NewsData> newsList = new ArrayList<>();

    BaseRecyclerAdapter<NewsData> adapter;
    String query = "";

    public LoadListener listener;


    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    public static SearchNewsFragment newInstance(Bundle args) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        mTitleBar.setVisibility(View.GONE);
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SearchNewsAdapter(this,activity,R.layout.item_post_search_recy,newsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        error_layout.setOnLayoutClickListener(new SearchNewsRetryClickListener(this));
    }

    @Override
    protected void initData() {
        // The refresh delegate needs bgaRefreshLayout already bound, so this must run after the
        // views are injected.
        bgaRefreshLayout.setDelegate(new SearchNewsRefreshListener(this));
    }

    public void updateQuery(String q) {
        // An identical query is ignored; for example, calling updateQuery("loan") twice sends only
        // one request.
        if(!query.equals(q)){
            // statusBarTinted is set before the request because requestData forwards it to
            // requestPost.
            statusBarTinted = true;
            query = q;
            page = 1;
            requestData(query);
        }
    }

    /**
     * Unlike updateQuery, this always requests, even when q equals the current query.
     */
    public void resetSearch(String q) {
        statusBarTinted = true;
        query = q;
        page = 1;
        requestData(query);
    }

    void requestData(String query) {
        // Before initViews has built the adapter, the request is skipped, so a query set that
        // early is stored but not fetched until requestData is called again.
        if(recyclerView == null ||  adapter == null){
            return;
        }
        if (TextUtils.isEmpty(query)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        // The page is sent as a decimal string, for example "1" for the first request.
        params.put("page", page + "");

        String api = "http://api.search-portal.example/Search/SearchArticle";
        activity.requestPost(api, params, AppUtils.buildRequestParams(params), statusBarTinted, true, new SearchNewsCallback(this));
    }



    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        if (!AppUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 15);
            // The detail screen receives type 15 under "type" and the row's id under "tid".
            bundle.putString("tid", newsList.get(position).getId());
            ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

}
