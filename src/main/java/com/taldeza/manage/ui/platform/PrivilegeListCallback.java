/*
 * Handles one page of the privilege list. On code "200" it reads data.list, clears items on page
 * 1, appends the page's entries and redraws. An empty page sets animated to false, which stops
 * further load-more. On a failed code, or on an IOException, the page number steps back for any
 * page past the first.
 */
package com.taldeza.manage.ui.platform;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class PrivilegeListCallback implements HttpCallback {
	final PrivilegeListActivity activity;
	PrivilegeListCallback(PrivilegeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.refreshLayout.endLoadingMore();
		activity.emptyLayout.dismiss();
		// Logs the raw response at error level under a fixed tag.
		Log.e("TEAR-getloanList_url", result);
		JSONObject jsonObject = JSON.parseObject(result);
		if (jsonObject.getString("code").equals("200")) {
			JSONObject data = JSON.parseObject(jsonObject.getString("data"));
			List<InterPriceData> loans = JSON.parseArray(data.getString("list"), InterPriceData.class);
			if (loans.isEmpty()) {
				activity.animated = false;
			}
			if (activity.pageNumber == 1) {
				activity.items.clear();
				if (loans.isEmpty()) {
					activity.emptyLayout.setErrorType(3);
				}
			}
			if (loans.size() > 0) {
				activity.items.addAll(loans);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			if (activity.pageNumber > 1) {
				activity.pageNumber--;
			}
			activity.emptyLayout.setErrorType(1);
			activity.showToast(jsonObject.getString("message"));
		}

	}

	@Override
	public void onError(IOException e) {
		// On page 1 there is nothing to step back, so the empty layout shows error type 1 instead.
		if (activity.pageNumber > 1) {
			activity.pageNumber--;
		} else {
			activity.emptyLayout.setErrorType(1);
		}
		activity.refreshLayout.endLoadingMore();
	}

}
