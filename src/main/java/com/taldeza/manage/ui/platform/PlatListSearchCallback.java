/*
 * Handles the platform-list response for one search keyword. On code "200" it reloads allPlats and
 * displayPlats from the data, and for a non-empty keyword it replaces displayPlats with the
 * platforms whose name contains that keyword. An empty result sets error type 3, while a failed
 * code shows the server message and sets error type 1.
 */
package com.taldeza.manage.ui.platform;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.PlatListData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

class PlatListSearchCallback implements HttpCallback {
	final DirectPlatFormListActivity activity;
	final String keyword;
	PlatListSearchCallback(DirectPlatFormListActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onSuccess(String result) {
		// Error type 4 is set first and changed to 1 for an empty body, but parsing still goes on
		// after that check.
		activity.error_layout.setErrorType(4);
		if(StringUtils.isEmpty(result)) {
			activity.error_layout.setErrorType(1);
		}
		GetResultData get = JsonResultUtils.parseResult(result);
		if (get.getCode().equals("200")) {
			activity.allPlats.clear();
			activity.displayPlats.clear();
			activity.matchedPlats.clear();
			activity.allPlats.addAll(JSONArray.parseArray(get.getData(), PlatListData.class));
			activity.displayPlats.addAll(JSONArray.parseArray(get.getData(), PlatListData.class));
			if(!TextUtils.isEmpty(keyword)) {
				for(PlatListData plat : activity.allPlats) {
					// Matching is a case-sensitive substring test, so the keyword "Bank" matches
					// "My Bank" but not "bank".
					if(plat.getName().contains(keyword)) {
						activity.matchedPlats.add(plat);
					}
				}
				activity.displayPlats.clear();
				activity.displayPlats.addAll(activity.matchedPlats);
			}
			if (activity.displayPlats.isEmpty()) {
				activity.error_layout.setErrorType(3);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showToast(get.getMessage());
			activity.error_layout.setErrorType(1);
		}
	}
	@Override
	public void onError(IOException e) {
		activity.error_layout.setErrorType(1);
	}

}
