/*
 * Keeps the running vertical scroll offset in activity.sortMode and uses it to fade the title bar
 * background from transparent to opaque white.
 */
package com.taldeza.manage.ui.platform;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.DensityUtils;

class HomePageScrollListener extends RecyclerView.OnScrollListener {
	final DirectPlatFormHomePageActivity activity;
	HomePageScrollListener(DirectPlatFormHomePageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// dy is signed, so scrolling back up lowers the running total again.
		activity.sortMode += dy;
		// the title bar fades from transparent to white over the first 36dp of scrolling
		if (activity.title_bar != null) {
			if (activity.sortMode <= 0) {
				activity.title_bar.setTitleBackgroundColor(activity.getResources().getColor(R.color.transparent));
			} else if (activity.sortMode > 0 && activity.sortMode <= DensityUtils.dp2px(activity, 36)) {
				// Alpha grows linearly with the offset: at 18dp out of 36dp, w = 0.5 * 255 =
				// 127.5, which is truncated to 127.
				float w = ((float) (activity.sortMode)) / DensityUtils.dp2px(activity, 36) * 255;
				activity.title_bar.setTitleBackgroundColor(Color.argb((int) w, 255, 255, 255));
			} else {
				activity.title_bar.setTitleBackgroundColor(Color.argb(255, 255, 255, 255));
			}
		}
	}
}
