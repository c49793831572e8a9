/*
 * Lists activities in a pull-to-refresh RecyclerView and loads them from the server, sending the
 * value of the page field as the page number. initViews connects the list to an ActivitiesAdapter
 * over the activities list. initData sets up the refresh, item-click and retry handlers, then
 * starts the first load. The listener and callback classes each receive this activity, so they can
 * reach its package-visible fields and loadActivities.
 */
package com.taldeza.manage.ui.findactivity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.ActivitiesData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindActivitiesActivity extends BaseSwipeActivity {
	@Bind(R.id.title_bar)
	TitleBar title_bar;
	@Bind(R.id.recycler_view)
	EmptyRecyclerView recycler_view;
	@Bind(R.id.refreshLayout)
	BGARefreshLayout refreshLayout;
	@Bind(R.id.error_layout)
	EmptyLayout error_layout;

	List<ActivitiesData> activities = new ArrayList<>();
	/**
	 * Starts at the first page and is sent as the page parameter on each load; this class only
	 * reads it.
	 */
	int page = 1;
	boolean hasMore = true;
	BaseRecyclerAdapter<ActivitiesData> adapter;

	@Override
	public int getLayoutId() {
		return R.layout.include_recycleview;
	}

	@Override
	protected void initViews() {
		title_bar.setTitle("找活动");
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ActivitiesAdapter(this, this, R.layout.item_find_activities_rv, activities);
		recycler_view.setAdapter(adapter);
	}

	@Override
	protected void initData() {

		refreshLayout.setPullDownRefreshEnable(true);
		refreshLayout.setRefreshViewHolder(loadingView);
		refreshLayout.setDelegate(new FindActivitiesRefreshListener(this));

		adapter.setOnItemClickListener(new ActivityItemClickListener(this));

		error_layout.setOnLayoutClickListener(new ActivityRetryClickListener(this));

		//第一次进入加载数据
		loadActivities();
	}


	final void loadActivities() {
		Map<String, String> params = new HashMap<>();
		params.put("page", "" + page);
		String result = "http://api.loanwatch.example/activity/zhd";
		// Sends the parameters twice, once as the raw map and once as built by
		// AppUtils.buildRequestParams, and hands the response to ActivityLoadCallback.
		requestPost(result, params, AppUtils.buildRequestParams(params), animated, true, new ActivityLoadCallback(this));
	}

}
