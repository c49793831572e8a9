/*
 * Handles the dynamic search response. It notifies the fragment's callback, closes the spinner and
 * overlay, then clears on page 1 and appends the parsed items. A bad code or network error rolls
 * back the page when it is above 1.
 */
package com.taldeza.manage.ui.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DynamicData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class DynamicSearchCallback implements HttpCallback {
	final DynamicSearchFragment fragment;

	DynamicSearchCallback(DynamicSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onSuccess(String response) {
		// Runs on every response, before the code is checked.
		fragment.callback.onLoadMore();
		fragment.bgaRefreshLayout.endRefreshing();
		fragment.error_layout.dismiss();
		JSONObject jsonObject = JSON.parseObject(response);
		if (jsonObject.getString("code").equals("200")) {
			if (fragment.page == 1) {
				fragment.dynamicData.clear();
			}
			List<DynamicData> dynamicData = JSON.parseArray(jsonObject.getString("data"), DynamicData.class);
			// The refresh listener returns this on the next load-more; an empty page sets it to
			// false.
			fragment.animated = dynamicData.size() != 0;
			fragment.dynamicData.addAll(dynamicData);
			// The no-data view appears only when the whole list is empty after appending. Page 1
			// with 0 items shows it, but page 2 with 0 items after 10 already loaded does not.
			if (fragment.dynamicData.isEmpty()) {
				fragment.error_layout.setNoDataContent("没有搜索到相关的内容");
				fragment.error_layout.setErrorImag(R.drawable.no_search_data_pic);

				fragment.error_layout.setErrorType(3);

			}
			fragment.adapter.notifyDataSetChanged();
		} else {
			// Undoing the increment makes the next load-more request the same page again.
			if (fragment.page > 1) {
				fragment.page--;
			}
			fragment.error_layout.setErrorType(1);
		}

	}

	@Override
	public void onError(IOException e) {
		fragment.bgaRefreshLayout.endRefreshing();
		// Only a failure on page 1 shows the error overlay; later pages just roll back.
		if (fragment.page > 1) {
			fragment.page--;
		} else {
			fragment.error_layout.setErrorType(1);
		}
	}
}
