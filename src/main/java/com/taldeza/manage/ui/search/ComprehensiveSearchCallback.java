/*
 * Handles the comprehensive search response. Code "200" with data type "1" shows the refresh
 * layout, rebuilds the platform header with related news and posts from the first plat entry, and
 * appends the main list. Any other type switches to the no-data recycler, with its list replaced.
 * A bad code or a network error rolls the page number back so the next load-more retries the same
 * page.
 */
package com.taldeza.manage.ui.search;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.bean.PlatData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ImageUtils;

import java.io.IOException;
import java.util.List;

class ComprehensiveSearchCallback implements HttpCallback {
	final ComprehensiveSearchFragment fragment;

	ComprehensiveSearchCallback(ComprehensiveSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onSuccess(String response) {
		// Both the overlay and the spinner are closed before the code is checked, so they close
		// even when the code is not 200; the else branch then sets the error state again.
		fragment.error_layout.dismiss();
		fragment.bgaRefreshLayout.endRefreshing();
		JSONObject jsonObject = JSON.parseObject(response);
		if (jsonObject.getString("code").equals("200")) {
			// Only page 1 clears the lists, and later pages append to them. For example, a first
			// page of 10 and a second of 10 leave 20 entries in comprehensiveData.
			if (fragment.page == 1) {
				fragment.platData.clear();
				fragment.comprehensiveData.clear();
			}
			JSONObject object = JSON.parseObject(jsonObject.getString("data"));
			String type = object.getString("type");
			// Type "1" drives the header and main list. Every other type shows recycler_no_data
			// and notifies noDataAdapter instead.
			if (type.equals("1")) {
				fragment.bgaRefreshLayout.setVisibility(View.VISIBLE);
				fragment.recycler_no_data.setVisibility(View.GONE);

				List<PlatData> platDatas = JSON.parseArray(object.getString("plat"), PlatData.class);
				List<CompreData> compreData = JSON.parseArray(object.getString("news"), CompreData.class);
				final List<CompreData> postData = JSON.parseArray(object.getString("posts"), CompreData.class);

				if (!platDatas.isEmpty()) {
					// Clearing before adding leaves exactly one header, however many pages arrive.
					fragment.comprehensiveAdapter.clearHeaders();
					fragment.comprehensiveAdapter.addHeader(fragment.headerView);

					fragment.platData.addAll(platDatas);
					//头部图标
					if (!TextUtils.isEmpty(fragment.platData.get(0).getIcon())) {
						ImageUtils.displayCircle(fragment.activity, fragment.headerImage, fragment.platData.get(0).getIcon());
					}
					fragment.officialMessageText.setText(fragment.platData.get(0).getName() + "的官方信息");
					fragment.headerNameText.setText(fragment.platData.get(0).getName());
					fragment.headerRateText.setText("综合利率:" + fragment.platData.get(0).getInterest_rate() + "／借款周期：" + fragment.platData.get(0).getInterval());

					if (!compreData.isEmpty()) {
						fragment.relevantNewsLayout.setVisibility(View.VISIBLE);
						// Related news and related posts are replaced, not appended, on every
						// response that carries platform data.
						fragment.relevantNewsData.clear();
						fragment.relevantNewsData.addAll(compreData);
						fragment.officialNewsText.setText(fragment.platData.get(0).getName() + "的相关新闻");
						fragment.relevantNewsAdapter.notifyDataSetChanged();
					} else {
						fragment.relevantNewsLayout.setVisibility(View.GONE);
					}

					if (!postData.isEmpty()) {
						fragment.relevantPostLayout.setVisibility(View.VISIBLE);
						fragment.relevantPostData.clear();
						fragment.relevantPostData.addAll(postData);
						fragment.officialPostText.setText(fragment.platData.get(0).getName() + "的相关帖子");

						fragment.relevantPostAdapter.notifyDataSetChanged();
					} else {
						fragment.relevantPostLayout.setVisibility(View.GONE);
					}
				} else {
					fragment.comprehensiveAdapter.clearHeaders();
				}
				List<CompreData> comprehensiveList = JSON.parseArray(object.getString("list"), CompreData.class);
				// The refresh listener returns this flag on the next load-more; it is false when
				// this page came back empty.
				fragment.animated = comprehensiveList.size() != 0;
				fragment.comprehensiveData.addAll(comprehensiveList);

				fragment.comprehensiveAdapter.notifyDataSetChanged();
			} else {
				fragment.bgaRefreshLayout.setVisibility(View.GONE);
				fragment.recycler_no_data.setVisibility(View.VISIBLE);
				// This branch replaces comprehensiveData on every page rather than appending.
				fragment.comprehensiveData.clear();
				fragment.comprehensiveData.addAll(JSON.parseArray(object.getString("list"), CompreData.class));
				fragment.noDataAdapter.notifyDataSetChanged();
			}
		} else {
			fragment.error_layout.setErrorType(1);
			// The rollback keeps paging consistent: if page 3 fails, page drops back to 2, and the
			// next load-more asks for 3 again.
			if (fragment.page > 1) {
				fragment.page--;
			}
		}

	}

	@Override
	public void onError(IOException e) {
		// A failed later page only rolls back the page number; only a first-page failure shows the
		// error overlay.
		if (fragment.page > 1) {
			fragment.page--;
		} else {
			fragment.error_layout.setErrorType(1);
		}
		fragment.bgaRefreshLayout.endRefreshing();
	}
}
