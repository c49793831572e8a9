/*
 * Adapts a list of string maps to the cover flow, turning each map into one square red TextView
 * that shows the rate with a percent sign above the name. The cover flow passed in is read only
 * for its current height, which sizes the squares.
 */
package com.taldeza.manage.views.fancyCover;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 封面流的产品项：收益率和名称
 */
public class FancyCoverFlowSampleAdapter extends BaseAdapter {

    private final List<Map<String, String>> items;
    private final Context context;
    private final FancyCoverFlow coverFlow;

    public FancyCoverFlowSampleAdapter(List<Map<String, String>> items, Context context, FancyCoverFlow coverFlow) {
        this.items = items;
        this.context = context;
        this.coverFlow = coverFlow;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused only when it is already a TextView; otherwise a new one is
        // built.
        TextView itemView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Map<String, String> item = items.get(position);
        // This reads the keys rate and name; a key missing from the map shows up as the text null.
        itemView.setText(item.get("rate") + "%\n" + item.get("name"));
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextColor(Color.WHITE);
        itemView.setBackgroundColor(0xFFEF4F4F);
        // 每项为正方形，边长取封面流的高度
        int size = coverFlow.getHeight() > 0 ? coverFlow.getHeight() : (int) (120 * context.getResources().getDisplayMetrics().density);
        itemView.setLayoutParams(new Gallery.LayoutParams(size, size));
        return itemView;
    }
}
