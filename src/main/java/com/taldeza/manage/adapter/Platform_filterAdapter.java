/*
 * Renders platform rows from string maps that use the keys name, interest_rate, count, score, logo
 * and loans. Each bind sets the name, an average-yield line and a highlighted review count. It
 * also picks a star image from score, loads a logo from a fixed host plus the logo path, and shows
 * a top-rate-boost line only when loans has a value. A holder is kept in each view's tag, but
 * getView looks up its child views again on every bind. updateListView replaces the backing list
 * and triggers a redraw.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.views.HighlightTextBuilder;

import net.tsz.afinal.FinalBitmap;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Platform_filterAdapter extends BaseAdapter {

	private Context mContext;
	private List<Map<String, String>> list = null;
	private FinalBitmap imageLoader;
	private Bitmap placebitmap;
	
	public Platform_filterAdapter(Context mContext, List<Map<String, String>> list) {
		this.mContext = mContext;
		this.list = list;
	    imageLoader = FinalBitmap.create(mContext);
		Resources resources = mContext.getResources();
		placebitmap = BitmapFactory.decodeResource(resources, R.drawable.plat_placeholder_background);
	}
	
	public void updateListView(List<Map<String, String>> list){
	    this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports 0 rows, so getView is never called with an empty list.
		if(list!=null&&list.size()!=0){
	      return list.size();
		}else{
		  return 0;
		}
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		PlatformFilterHolder holder = null;
		if (view == null) {
			holder = new PlatformFilterHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_platfilter, null);
			view.setTag(holder);
		} else {
			holder = (PlatformFilterHolder) view.getTag();
		}
		// Any exception in the binding below is caught and printed, so the fields after the
		// failing step keep the values from the row the view last showed.
		Map<String, String> map = list.get(position);
		try {
			holder.logoView = (ImageView) view.findViewById(R.id.plat_img);
			holder.ratingView = (ImageView) view .findViewById(R.id.plat_item_ratingBar);
			holder.nameView = (TextView) view.findViewById(R.id.plat_item_name);
			holder.rateView = (TextView) view.findViewById(R.id.plat_item_rate);
			holder.reviewCountView = (TextView) view.findViewById(R.id.plat_pinglun_num);
			holder.loansView = (TextView) view.findViewById(R.id.plat_item_inter);
			
			holder.nameView.setText(map.get("name"));
			// String concatenation turns a missing interest_rate into the text "null".
			holder.rateView.setText("平均收益: " + map.get("interest_rate"));
			// A count of "12" becomes "(12人评价)", wrapped in HighlightTextBuilder before it is
			// shown.
			HighlightTextBuilder spannableStrings = new HighlightTextBuilder("(" + map.get("count") + "人评价)");
			holder.reviewCountView.setText(spannableStrings);
			// parseInt throws when score is missing or not an integer, and that skips the logo and
			// loans steps. Scores 0 and 1 both use passess1. Any value outside 0 to 5 leaves the
			// background unchanged, so a reused row keeps its earlier stars.
			int rating = Integer.parseInt(map.get("score"));
			if (rating == 0) {
				holder.ratingView.setBackgroundResource(R.drawable.passess1);
			} else if (rating == 1) {
				holder.ratingView.setBackgroundResource(R.drawable.passess1);
			} else if (rating == 2) {
				holder.ratingView.setBackgroundResource(R.drawable.passess2);
			} else if (rating == 3) {
				holder.ratingView.setBackgroundResource(R.drawable.passess3);
			} else if (rating == 4) {
				holder.ratingView.setBackgroundResource(R.drawable.passess4);
			} else if (rating == 5) {
				holder.ratingView.setBackgroundResource(R.drawable.passess5);
			}

			// Resetting to the placeholder first keeps a reused row from briefly showing the
			// previous platform's logo.
			holder.logoView.setImageResource(R.drawable.plat_placeholder_background);
			holder.logoView.setTag(map.get("logo"));
			// The tag was set on the line above, so this check passes whenever logo is non-null,
			// and a null logo falls through to the placeholder.
			if (holder.logoView.getTag()!=null&&holder.logoView.getTag().equals(map.get("logo"))) {
				// The logo value is appended as a path, so a logo of "a/b.png" loads from the host
				// followed by "a/b.png".
				String uriImg = "http://www.platform-portal.example/" + map.get("logo");
				imageLoader.display(holder.logoView, uriImg, placebitmap, placebitmap);
			} else {
				holder.logoView.setImageResource(R.drawable.plat_placeholder_background);
			}
			
			// The line shows only when loans is non-empty and is not the literal text "null"; for
			// example, "2" shows as "最高加息2%".
			if(!StringUtils.isEmpty(map.get("loans")) && !map.get("loans").equals("") && !map.get("loans").equals("null")){
				holder.loansView.setVisibility(View.VISIBLE);
				holder.loansView.setText("最高加息"+map.get("loans")+"%");
			}else{
				holder.loansView.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * These fields are reassigned on each bind, so the holder only carries references and no state
	 * between binds.
	 */
	private class PlatformFilterHolder {
		private ImageView logoView;
		private ImageView ratingView;
		private TextView nameView; // 平台名称
		private TextView rateView; // 平均收益
		private TextView reviewCountView; // 评价人数
		private TextView loansView;// 最高加息
	}
}
