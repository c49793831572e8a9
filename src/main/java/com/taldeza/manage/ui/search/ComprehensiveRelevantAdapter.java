/*
 * Fills a related-entry row with the subject, the message rendered through HtmlTextHelper for the
 * fragment's activity, the fname label and a relative time.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.List;

class ComprehensiveRelevantAdapter extends BaseRecyclerAdapter<CompreData> {
	/**
	 * Used only to reach the fragment's activity for the HTML helper.
	 */
	final ComprehensiveSearchFragment fragment;

	ComprehensiveRelevantAdapter(ComprehensiveSearchFragment fragment, Context context, int layoutId, List<CompreData> data) {
		super(context, layoutId, data);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, final CompreData data) {
		TextView title = holder.findView(R.id.tv_item_relevant_title);
		TextView content = holder.findView(R.id.tv_item_relevant_content);
		TextView type = holder.findView(R.id.tv_relevant_fname);
		TextView time = holder.findView(R.id.tv_relevant_plat_date);

		title.setText(data.getSubject());
		HtmlTextHelper.getInstance(fragment.activity).setHtmlText(content, data.getMessage());
		type.setText(data.getFname());
		// Long.parseLong throws NumberFormatException if the dateline is not a decimal integer
		// string.
		time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
	}
}
