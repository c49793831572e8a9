/*
 * Runs the sharing search tab. requestSearch posts the keyword and page to the SearchInvestShare
 * endpoint, and DynamicSearchCallback handles the reply for dynamicData, which the adapter shows.
 * initViews must run first, because a search requested while the list or adapter is null is
 * dropped. Tapping a row opens its detail screen.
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
import com.taldeza.manage.bean.DynamicData;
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

public class DynamicSearchFragment extends BaseFragment
		implements  OnItemClickListener {

	@Bind(R.id.recycler_view)
	EmptyRecyclerView recyclerView;
	@Bind(R.id.title_bar)
	TitleBar mTitleBar;
	@Bind(R.id.refreshLayout)
	BGARefreshLayout bgaRefreshLayout;
	@Bind(R.id.error_layout)
	EmptyLayout error_layout;

	public LoadListener callback;

	List<DynamicData> dynamicData = new ArrayList<>();

	BaseRecyclerAdapter<DynamicData> adapter;

	int page = 1;
	String keyword = "";

	public void setCallback(LoadListener callback) {
		this.callback = callback;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.include_recycleview;
	}

	public static DynamicSearchFragment newInstance(Bundle bundle) {
		DynamicSearchFragment userFragment = new DynamicSearchFragment();
		userFragment.setArguments(bundle);
		return userFragment;
	}

	
	@Override
	protected void initViews() {
		// The shared include_recycleview layout brings a title bar that this tab does not show.
		mTitleBar.setVisibility(View.GONE);
		bgaRefreshLayout.setRefreshViewHolder(loadingView);
		// Only pulling up loads more, because pull-down refresh is off.
		bgaRefreshLayout.setPullDownRefreshEnable(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(activity));

		adapter = new DynamicSearchAdapter(this, activity,
				R.layout.item_dynamic_search_recy, dynamicData);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		error_layout.setOnLayoutClickListener(new DynamicRetryClickListener(this));
	}

	
	@Override
	protected void initData() {
		bgaRefreshLayout.setDelegate(new DynamicRefreshListener(this));
	}

	public void setKeyword(String newKeyword) {
		// Only a changed keyword resets page and searches. Unlike the combined tab,
		// statusBarTinted is set only in that case.
		if (!this.keyword.equals(newKeyword)) {
			statusBarTinted = true;
			this.keyword = newKeyword;
			this.page = 1;
			requestSearch(keyword);
		}
	}

	/**
	 * Searches from page 1 even when the keyword is unchanged.
	 */
	public void forceSearch(String newKeyword) {
		statusBarTinted = true;
		this.keyword = newKeyword;
		this.page = 1;
		requestSearch(keyword);
	}

	void requestSearch(String keyword) {
		// Before initViews has built these, the call is skipped without error, though the keyword
		// has already been stored by the caller.
		if (recyclerView == null || adapter == null) {

		} else {
			// A null or empty keyword sends nothing.
			if (TextUtils.isEmpty(keyword)) {
				return;
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put("query", keyword);
			map.put("page", "" + page);
			activity.requestPost("http://api.lending-portal.example/Search/SearchInvestShare", map,
					AppUtils.buildRequestParams(map), statusBarTinted, false,
					new DynamicSearchCallback(this));
		}
	}

	
	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		// Rapid repeat taps are ignored, so one quick burst of taps opens only one detail screen.
		if (!AppUtils.isFastDoubleClick()) {
			Bundle bundle = new Bundle();
			// Rows here always open with type 4 and the fixed module name, whatever the row holds.
			bundle.putInt("type", 4);
			bundle.putString("tid", dynamicData.get(position)
					.getId());
			bundle.putString("moduleName", "分享详情");
			ActivityUtils.startActivityWithBundle(activity,
					DynamicDetailActivity.class, bundle);
		}
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, int position) {
		return false;
	}

}
