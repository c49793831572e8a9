/*
 * Binds records into the same item_home_page_recyleview row layout, here using the first text view
 * for a name cut from the record's name. It also shows the rate with a smaller percent sign, the
 * deadline and the minimum amount followed by "元". The buy button gets a LiCaiJiJinClickListener
 * built with this adapter and the row position rather than the record.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.MainLiCaiJiJinData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

public class LiCaiJiJinAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-private and never replaced after construction; it must be non-null because getCount
	 * reads its size directly.
	 */
	List<MainLiCaiJiJinData> mDatas;
	Context context;

	public LiCaiJiJinAdapter(Context con, List<MainLiCaiJiJinData> mDatas) {
		context = con;
		this.mDatas=mDatas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiCaiJiJinHolder holder;
		if (convertView==null){
			convertView=inflater.inflate(R.layout.item_home_page_recyleview,null);
			holder = new LiCaiJiJinHolder();
			holder.name = (TextView) convertView.findViewById(R.id.item_page_home_licai);
			holder.rate = (TextView) convertView.findViewById(R.id.item_home_page_money);
			holder.deadline = (TextView) convertView.findViewById(R.id.item_home_page_date);
			holder.minimum = (TextView)convertView.findViewById(R.id.item_home_page_qi_gou);
			holder.buy = (TextView) convertView.findViewById(R.id.item_home_page_qiang_gou);
			convertView.setTag(holder);
		}
		else{
			holder = (LiCaiJiJinHolder) convertView.getTag();
		}
		SpanTextBuilder b = new SpanTextBuilder(mDatas.get(position).getRate()).appendWithSpans("%", new RelativeSizeSpan(0.7f));
		holder.rate.setText(b);
		holder.deadline.setText(mDatas.get(position).getDeadline());
		// Only the part after the first "-" is shown, so "A-B-C" displays "B"; a name ending in
		// "-" such as "A-" displays an empty name.
		if (mDatas.get(position).getName().contains("-")) {
			String[] s = mDatas.get(position).getName().split("-", -1);
			holder.name.setText(s[1]);
		} else {
			// A name with no "-" clears the view, so a recycled row never keeps an earlier name.
			holder.name.setText("");
		}

		holder.minimum.setText(mDatas.get(position).getMinimum()+"元");
		// Set again on every call, so a recycled button gets the listener for its new position.
		holder.buy.setOnClickListener(new LiCaiJiJinClickListener(this,position));
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class LiCaiJiJinHolder{
		TextView name;
		TextView rate;
		TextView deadline;
		TextView minimum;
		TextView buy;
	}

}
