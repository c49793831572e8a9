/*
 * Opens DynamicDetailActivity for a tapped related post, sending type 5, the post's id from the
 * fragment's relevantPostData as tid, and a fixed module title; long presses return false.
 */
package com.taldeza.manage.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;

class ComprehensivePostClickListener implements OnItemClickListener {
	final ComprehensiveSearchFragment fragment;

	ComprehensivePostClickListener(ComprehensiveSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		// There is no double-click check here, so every tap starts the activity. Position must
		// index into relevantPostData.
		Bundle bundle = new Bundle();
		bundle.putInt("type", 5);
		bundle.putString("tid", fragment.relevantPostData.get(position).getId());
		bundle.putString("moduleName", "帖子详情");
		ActivityUtils.startActivityWithBundle(fragment.activity, DynamicDetailActivity.class, bundle);
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, int position) {
		return false;
	}
}
