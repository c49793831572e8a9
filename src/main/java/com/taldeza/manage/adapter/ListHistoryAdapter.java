/*
 * Shows FindPlatformData entries as rows, each with the entry's name and a logo that FinalBitmap
 * loads from the entry's logo address. A ListHistoryHolder is stored in the tag of each newly
 * inflated view, so reused rows skip the child view lookups. updateListView swaps in a new list
 * and asks the list view to redraw.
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
import com.taldeza.manage.bean.FindPlatformData;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

public class ListHistoryAdapter extends BaseAdapter {

	private Context mContext;
	private List<FindPlatformData> list = null;
	private FinalBitmap imageLoader;
	private Bitmap bitmap;
	
	public ListHistoryAdapter(Context mContext, List<FindPlatformData> list) {
		this.mContext = mContext;
		this.list = list;
	    imageLoader = FinalBitmap.create(mContext);
		Resources resources = mContext.getResources();
		// Decoded once here and passed to every row as both the loading image and the failure
		// image.
		bitmap = BitmapFactory.decodeResource(resources, R.drawable.lodingicon);
	}
	
	public void updateListView(List<FindPlatformData> list){
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		// The list must not be null; unlike the other adapters, a null list is not treated as
		// empty here.
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ListHistoryHolder listHolder = null;
		FindPlatformData mContent = list.get(position);
		if (view == null) {
			listHolder = new ListHistoryHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_historyplan_layout, null);
			// Child views are found only once, when the row is inflated, and are then cached in
			// the holder.
			listHolder.titleView = (TextView) view.findViewById(R.id.title);
			listHolder.logoView = (ImageView) view.findViewById(R.id.iv_navigation_img);
			view.setTag(listHolder);
		} else {
			listHolder = (ListHistoryHolder) view.getTag();
		}
		listHolder.titleView.setText(mContent.getName());
		String uriIcon = mContent.getLogo();
		// The placeholder shows until the logo arrives, and it stays if the load fails.
		imageLoader.display(listHolder.logoView, uriIcon, bitmap, bitmap);
		return view;
	}

	private class ListHistoryHolder {
		private TextView titleView;
		private TextView subtitleView;
		private ImageView logoView;
	}
}
