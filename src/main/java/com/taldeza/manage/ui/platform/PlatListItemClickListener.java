/*
 * Opens the platform home page for the tapped row, putting the row's typid under "pid" and its
 * name under "platName" in a Bundle. The position indexes displayPlats, which may be filtered,
 * rather than allPlats. Taps for which AppUtils.isFastDoubleClick returns true are ignored, and
 * long presses are not consumed.
 */
package com.taldeza.manage.ui.platform;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class PlatListItemClickListener implements OnItemClickListener {
	final DirectPlatFormListActivity activity;
	PlatListItemClickListener(DirectPlatFormListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		if (!AppUtils.isFastDoubleClick()) {
			Bundle bundle = new Bundle();
			bundle.putString("pid", activity.displayPlats.get(position).getTypid());
			bundle.putString("platName", activity.displayPlats.get(position).getName());
			ActivityUtils.startActivityWithBundle(activity.activity, DirectPlatFormHomePageActivity.class, bundle);
		}
	}

	@Override
	public boolean onItemLongClick(ViewGroup parent, View view, int position) {
		return false;
	}

}
