/*
 * Draws one comment row for each map in its list: the user's name, a coloured score line, the
 * content and a posting date. PlathomeAdapter builds it from its remarkList and shares one
 * instance across all of its comment panels.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.views.SpanTextBuilder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PlathomeitemAdapter extends BaseAdapter {

    /**
     * The list may be null, and getCount then reports zero rows.
     */
    private List<Map<String, String>> list = null;
	private Context mContext;

    public PlathomeitemAdapter(Context mContext, List<Map<String, String>> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Because PlathomeAdapter shares this adapter, swapping the list here changes every comment
     * panel that shows it.
     */
    public void updateListView(List<Map<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		PlatHomeItemHolder holder = null;
		// The holder is made and tagged here, but its fields are filled again on every bind inside
		// the try below.
		if (null == convertView) {
			holder = new PlatHomeItemHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_platformhomelistview_item, null);
			convertView.setTag(holder);
		} else {
			holder = (PlatHomeItemHolder) convertView.getTag();
		}
		Map<String, String> map = list.get(position);
    	try {

			// These lookups repeat on each call, so the holder always points at this row's own
			// views.
			holder.nameView = (TextView) convertView.findViewById(R.id.item_pinglun_name);
			holder.styleView = (TextView) convertView.findViewById(R.id.item_pinglun_style);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_pinglun_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.item_pinglun_content);

			// Builds a line such as "(服务:4, 体验:5, 安全:3)", with the labels in colour b5 and the
			// scores in colour c2.
			SpanTextBuilder spanTextBuilder = new SpanTextBuilder("(服务:", new ForegroundColorSpan(mContext.getResources().getColor(R.color.b5)))
					.appendWithSpan(map.get("service_score"), new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)))
					.appendWithSpan(", 体验:", new ForegroundColorSpan(mContext.getResources().getColor(R.color.b5)))
					.appendWithSpan(map.get("ex_score"), new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)))
					.appendWithSpan(", 安全:", new ForegroundColorSpan(mContext.getResources().getColor(R.color.b5)))
					.appendWithSpan(map.get("safe_score"), new ForegroundColorSpan(mContext.getResources().getColor(R.color.c2)))
					.appendWithSpan(")", new ForegroundColorSpan(mContext.getResources().getColor(R.color.b5)));

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			holder.styleView.setText(spanTextBuilder);
			holder.nameView.setText(map.get("uname"));
			holder.contentView.setText(map.get("content"));
			// create_time is read as seconds and multiplied by 1000 to get milliseconds. A null or
			// empty value leaves timeView as it was. A non-numeric value throws after the name,
			// score and content are already set.
			if(StringUtils.isNotEmpty(map.get("create_time"))){
				holder.timeView.setText(simpleDateFormat.format(Long.parseLong(map.get("create_time")) * 1000l));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
        return convertView;
    }
	private class PlatHomeItemHolder {
		private TextView nameView;
		private TextView styleView;
		private TextView contentView;
		private TextView timeView;
	}
}
