/*
 * Draws the sections of a platform's home page, one row for each map in the list. The map's "type"
 * value picks which of four panels is shown: "0" for the interest offer or fund figures, "1" for
 * the company details, "2" for the platform figures and "3" for a nested list of comments. The
 * rows share one PlathomeitemAdapter, which is built from the remarkList passed to the
 * constructor. Binding also writes state back to the adapter: isprivilige, plus platformName and
 * platformUrl. Each row's detail view gets a PlatformClickListener that holds this adapter and the
 * row's map.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.views.NoScrollListView;
import com.taldeza.manage.views.SpanTextBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class PlathomeAdapter extends BaseAdapter {
	/**
	 * The list may be null, and getCount then reports zero rows.
	 */
	private List<Map<String, String>> list = null;
	private PlathomeitemAdapter plathomeitemAdapter;

	/**
	 * Gives callers the shared comment adapter, which stays null until the first type "3" row is
	 * bound or a caller sets one.
	 */
	public PlathomeitemAdapter getPlathomeitemAdapter() {
		return plathomeitemAdapter;
	}

	/**
	 * A comment adapter set here before the first type "3" bind is used as it is, and getView then
	 * creates none of its own.
	 */
	public void setPlathomeitemAdapter(PlathomeitemAdapter plathomeitemAdapter) {
		this.plathomeitemAdapter = plathomeitemAdapter;
	}

	Context mContext;
	/**
	 * Set to true once a type "0" row parses both of its privilege numbers. Nothing in this class
	 * sets it back to false.
	 */
	boolean isprivilige = false;
	/**
	 * Together with platformUrl, this holds the name and url of the type "1" row bound last, so a
	 * later bind overwrites an earlier one.
	 */
	String platformName;
	String platformUrl;
	/**
	 * remarkList is kept only to build the nested comment adapter. Unlike list, it cannot be
	 * replaced by updateListView.
	 */
	public PlathomeAdapter(Context mContext, List<Map<String, String>> list,List<Map<String, String>> remarkList) {
		this.mContext = mContext;
		this.list = list;

		this.remarkList = remarkList;
	}

	/**
	 * Swaps the row data and redraws the list. The comment list and the shared comment adapter are
	 * left as they are.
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
		// Relies on List.get for the range check, so an out-of-range position throws.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The comments handed to the shared PlathomeitemAdapter when it is first built.
	 */
	private List<Map<String, String>> remarkList;


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PlatHomeHolder holder = null;
		// View lookups run once per inflated row, and later binds reuse the holder from the view's
		// tag. The tag can be set before the fields are filled, because it points to the same
		// holder object.
		if (null == convertView) {
			holder = new PlatHomeHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_platformhome, null);
			convertView.setTag(holder);
			holder.planIcon = (ImageView) convertView.findViewById(R.id.item_plat_img);
			holder.view1Container = (FrameLayout) convertView.findViewById(R.id.plat_home_view1);
			holder.detailView = (TextView) convertView.findViewById(R.id.plat_home_detail);
			holder.view1Text1 = (TextView) convertView.findViewById(R.id.plat_home_view1_text1);
			holder.view1Text2 = (TextView) convertView.findViewById(R.id.plat_home_view1_text2);
			holder.view1Text3 = (TextView) convertView.findViewById(R.id.plat_home_view1_text3);
			holder.view1Text4 = (TextView) convertView.findViewById(R.id.plat_home_view1_text4);
			holder.unitView = (TextView) convertView.findViewById(R.id.item_plat_unit);
			holder.taxView = (TextView) convertView.findViewById(R.id.plat_home_tx);
			holder.view2Container = (LinearLayout) convertView.findViewById(R.id.plat_home_view2);
			holder.view2Text1 = (TextView) convertView.findViewById(R.id.plat_home_view2_text1);
			holder.view2Text2 = (TextView) convertView.findViewById(R.id.plat_home_view2_text2);
			holder.view2Text3 = (TextView) convertView.findViewById(R.id.plat_home_view2_text3);
			holder.view2Text4 = (TextView) convertView.findViewById(R.id.plat_home_view2_text4);
			holder.view2Text5 = (TextView) convertView.findViewById(R.id.plat_home_view2_text5);
			holder.view2Text6 = (TextView) convertView.findViewById(R.id.plat_home_view2_text6);
			holder.view2Text7 = (TextView) convertView.findViewById(R.id.plat_home_view2_text7);
			holder.view2Text8 = (TextView) convertView.findViewById(R.id.plat_home_view2_text8);
			holder.view3Container = (RelativeLayout) convertView.findViewById(R.id.plat_home_view3);
			holder.dateView1Label = (TextView) convertView.findViewById(R.id.item_plat_date_view1);
			holder.dateView2Label = (TextView) convertView.findViewById(R.id.item_plat_date_view2);
			holder.dateView3Label = (TextView) convertView.findViewById(R.id.item_plat_date_view3);
			holder.dateView4Label = (TextView) convertView.findViewById(R.id.item_plat_date_view4);
			holder.dateView1Data = (TextView) convertView.findViewById(R.id.item_plat_date_view1_data);
			holder.dateView2Data = (TextView) convertView.findViewById(R.id.item_plat_date_view2_data);
			holder.dateView3Data = (TextView) convertView.findViewById(R.id.item_plat_date_view3_data);
			holder.dateView4Data = (TextView) convertView.findViewById(R.id.item_plat_date_view4_data);
			holder.interView = (TextView) convertView.findViewById(R.id.item_inter);
			holder.view4Container = (RelativeLayout) convertView.findViewById(R.id.plat_home_view4);
			holder.view4ListView = (NoScrollListView) convertView.findViewById(R.id.plat_home_view4_listview);
		} else {
			holder = (PlatHomeHolder) convertView.getTag();
		}
		// Each map must hold a "type" value. Without one, equals throws a NullPointerException,
		// the outer catch logs it, and the row is returned with whatever it showed before.
		Map<String, String> map = list.get(position);
		try {
			// Every branch sets all four panel containers, so a recycled row shows only the panel
			// of its current type.
			if (map.get("type").equals("0")) {
				holder.view1Container.setVisibility(View.VISIBLE);
				holder.view2Container.setVisibility(View.GONE);
				holder.view3Container.setVisibility(View.GONE);
				holder.view4Container.setVisibility(View.GONE);
				holder.planIcon.setBackgroundResource(R.drawable.plat_pic1);
				// If both privilege values parse, the privilege offer is shown. A value that is
				// present but not numeric falls to the fund figures below. A missing key makes
				// parseDouble throw a NullPointerException, which the last catch only logs,
				// leaving the texts unchanged.
				try {

					// The "#0.00" pattern keeps two decimals and a leading zero: 0.5 gives "0.50"
					// and 12 gives "12.00".
					DecimalFormat df = new DecimalFormat("#0.00");
					double inter_privilite = Double.parseDouble(map.get("inter_privilite"));
					double inter_privilite_rate = Double.parseDouble(map.get("inter_privilite_rate"));
					holder.unitView.setText("理财直投");
					holder.interView.setVisibility(View.VISIBLE);
					// For example, a rate of 2 reads "最高加息2.00%".
					holder.interView.setText("最高加息" + df.format(inter_privilite_rate) + "%");
					holder.view1Text1.setText(new SpanTextBuilder("1、平台新用户,首投万元最高获加息")
							.appendWithSpan(df.format(inter_privilite) + "元",
									new ForegroundColorSpan(mContext.getResources().getColor(R.color.c4))
							).append("!"));
					holder.view1Text3.setText(new SpanTextBuilder("2、一站式理财"));
					holder.view1Text4.setText(new SpanTextBuilder("3、自动记账"));
					holder.detailView.setText("查看直投标的");
					holder.view1Text2.setVisibility(View.GONE);

					holder.taxView.setVisibility(View.VISIBLE);

					isprivilige = true;
				} catch ( NumberFormatException e) {
					// The fund fallback shows four figures, each label followed by its value in
					// colour b9.
					holder.unitView.setText("基金业绩");
					holder.taxView.setVisibility(View.GONE);
					holder.view1Text1.setText(new SpanTextBuilder("总规模："
							).appendWithSpan(map.get("deal_amountfund"),new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
					);
					holder.view1Text2.setText(new SpanTextBuilder("参与人："
					).appendWithSpan(map.get("invest_numfund"),new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
					);
					holder.view1Text3.setText(new SpanTextBuilder("坏账数："
					).appendWithSpan(map.get("bad_numfund"),new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
					);
					holder.view1Text4.setText(new SpanTextBuilder("逾期数："
					).appendWithSpan(map.get("overtime_numfund"),new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
					);

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (map.get("type").equals("1")) {
				// 平台资料
				holder.view1Container.setVisibility(View.GONE);
				holder.view2Container.setVisibility(View.VISIBLE);
				holder.unitView.setText("平台资料");
				holder.view3Container.setVisibility(View.GONE);
				holder.view4Container.setVisibility(View.GONE);
				holder.planIcon.setBackgroundResource(R.drawable.plat_pic2);
				// A new formatter is made on each bind, using the device's default time zone.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				holder.taxView.setVisibility(View.GONE);
				holder.view2Text1.setText(new SpanTextBuilder("公司名称："
				).appendWithSpan(map.get("c_name"),
						new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				holder.view2Text2.setText(new SpanTextBuilder("所在区域："
				).appendWithSpan(map.get("address"),
						new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				// create_time is read as seconds since the epoch and multiplied by 1000 to get
				// milliseconds. Null, "", "null" and "0" all show an empty date instead of being
				// parsed.
				holder.view2Text3.setText(new SpanTextBuilder("上线时间："
				).appendWithSpan(
						(map.get("create_time") != null && !(map.get("create_time").equals("")) && !(map
								.get("create_time").equals("null")) && !map
								.get("create_time").equals("0")) ? simpleDateFormat
								.format(Long.parseLong(map.get("create_time")) * 1000l)
								: ""
						, new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				holder.view2Text4.setText(new SpanTextBuilder("法人代表："
				).appendWithSpan((map.get("corporate"))
						, new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				// regist_money is appended as it is, with the unit 万元 after it.
				holder.view2Text5.setText(new SpanTextBuilder("注册资本："
				).appendWithSpan(map.get("regist_money") + "万元"
						, new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				// An empty member_count shows "0人" and "50" shows "50人". A null value throws, and
				// the outer catch logs it.
				holder.view2Text6.setText(new SpanTextBuilder("公司规模："
				).appendWithSpan(((map.get("member_count")).equals("") ? "0人" : map.get("member_count") + "人")
						, new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				holder.view2Text7.setText(new SpanTextBuilder("官方Q群："
				).appendWithSpan((map.get("qq_group_num")),
						new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				holder.view2Text8.setText(new SpanTextBuilder("客服电话："
				).appendWithSpan(map.get("tel"),
						new ForegroundColorSpan(mContext.getResources().getColor(R.color.b9)))
				);
				// Kept on the adapter rather than the holder, so the type "1" row bound last
				// decides both values.
				platformName = map.get("name");
				platformUrl = map.get("url");
			} else if (map.get("type").equals("2")) {
				holder.view1Container.setVisibility(View.GONE);
				holder.view2Container.setVisibility(View.GONE);
				holder.view3Container.setVisibility(View.VISIBLE);
				holder.view4Container.setVisibility(View.GONE);
				holder.unitView.setText("平台数据");
				holder.planIcon.setBackgroundResource(R.drawable.plat_pic3);
				// The first figure takes create_time, divides it by 10000 and shows 万元: 123456
				// gives "12.35万元". A null, "" or "null" value gives "0.00元".
				holder.dateView1Data.setText(
						( "".equals(map.get("create_time"))
								|| null == map.get("create_time")
								|| "null".equals(map.get("create_time"))) ?
								"0.00元" :
								new DecimalFormat("#.00").format(Double.parseDouble(map.get("create_time")) / 10000) + "万元"
				);
				// The second figure takes regist_money as a fraction and scales it to a
				// percentage: 0.125 gives "12.50%". A null, "" or "null" value gives "0.00%".
				holder.dateView2Data.setText(
						(("".equals(map.get("regist_money"))
								|| null == map.get("regist_money")
								|| "null".equals(map.get("regist_money"))) ?
								"0.00%" :
								new DecimalFormat("#.00").format(Double.parseDouble(map.get("regist_money")) * 100) + "%")
				);
				// These two counts are shown as given, with 人 after them.
				holder.dateView3Data.setText(map.get("invest_num") + "人");
				holder.dateView4Data.setText(map.get("corporate") + "人");

				holder.taxView.setVisibility(View.GONE);
			} else if (map.get("type").equals("3")) {
				holder.unitView.setText("平台评论");
				holder.planIcon.setBackgroundResource(R.drawable.plat_pic4);
				holder.view1Container.setVisibility(View.GONE);
				holder.view2Container.setVisibility(View.GONE);

				holder.taxView.setVisibility(View.GONE);
				holder.view3Container.setVisibility(View.GONE);
				holder.view4Container.setVisibility(View.VISIBLE);
				holder.interView.setVisibility(View.GONE);

				// One nested comment adapter is shared across the whole list; it is created on the
				// first type "3" bind, set on any row view that does not hold it yet, and
				// otherwise refreshed.
				if (plathomeitemAdapter == null) {
					plathomeitemAdapter = new PlathomeitemAdapter(mContext,remarkList);
				}
				if (holder.view4ListView.getAdapter() != plathomeitemAdapter) {
					holder.view4ListView.setAdapter(plathomeitemAdapter);
				} else {
					plathomeitemAdapter.notifyDataSetChanged();
				}

			}

			// A new listener is made on each bind, so it always carries the map of the row it is
			// bound to.
			holder.detailView.setOnClickListener(new PlatformClickListener(this,map));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Keeps view references for all four panels so that recycled rows skip findViewById.
	 */
	private class PlatHomeHolder {
		/*基本信息*/
		private ImageView planIcon;
		private FrameLayout view1Container;
		private TextView detailView;
		private TextView taxView;
		private TextView unitView;
		private TextView view1Text1;
		private TextView view1Text2;
		private TextView view1Text3;
		private TextView view1Text4;
		private TextView interView;
		/*公司详情*/
		private LinearLayout view2Container;
		private TextView view2Text1;
		private TextView view2Text2;
		private TextView view2Text3;
		private TextView view2Text4;
		private TextView view2Text5;
		private TextView view2Text6;
		private TextView view2Text7;
		private TextView view2Text8;
		/*平台数据*/
		private RelativeLayout view3Container;
		private TextView dateView1Label;
		private TextView dateView1Data;
		private TextView dateView2Label;
		private TextView dateView2Data;
		private TextView dateView3Label;
		private TextView dateView3Data;
		private TextView dateView4Label;
		private TextView dateView4Data;

		private RelativeLayout view4Container;
		private NoScrollListView view4ListView;
	}
}
