/*
 * Shows users matching a search query, fetching only the first page. setQueryAndSearch or
 * searchIfChanged store the query and call requestData, which posts it through the activity.
 * UserSearchCallback fills userList, which is the list the UserSearchAdapter shows, and a row tap
 * opens that user's home page by uid. Tapping the error layout reruns the stored query.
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
import com.taldeza.manage.bean.UserSearchData;
import com.taldeza.manage.callback.LoadListener;
import com.taldeza.manage.ui.PersonHomePageActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchFragment extends BaseFragment   implements View.OnClickListener, OnItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @Bind(R.id.error_layout)
    EmptyLayout error_layout;

    /**
     * UserSearchCallback clears and fills this list; the adapter and onItemClick read the same
     * list object.
     */
    List<UserSearchData> userList = new ArrayList<>();

    BaseRecyclerAdapter<UserSearchData> adapter;
    /**
     * The stored query that requestData searches for; it starts empty, so nothing is fetched until
     * a query is set.
     */
    String query = "";

    public LoadListener listener;


    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public static UserSearchFragment newInstance(Bundle args) {
        UserSearchFragment fragment = new UserSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mTitleBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new UserSearchAdapter(this,activity, R.layout.item_fragment_search_user,userList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        error_layout.setOnLayoutClickListener(new RetryClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Always requests, even when q equals the stored query.
     */
    public void setQueryAndSearch(String q) {
        this.query = q;
        requestData(query);
    }

    public void searchIfChanged(String q) {
        // A repeat of the current query sends nothing; for example, searchIfChanged("a") after a
        // search for "a" does nothing.
        if(!query.equals(q)){
            query = q;
            requestData(query);
        }
    }

    // Searches for the stored query; the argument is not used.
    public void requestData(String query){
        // Returns without a request before initViews has built the adapter, or after the views are
        // unbound.
        if(recyclerView == null || adapter == null){
            return;
        }
        if (TextUtils.isEmpty(this.query)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("query", this.query);
        // The page is fixed at "1", so only the first page of users is ever requested.
        params.put("page", "1");

        String api = "http://api.search-portal.example/Search/SearchUser";
        // Unlike the article and post searches, a literal true is passed as the fourth argument on
        // every call, not a field.
        activity.requestPost(api, params, AppUtils.buildRequestParams(params), true, false, new UserSearchCallback(this));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        if (!AppUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            // The uid of the tapped row is the only extra passed to the person page.
            bundle.putString("uid", userList.get(position).getUid());
            ActivityUtils.startActivityWithBundle(activity, PersonHomePageActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

}
