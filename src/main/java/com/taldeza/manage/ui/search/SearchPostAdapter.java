/*
 * Binds one post search row: position-based divider lines, the subject as plain text, the message
 * through HtmlTextHelper, the fname label and a relative time from the dateline.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.PostData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.List;

class SearchPostAdapter extends BaseRecyclerAdapter<PostData> {
	final SearchPostFragment fragment;

	SearchPostAdapter(SearchPostFragment fragment, Context context, int layoutId, List<PostData> datas) {
		super(context, layoutId, datas);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, final PostData data) {
		View topLines = holder.findView(R.id.news_search_top_lines);
		View lines = holder.findView(R.id.news_search_lines);
		// Row 0 shows the top line and hides its divider, and every later row reverses that, so
		// the first row has the top line.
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
		// Long.parseLong throws NumberFormatException if the dateline is not a decimal integer
		// string.
		time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
	}
}
