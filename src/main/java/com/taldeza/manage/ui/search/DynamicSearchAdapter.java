/*
 * Binds one dynamic search row: divider lines chosen by position, the subject rendered as HTML, up
 * to two thumbnails, the fname label and a relative time. Image loading and the HTML helper both
 * use the owning fragment's activity.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DynamicData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.List;

class DynamicSearchAdapter extends BaseRecyclerAdapter<DynamicData> {
	final DynamicSearchFragment fragment;

	DynamicSearchAdapter(DynamicSearchFragment fragment, Context context, int layoutId, List<DynamicData> datas) {
		super(context, layoutId, datas);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, final DynamicData data) {
		View topLines = holder.findView(R.id.dynamic_top_lines);
		View lines = holder.findView(R.id.item_dynamic_lines);
		// Row 0 shows the top line and hides its own divider, and every later row does the
		// reverse. So rows 0, 1 and 2 show top, divider and divider.
		if (holder.getPosition() == 0) {
			topLines.setVisibility(View.VISIBLE);
			lines.setVisibility(View.GONE);
		} else {
			topLines.setVisibility(View.GONE);
			lines.setVisibility(View.VISIBLE);
		}
		TextView content = holder.findView(R.id.item_dynamic_search_content);
		ImageView imgOne = holder.findView(R.id.item_dynamic_search_img_one);
		ImageView imgTwo = holder.findView(R.id.item_dynamic_search_img_two);
		TextView style = holder.findView(R.id.item_dynamic_search_style);
		TextView time = holder.findView(R.id.item_dynamic_search_date);


		// The subject, not the message, goes through HtmlTextHelper in this row.
		HtmlTextHelper.getInstance(fragment.activity).setHtmlText(content, data.getSubject());
		// No images clears both slots, one fills only the first, and two or more fill both from
		// the first two small images; null clears any earlier picture.
		if (!data.getImage().isEmpty()) {
			ImageUtils.display(fragment.activity, imgOne, data.getImage().get(0).getImg_small());
		} else {
			imgOne.setImageDrawable(null);
		}
		if (data.getImage().size() > 1) {
			ImageUtils.display(fragment.activity, imgTwo, data.getImage().get(1).getImg_small());
		} else {
			imgTwo.setImageDrawable(null);
		}
		style.setText(data.getFname());
		// The dateline has to parse as a long integer, or NumberFormatException is thrown.
		time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));

	}
}
