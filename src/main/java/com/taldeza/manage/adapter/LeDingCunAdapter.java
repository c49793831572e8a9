/*
 * Binds product records to item_home_page_recyleview rows: the rate with a smaller percent sign,
 * the deadline, the minimum purchase followed by "元", and a buy button. The name view of that
 * shared layout is hidden here. A record with an id gets an enabled "抢购" button, and one with a
 * null or empty id gets a disabled "已售罄" button. The inflater is created once in the constructor
 * and reused for every new row.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.MainLeDingCunData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

public class LeDingCunAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MainLeDingCunData> mDatas;
	Context context;

	public LeDingCunAdapter(Context con, List<MainLeDingCunData> mDatas) {
		context = con;
		this.mDatas = mDatas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list given to the constructor must be non-null; it is never replaced.
		return mDatas.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeDingCunHolder holder;
		if(convertView == null){
			convertView= inflater.inflate(R.layout.item_home_page_recyleview,null);
			holder = new LeDingCunHolder();
			holder.licai = (TextView) convertView.findViewById(R.id.item_page_home_licai);
			holder.money = (TextView) convertView.findViewById(R.id.item_home_page_money);
			holder.date = (TextView) convertView.findViewById(R.id.item_home_page_date);
			holder.qiGou = (TextView)convertView.findViewById(R.id.item_home_page_qi_gou);
			holder.qiangGou = (TextView)convertView.findViewById(R.id.item_home_page_qiang_gou);
			convertView.setTag(holder);

		}else{
			holder =(LeDingCunHolder) convertView.getTag();
		}
		MainLeDingCunData data = mDatas.get(position);
		SpanTextBuilder b = new SpanTextBuilder(data.getRate()).appendWithSpans("%", new RelativeSizeSpan(0.7f));
		holder.money.setText(b);
		holder.licai.setVisibility(View.GONE);
		holder.date.setText(mDatas.get(position).getDeadline());
		holder.qiGou.setText(mDatas.get(position).getMinimum()+"元");
		if (!TextUtils.isEmpty(data.getId())){
			holder.qiangGou.setEnabled(true);
			holder.qiangGou.setText("抢购");
		}else {
			holder.qiangGou.setEnabled(false);
			holder.qiangGou.setText("已售罄");
		}
		// The listener is replaced on each bind, so a recycled button carries the current record;
		// while disabled, the button does not report clicks.
		holder.qiangGou.setOnClickListener(new LeDingCunClickListener(this,data));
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

	class LeDingCunHolder{
		TextView licai;
		TextView money;
		TextView date;
		TextView qiGou;
		TextView qiangGou;
	}


}
