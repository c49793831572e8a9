/*
 * Binds one news search row: position-based divider lines, the subject as plain text, the message
 * through HtmlTextHelper, the fname label and a relative time from the dateline.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.NewsData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.List;

class SearchNewsAdapter extends BaseRecyclerAdapter<NewsData> {
	final SearchNewsFragment fragment;

	SearchNewsAdapter(SearchNewsFragment fragment, Context context, int layoutId, List<NewsData> datas) {
		super(context, layoutId, datas);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, final NewsData data) {
		View topLines = holder.findView(R.id.news_search_top_lines);
		View lines = holder.findView(R.id.news_search_lines);
		// Row 0 shows the top line and hides its divider, and later rows do the reverse; for
		// example, rows 0, 1 and 2 give top, divider and divider.
		if (holder.getPosition() == 0) {
			topLines.setVisibility(View.VISIBLE);
			lines.setVisibility(View.GONE);
		} else {
			topLines.setVisibility(View.GONE);
			lines.setVisibility(View.VISIBLE);
		}
		TextView username = holder.findView(R.id.item_post_sesarch_username);
		TextView content = holder.findView(R.id.item_post_sesarch_content);
		TextView style = holder.findView(R.id.item_post_sesarch_style);
		TextView time = holder.findView(R.id.item_post_sesarch_time);

		username.setText(data.getSubject());
		HtmlTextHelper.getInstance(fragment.activity).setHtmlText(content, data.getMessage());
		style.setText(data.getFname());
		// A dateline that is not a decimal integer makes Long.parseLong throw
		// NumberFormatException.
		time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
	}
}
