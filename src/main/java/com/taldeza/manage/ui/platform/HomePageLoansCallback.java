/*
 * Handles one page of the platform's loan list. On code "200", page 1 replaces activity.loans
 * while later pages append to it, and the bottom header shows only while the list holds loans.
 * animated becomes true only when the page returned ten or more loans, and the refresh delegate
 * returns that value to allow another load-more. On a failed code or an IOException the page
 * counter steps back, so the same page is requested next time.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class HomePageLoansCallback implements HttpCallback {
	final DirectPlatFormHomePageActivity activity;

	HomePageLoansCallback(DirectPlatFormHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		activity.refreshLayout.endLoadingMore();
		GetResultData get = JSON.parseObject(t, GetResultData.class);
		if (get.getCode().equals("200")) {
			if (activity.page == 1) {
				activity.loans.clear();
			}
			List<MainData.LoansBean> loans = JSON.parseArray(get.getData(), MainData.LoansBean.class);
			activity.loans.addAll(loans);
			if (activity.loans.isEmpty()) {
				activity.bottomHeaderLayout.setVisibility(View.GONE);
			} else {
				activity.bottomHeaderLayout.setVisibility(View.VISIBLE);
			}
			if (loans.size() < 10) {
				activity.animated = false;
			} else {
				activity.animated = true;
			}
			activity.loansAdapter.notifyDataSetChanged();
		} else {
			activity.refreshLayout.endLoadingMore();
			if (activity.page > 1) {
				activity.page--;
			}
		}
	}

	@Override
	public void onError(IOException e) {
		activity.refreshLayout.endLoadingMore();
		if (activity.page > 1) {
			activity.page--;
		}
	}

}
