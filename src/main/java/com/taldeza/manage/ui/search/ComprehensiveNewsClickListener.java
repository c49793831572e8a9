/*
 * Opens DynamicDetailActivity for a tapped entry of the fragment's comprehensiveData list. It
 * sends type 4, the entry's id as tid, and a fixed module title in a bundle; long presses return
 * false and are not consumed.
 */
package com.taldeza.manage.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class ComprehensiveNewsClickListener implements OnItemClickListener {
	final ComprehensiveSearchFragment fragment;

	ComprehensiveNewsClickListener(ComprehensiveSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		// When isFastDoubleClick returns true the tap does nothing. Otherwise, position must be a
		// valid index into comprehensiveData.
		if (!AppUtils.isFastDoubleClick()) {
			Bundle bundle = new Bundle();
			bundle.putInt("type", 4);
			bundle.putString("tid", fragment.comprehensiveData.get(position).getId());
			bundle.putString("moduleName", "分享详情");
			ActivityUtils.startActivityWithBundle(fragment.activity, DynamicDetailActivity.class, bundle);
		}
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, int position) {
		return false;
	}
}
