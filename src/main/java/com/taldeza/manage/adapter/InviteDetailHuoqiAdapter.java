/*
 * Fills the same four-column item_invite_detail row as the other invite detail list, but from the
 * map keys idx, date, amount and action, with no color handling. updateListView swaps the list and
 * redraws, and a null list counts as empty. Holders are created when a row is inflated and kept in
 * the view tag.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;

import java.util.List;
import java.util.Map;

public class InviteDetailHuoqiAdapter extends BaseAdapter {
    private String satuts;
    private Context mContext;
    private List<Map<String, String>> list = null;

    public InviteDetailHuoqiAdapter(Context mContext, List<Map<String, String>> list, String satuts) {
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
        InviteDetailHuoqiHolder holder = null;
        if(convertView == null){
            holder = new InviteDetailHuoqiHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_detail,null);
            // The layout ids are tied to other column names; here the first column gets idx, the
            // second date, the third amount and the fourth action.
            holder.idx = (TextView) convertView.findViewById(R.id.invite_item_qs);
            holder.date = (TextView) convertView.findViewById(R.id.invite_item_bj);
            holder.amount = (TextView) convertView.findViewById(R.id.invite_item_lx);
            holder.action = (TextView) convertView.findViewById(R.id.invite_item_rq);
            convertView.setTag(holder);
        }else {
            holder = (InviteDetailHuoqiHolder) convertView.getTag();
        }
        Map<String, String> boutique = list.get(position);
        try {
            // Prefixing "" shows a missing value as "null"; amount is passed as is. Any exception
            // while binding is printed, and the row is returned with the fields set so far.
            holder.idx.setText("" + boutique.get("idx"));
            holder.date.setText("" + boutique.get("date"));
            holder.amount.setText(boutique.get("amount"));
            holder.action.setText("" + boutique.get("action"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class InviteDetailHuoqiHolder{
        private TextView idx;
        private TextView date;
        private TextView amount;
        private TextView action;

    }
}
