package com.taldeza.manage.ui.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.NewsData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

/**
 * Handles the news search response. It closes the spinner and overlay, clears newsList on page 1,
 * appends the parsed items, and shows the no-data view when the list ends up empty. Failures roll
 * the page back.
 */
class SearchNewsCallback implements HttpCallback {
	final SearchNewsFragment fragment;

	SearchNewsCallback(SearchNewsFragment fragment) {this.fragment = fragment;}

	@Override
	public void onSuccess(String response) {
		fragment.bgaRefreshLayout.endRefreshing();
		fragment.error_layout.dismiss();
		JSONObject jsonObject = JSON.parseObject(response);
		if (jsonObject.getString("code").equals("200")) {
			if (fragment.page == 1) {
				fragment.newsList.clear();
			}
			List<NewsData> newsList = JSONArray.parseArray(jsonObject.getString("data"), NewsData.class);
			// The refresh listener hands this back on the next load-more; it is false after an
			// empty page.
			fragment.animated = newsList.size() != 0;
			fragment.newsList.addAll(newsList);
			// The check is on the combined list: an empty page 1 shows the no-data view, but an
			// empty page 3 after earlier results does not.
			if (fragment.newsList.isEmpty()) {
				fragment.error_layout.setNoDataContent("没有搜索到相关的内容");
				fragment.error_layout.setErrorImag(R.drawable.no_search_data_pic);

				fragment.error_layout.setErrorType(3);
			}
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.error_layout.setErrorType(1);
			// Rolling back means a later load-more retries this page; for example, a failed page 2
			// resets page to 1.
			if (fragment.page > 1) {
				fragment.page--;
			}
		}

	}

	@Override
	public void onError(IOException e) {
		fragment.bgaRefreshLayout.endRefreshing();
		// A network error on page 1 shows the error overlay; on later pages it only rolls back the
		// page.
		if (fragment.page > 1) {
			fragment.page--;
		} else {
			fragment.error_layout.setErrorType(1);
		}
	}
}
