/*
 * Draws one investment product row for each MainTyqData item: the rate, a title, a minimum-amount
 * line, a feature tag and a sold-out marker. The item's type of "ldc", "lzq" or "ltb" selects the
 * title, the minimum and the tag. Each row is wired to a TouYouQuanClickListener that carries its
 * item.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.MainTyqData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

public class TouYouQuanAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private List<MainTyqData> mDatas;
	/**
	 * Display names for the "ldc" type (index 0) and the "ltb" type (index 1).
	 */
	String[] platnames = {"乐定存", "乐投宝"};

	public TouYouQuanAdapter( Context context, List<MainTyqData> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// mDatas must not be null, because this adapter has no null check.
		return mDatas.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TouYouQuanHolder holder;
		if (convertView == null) {
			// Passing the parent with false applies its layout params without attaching the row
			// twice.
			convertView = inflater.inflate(R.layout.item_home_tyq, parent, false);
			holder = new TouYouQuanHolder();
			holder.moneyView = (TextView) convertView.findViewById(R.id.item_home_page_money);
			holder.dateView = (TextView) convertView.findViewById(R.id.item_home_page_date);
			holder.qiGouView = (TextView) convertView.findViewById(R.id.item_home_page_qi_gou);
			holder.qiangGouView = (TextView) convertView.findViewById(R.id.item_home_page_qiang_gou);
			holder.soldOutIcon = (ImageView) convertView.findViewById(R.id.iv_sold_out);
			holder.tagView = (TextView) convertView.findViewById(R.id.iv_tag);
			convertView.setTag(holder);
		} else {
			holder = (TouYouQuanHolder) convertView.getTag();
		}
		MainTyqData bean = mDatas.get(position);
		// A rate of "8.5" is shown as "8.5%", with the percent sign drawn at 70% of the text size.
		SpanTextBuilder rateBuilder = new SpanTextBuilder(bean.getRate())
				.appendWithSpan("%", new RelativeSizeSpan(.7F));
		holder.moneyView.setText(rateBuilder);

		// The type must not be null. An unrecognised type leaves the title, minimum and tag texts
		// as they were on the recycled view.
		if (bean.getType().equals("ldc")) {

			// The deadline is shown inside full-width brackets after the product name.
			holder.dateView.setText(platnames[0] + "（"
					+ mDatas.get(position).getDeadline() + "）");
			holder.qiGouView.setText("起投金额"
					+ mDatas.get(position).getMinimum() + "元");
			holder.tagView.setText("分散投资");
		}else if (bean.getType().equals("lzq")) {
			// The title uses the part of the name after the first dash, so "A-B" gives
			// "B（deadline)" and "A-B-C" gives "B". A name with no dash clears the title.
			if(mDatas.get(position).getName().contains("-")){
				String[] split = mDatas.get(position).getName().split("-", -1);
				SpanTextBuilder titleBuilder = new SpanTextBuilder(split[1] + "（")
						.appendWithSpan(mDatas.get(position).getDeadline(), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4e)))
						.append(")");
				holder.dateView.setText(titleBuilder);
			}else{
				holder.dateView.setText("");
			}
			holder.tagView.setText("平台担保");
			holder.qiGouView.setText("起投金额"
					+ mDatas.get(position).getMinimum() + "元");
		} else if (bean.getType().equals("ltb")) {

			// This product has a fixed bracket text and takes its minimum from start_money rather
			// than from minimum.
			holder.dateView.setText(platnames[1] + "（灵活赎回）");
			holder.qiGouView.setText("起投金额"
					+ bean.getStart_money() + "元起投");
			holder.tagView.setText("专业风控");

		}
		// The available value must parse as a double. A positive value hides the sold-out marker,
		// while zero or a negative value shows it.
		if (Double.parseDouble(bean.getAvailable()) > 0) {
			holder.soldOutIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.soldOutIcon.setVisibility(View.VISIBLE);
		}
		// The whole row is clickable, and each bind attaches a new listener holding the current
		// item.
		convertView.setOnClickListener(new TouYouQuanClickListener(this,bean));
		return convertView;
	}


	@Override
	public Object getItem(int i) {
		return mDatas.get(i);

	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	class TouYouQuanHolder {
		TextView moneyView;
		TextView dateView;
		TextView qiGouView;
		TextView qiangGouView;
		ImageView soldOutIcon;
		TextView tagView;


	}
}
