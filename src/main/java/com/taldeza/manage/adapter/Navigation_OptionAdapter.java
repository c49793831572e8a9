/*
 * Lists named options from string maps, each with a check box, and the "Isselect" value decides
 * whether a row shows as selected. updateListView swaps the list and redraws, and a null list
 * counts as empty. The holder is put on the view tag when a row is inflated, but its two views are
 * looked up again on every bind.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldeza.manage.R;

import java.util.List;
import java.util.Map;

public class Navigation_OptionAdapter extends BaseAdapter {
    private List<Map<String, String>> list = null;
    private Context mContext;

    public Navigation_OptionAdapter(Context mContext, List<Map<String, String>> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void updateListView(List<Map<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        int count = 0;
        if(null != list && list.size()!= 0){
            count = list.size();
        }
        return count;
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavigationOptionHolder holder = null;
        if(convertView == null){
            holder = new NavigationOptionHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_navigation_option,null);
            convertView.setTag(holder);
        }else {
            holder = (NavigationOptionHolder) convertView.getTag();
        }
        Map<String, String> boutique = list.get(position);
        try {
            // These lookups sit inside the try, so they run for new and recycled rows alike.
            holder.text = (TextView) convertView.findViewById(R.id.item_option_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
            // Only exactly "0" counts as unselected: unchecked, color b7 and a hidden check box.
            // Any other value is shown checked, in color c4, with the box visible. A missing
            // "Isselect" key throws here; the exception is printed and the row keeps its previous
            // state and text.
            if (boutique.get("Isselect").equals("0")) {
                holder.checkBox.setChecked(false);
                holder.text.setTextColor(mContext.getResources().getColor(R.color.b7));
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setChecked(true);
                holder.text.setTextColor(mContext.getResources().getColor(R.color.c4));
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            holder.text.setText(boutique.get("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class NavigationOptionHolder{
        private TextView text;
        private CheckBox checkBox;



    }

}
