/*
 * Fills one search result card with a subject title, up to two thumbnails, a relative time and a
 * bottom divider. It reads the owning fragment for two things: its activity, which image loading
 * uses, and its comprehensiveData list, whose size decides which row counts as last.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class ComprehensiveCardAdapter extends BaseRecyclerAdapter<CompreData> {
	/**
	 * Kept so convert can reach the fragment's activity and its current comprehensiveData size.
	 */
	final ComprehensiveSearchFragment fragment;

	ComprehensiveCardAdapter(ComprehensiveSearchFragment fragment, Context context, int layoutId, List<CompreData> data) {
		super(context, layoutId, data);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, CompreData data) {
		TextView title = holder.findView(R.id.tv_no_search_datas_title);
		ImageView imageOne = holder.findView(R.id.item_search_no_data_image_one);
		ImageView imageTwo = holder.findView(R.id.item_search_no_data_image_two);
		TextView time = holder.findView(R.id.no_data_time);
		View lines = holder.findView(R.id.view_lines);
		// Zero images clears both slots, one image fills only the first, and two or more fill both
		// from the first two small images; setting null stops a slot from showing whatever picture
		// the view held before.
		if (!data.getImage().isEmpty()) {
			ImageUtils.display(fragment.activity, imageOne, data.getImage().get(0).getImg_small());
		} else {
			imageOne.setImageDrawable(null);
		}
		if (data.getImage().size() > 1) {
			ImageUtils.display(fragment.activity, imageTwo, data.getImage().get(1).getImg_small());
		} else {
			imageTwo.setImageDrawable(null);
		}

		title.setText(data.getSubject());
		// The dateline must be a decimal integer string, because Long.parseLong throws
		// NumberFormatException on anything else.
		time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
		// The last row hides its divider.
		if (holder.getItemPosition() == fragment.comprehensiveData.size() - 1) {
			// With three entries in comprehensiveData, rows 0 and 1 keep the divider and row 2
			// drops it.
			lines.setVisibility(View.GONE);
		} else {
			lines.setVisibility(View.VISIBLE);
		}
	}
}
