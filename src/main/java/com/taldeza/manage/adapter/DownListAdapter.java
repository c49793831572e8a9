/*
 * Feeds a list view with download entries from a list the caller supplies, one inflated down_items
 * row per entry. Each getView call finds the icon, title, description and operate button in the
 * row and fills them from the entry at that position. It then gives the button a
 * DownItemClickListener built with this adapter and that entry.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.DownFileData;

import java.util.List;

public class DownListAdapter extends BaseAdapter {
    Context mContext;
    private List<DownFileData> mDownFileGroupList = null;

    public DownListAdapter(Context context, List<DownFileData> mDownFileGroupList) {
        mContext = context;
        this.mDownFileGroupList = mDownFileGroupList;
    }

    /**
     * The list given to the constructor must be non-null; the adapter holds the caller's
     * reference, so the next count and getView see changes the caller makes to it.
     */
    public int getCount() {
        return mDownFileGroupList.size();
    }

    public Object getItem(int position) {
        return mDownFileGroupList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.down_items, parent, false);
        }
        // A fresh holder is built on every call and never stored on the row, so the four lookups
        // run even for a recycled convertView.
        DownItemHolder holder = new DownItemHolder();
        holder.icon = (ImageView) convertView.findViewById(R.id.itemsIcon);
        holder.title = (TextView) convertView.findViewById(R.id.itemsTitle);
        holder.desc = (TextView) convertView.findViewById(R.id.itemsDesc);
        holder.operateButton = (Button) convertView.findViewById(R.id.operateBtn);
        final DownFileData downFileData = mDownFileGroupList.get(position);
        //让图标和按钮不获得焦点
        holder.icon.setFocusable(false);
        // A focusable child in a list row keeps the row from getting item clicks, so focus is
        // turned off on both views while the button keeps its own click listener.
        holder.operateButton.setFocusable(false);
        // A null entry skips all binding, so a recycled row keeps the icon, texts and listener of
        // the entry it last showed.
        if (downFileData != null) {
            holder.icon.setImageResource(downFileData.getIcon());
            holder.title.setText(downFileData.getName());
            holder.desc.setText(downFileData.getDescription());
            holder.operateButton.setOnClickListener(new DownItemClickListener(this, downFileData));
        }

        return convertView;
    }

    public class DownItemHolder {
        public ImageView icon;
        public TextView title;
        public TextView desc;
        public Button operateButton;
    }

}
