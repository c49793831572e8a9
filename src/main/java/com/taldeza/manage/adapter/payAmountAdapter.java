/*
 * Binds a list of string maps to ListView rows, each showing title, amount, rate, status, a
 * shortened name, wait_principal and status_title. The list can be swapped with updateListView,
 * which also refreshes the view.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;

import java.util.List;
import java.util.Map;

public class payAmountAdapter extends BaseAdapter {
	private List<Map<String, String>> list = null;
	private Context mContext;

	public payAmountAdapter(Context mContext, List<Map<String, String>> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 */
	public void updateListView(List<Map<String, String>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null or empty list counts as zero rows, so no items are requested.
		return list != null&&!list.isEmpty() ? list.size() : 0;
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The holder is created with the row, but its views are found again on every bind below.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_combinaction, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final Map<String, String> item = list.get(position);
		try {
			viewHolder.dc_total_unit = (TextView) convertView
					.findViewById(R.id.dc_total_unit);
			viewHolder.item_zq_num = (TextView) convertView
					.findViewById(R.id.item_zq_num);
			viewHolder.item_zq_lilv = (TextView) convertView
					.findViewById(R.id.item_zq_lilv);

			viewHolder.item_zq_state = (TextView) convertView
					.findViewById(R.id.item_zq_state);

			viewHolder.item_zq_name = (TextView) convertView
					.findViewById(R.id.item_zq_name);

			viewHolder.item_zq_lixi = (TextView) convertView
					.findViewById(R.id.item_zq_lixi);
			String name = (String) item.get("title_name");
			// Names over 15 characters are cut to 15 plus "...", so a 20-character name shows its
			// first 15 characters and an ellipsis; null passes through.
			if (name != null && name.length() > 15) {
				name = name.substring(0, 15) + "...";
			}
			viewHolder.dc_total_unit.setText(item.get("title"));
			viewHolder.item_zq_num.setText(item.get("amount"));
			viewHolder.item_zq_lilv.setText(item.get("rate"));
			viewHolder.item_zq_state.setText(item.get("status"));
			viewHolder.item_zq_name.setText(name);
			viewHolder.item_zq_lixi.setText(item.get("wait_principal"));

			viewHolder.textView1 = (TextView) convertView
					.findViewById(R.id.textView1);

			viewHolder.textView1.setText(item.get("status_title"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;

	}

	/**
	 * 存放控件的ViewHolder
	 */
	private class ViewHolder {
		/**
		 * Filled in getView on every bind, not only when the row is inflated.
		 */
		private TextView dc_total_unit, item_zq_num, item_zq_lilv,
				item_zq_state, item_zq_name, item_zq_lixi, textView1;

	}

}
