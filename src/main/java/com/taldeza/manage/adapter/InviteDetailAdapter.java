/*
 * Shows rows of a detail table from string maps, with four columns read from the keys Phase,
 * Amount, Gains and BackDate. A row is greyed out when the adapter's satuts value is "2" and the
 * row's own "status" is non-empty and not "1". Otherwise the text colors taken from the layout
 * when the row was first inflated are put back. Those saved ColorStateLists live in the holder
 * stored on the view tag, which lets recycled rows be restored.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;

import java.util.List;
import java.util.Map;

public class InviteDetailAdapter extends BaseAdapter {
    private String satuts;
    private Context mContext;
    private List<Map<String, String>> list = null;

    public InviteDetailAdapter(Context mContext, List<Map<String, String>> list, String satuts) {
        this.mContext = mContext;
        this.list = list;
        this.satuts = satuts;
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
        InviteDetailHolder holder = null;
        if(convertView == null){
            holder = new InviteDetailHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_detail,null);
            holder.phase = (TextView) convertView.findViewById(R.id.invite_item_qs);
            holder.amount = (TextView) convertView.findViewById(R.id.invite_item_bj);
            holder.gains = (TextView) convertView.findViewById(R.id.invite_item_lx);
            holder.backDate = (TextView) convertView.findViewById(R.id.invite_item_rq);
            // Read before any color change, while the views still carry the layout's colors;
            // reading them later from a recycled, greyed row would save the grey instead.
            holder.phaseColor = holder.phase.getTextColors();
            holder.amountColor = holder.amount.getTextColors();
            holder.gainsColor = holder.gains.getTextColors();
            holder.backDateColor = holder.backDate.getTextColors();
            convertView.setTag(holder);
        }else {
            holder = (InviteDetailHolder) convertView.getTag();
        }
        Map<String, String> boutique = list.get(position);
        try {
            // Prefixing "" turns a missing key into the text "null"; Gains is passed to setText as
            // is.
            holder.phase.setText("" + boutique.get("Phase"));
            holder.amount.setText("" + boutique.get("Amount"));
            holder.gains.setText(boutique.get("Gains"));
            holder.backDate.setText("" + boutique.get("BackDate"));

            // satuts must be non-null: a null value throws here, the catch prints it and the row
            // keeps its previous colors. Example: satuts "2" with status "0" greys the row, while
            // status "1", an empty or absent status, or any other satuts keeps the layout colors.
            if (satuts.equals("2") &&
                    !TextUtils.isEmpty(boutique.get("status")) &&
                    !boutique.get("status").equals("1")) {
                // Other rows get their layout colors back so a recycled greyed view is restored.
                holder.phase.setTextColor(Color.parseColor("#dddddd"));
                holder.amount.setTextColor(Color.parseColor("#dddddd"));
                holder.gains.setTextColor(Color.parseColor("#dddddd"));
                holder.backDate.setTextColor(Color.parseColor("#dddddd"));
            } else {
                holder.phase.setTextColor(holder.phaseColor);
                holder.amount.setTextColor(holder.amountColor);
                holder.gains.setTextColor(holder.gainsColor);
                holder.backDate.setTextColor(holder.backDateColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class InviteDetailHolder{
        private TextView phase;
        private TextView amount;
        private TextView gains;
        private TextView backDate;
        /**
         * The layout's own text colors, one per column, read once per inflated row.
         */
        private ColorStateList phaseColor, amountColor, gainsColor, backDateColor;

    }
}
