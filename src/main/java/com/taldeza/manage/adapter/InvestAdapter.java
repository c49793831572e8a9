/*
 * Binds a list of InvesData records to rows of item_invest_layout: getCount reports how many rows
 * exist, and getView fills each row with a title plus four label/value pairs for amount, rate,
 * start time and end time. No view holder is kept, so every bind looks up the child views again,
 * including on reused rows.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.InvesData;

import java.util.List;

public class InvestAdapter extends BaseAdapter {
    public List<InvesData> dataList;
    Context mcontext;
    public InvestAdapter(Context context,List<InvesData> dataList){
        this.dataList = dataList;
        mcontext = context ;
    }

    @Override
    public int getCount() {
        // A null or empty list reports 0 rows, so the list never calls getView and dataList.get is
        // never reached.
        if (dataList != null && dataList.size() != 0){
            return dataList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the InvesData record; callers that need
        // the record must read dataList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_invest_layout, null);
        }
        LinearLayout headerView = (LinearLayout) convertView.findViewById(R.id.ll_header);
        LinearLayout itemlayout  =(LinearLayout) convertView.findViewById(R.id.ll_item_layout);
        // Visibility is set on every bind, because a reused row must end up in the same state:
        // header hidden, item body shown.
        headerView.setVisibility(View.GONE);
        itemlayout.setVisibility(View.VISIBLE);
        TextView itemTitle = (TextView) convertView.findViewById(R.id.tv_item_Title);
        TextView mony = (TextView) convertView.findViewById(R.id.tv_item_momey);
        TextView monyNum = (TextView) convertView.findViewById(R.id.tv_item_momeyNum);
        TextView stime = (TextView) convertView.findViewById(R.id.tv_item_starttime);
        TextView stimeNum = (TextView) convertView.findViewById(R.id.tv_item_starttimeNum);
        TextView rate = (TextView) convertView.findViewById(R.id.tv_item_rate);
        TextView rateNum = (TextView) convertView.findViewById(R.id.tv_item_rateNum);
        TextView etime = (TextView) convertView.findViewById(R.id.tv_item_endtime);
        TextView etimeNum = (TextView) convertView.findViewById(R.id.tv_item_endtimeNum);
        TextView tvSeason = (TextView) convertView.findViewById(R.id.rl_season_into);
        // The season text is hidden on every row this adapter draws.
        tvSeason.setVisibility(View.GONE);
        InvesData data = dataList.get(position);
        // Any exception thrown while filling the texts is caught and printed, so the row keeps
        // whatever was set before the failure.
        try {
            itemTitle.setText(data.getProduct_name());

            // Each label gets a trailing colon, so an amount name of "Amount" shows as "Amount:".
            mony.setText(data.getAmount_name()+":");
            monyNum.setText(data.getAmount_value());

            rate.setText(data.getRate_name()+":");
            rateNum.setText(data.getRate_value());


            stime.setText(data.getStart_time_name()+":");
            stimeNum.setText(data.getStart_time_value());


            etime.setText(data.getEnd_time_name()+":");
            etimeNum.setText(data.getEnd_time_value());


        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
