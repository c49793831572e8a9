/*
 * Applies a post-search result to the fragment. It ends the refresh and hides the error layout. On
 * code "200" it replaces the list for page 1 or appends for later pages, and sets animated to
 * whether the page had any posts. An empty combined list shows the no-results text and image with
 * error type 3. Other codes show error type 1 and step a later page back.
 */
package com.taldeza.manage.ui.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.PostData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

/**
 * 帖子搜索结果
 */
class SearchPostCallback implements HttpCallback {
	final SearchPostFragment fragment;

	SearchPostCallback(SearchPostFragment fragment) {this.fragment = fragment;}

	@Override
	public void onSuccess(String response) {
		fragment.bgaRefreshLayout.endRefreshing();
		fragment.error_layout.dismiss();
		JSONObject jsonObject = JSON.parseObject(response);
		if (jsonObject.getString("code").equals("200")) {
			if (fragment.page == 1) {
				fragment.postList.clear();
			}
			List<PostData> postList = JSONArray.parseArray(jsonObject.getString("data"), PostData.class);
			// A page with no posts sets animated to false, for example when a load-more goes past
			// the last results.
			fragment.animated = postList.size() != 0;
			fragment.postList.addAll(postList);
			if (fragment.postList.isEmpty()) {
				fragment.error_layout.setNoDataContent("没有搜索到相关的内容");
				fragment.error_layout.setErrorImag(R.drawable.no_search_data_pic);
				fragment.error_layout.setErrorType(3);
			}
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.error_layout.setErrorType(1);
			// A non-200 reply on a later page moves page back, so the next load-more asks for the
			// same page again.
			if (fragment.page > 1) {
				fragment.page--;
			}
		}
	}

	@Override
	public void onError(IOException e) {
		fragment.bgaRefreshLayout.endRefreshing();
		// Network errors on a later page only move page back; error type 1 is shown only when page
		// 1 fails.
		if (fragment.page > 1) {
			fragment.page--;
		} else {
			fragment.error_layout.setErrorType(1);
		}
	}
}
