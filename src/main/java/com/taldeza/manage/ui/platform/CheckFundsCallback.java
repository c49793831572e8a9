/*
 * Handles the fund-list response: it ends the refresh animation, parses the JSON, stores every
 * fund in the activity's fundCache, copies into funds only those whose status is "1", and then
 * redraws the adapter; a nonzero state or an IOException sets the empty layout to error type 1.
 */
package com.taldeza.manage.ui.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.FundDate;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class CheckFundsCallback implements HttpCallback {
	final CheckFundsActivity activity;
	CheckFundsCallback(CheckFundsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		activity.refreshLayout.endRefreshing();
		activity.emptyLayout.dismiss();
		JSONObject jsonObject = JSON.parseObject(t);
		if ("0".equals(jsonObject.getString("state"))) {
			String data = jsonObject.getString("data");
			// funds is cleared before it is refilled, so each refresh replaces the rows rather
			// than appending to them.
			activity.funds.clear();
			activity.fundCache = JSON.parseArray(data, FundDate.class);

			for(int i =0; i< activity.fundCache.size();i++){
				String status = activity.fundCache.get(i).getStatus();
				if("1".equals(status)){
					activity.funds.add((FundDate) activity.fundCache.get(i));
				}
			}
			if (activity.funds.isEmpty()) {
				activity.emptyLayout.setErrorType(3);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.emptyLayout.setErrorType(1);
		}
	}

	@Override
	public void onError(IOException e) {
		activity.emptyLayout.setErrorType(1);
		activity.refreshLayout.endRefreshing();
	}

}
