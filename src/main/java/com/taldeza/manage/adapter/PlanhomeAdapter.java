/*
 * Shows plan rows from string maps, each using either the dingqi block or the huoqi block of one
 * item_plan_home_action layout, and the map's "type" decides which block is visible. Rows are
 * split into view types, so the list view only recycles a row into a position of the same type.
 * isDS, set only by the four-argument constructor, switches getItemViewType to a scheme that also
 * looks at "type"; the three-argument constructor leaves it false. Each row's holder is made on
 * inflation and kept in the tag.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;

import java.util.List;
import java.util.Map;

public class PlanhomeAdapter extends BaseAdapter {
    private List<Map<String, String>> list = null;
    private Context mContext;
    private boolean isDS;
    public PlanhomeAdapter(Context mContext, List<Map<String, String>> list, int isfriends) {
        this.mContext = mContext;
        this.list = list;
    }

    public PlanhomeAdapter(Context mContext, List<Map<String, String>> list, int isfriends, boolean isDS) {
        this(mContext,list,isfriends);
        this.isDS = isDS;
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

    /**
     * Must cover every value getItemViewType can return, which is 0, 1 or 3, since the list view
     * needs each type to be below this count; type 2 never occurs.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }
    @Override
    public int getItemViewType(int position) {
        String type = list.get(position).get("type");//定期 活期
        String own_type = list.get(position).get("own_type");
        // With isDS, own_type "1" always gives 0; otherwise type "1" gives 1 and anything else
        // gives 3, so type "2" with own_type "0" gives 3. Without isDS only own_type matters: "1"
        // gives 0, anything else gives 1.
        if(isDS){
            return "1".equals(type) ? "1"
                .equals(own_type) ? 0 : 1 : "1"
                .equals(own_type) ? 0 : 3;
        }
        return "1".equals(own_type) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlanhomeHolder holder ;
        // getCount is 0 for a null or empty list, so the list view only reaches this branch; null
        // is returned only outside it.
        if(list != null && list.size()!= 0){
            try {
                if(convertView == null){
                    holder = new PlanhomeHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_plan_home_action,null);
                    holder.dingqiLayout = (LinearLayout) convertView.findViewById(R.id.rl_dingqi_item);
                    holder.total = (TextView) convertView.findViewById(R.id.plan_total_name);
                    holder.amount = (TextView) convertView.findViewById(R.id.plan_AmountName);
                    holder.payway = (TextView) convertView.findViewById(R.id.plan_PaywayName);
                    holder.startDate = (TextView) convertView.findViewById(R.id.plan_StartDateName);
                    holder.huoqiLayout = (LinearLayout) convertView.findViewById(R.id.rl_huoqi_item);
                    holder.huoqiTitle = (TextView) convertView.findViewById(R.id.tv_huoqi_title);
                    holder.interestType = (TextView) convertView.findViewById(R.id.tv_jixifangshi_name);
                    holder.investAmount = (TextView) convertView.findViewById(R.id.tv_touzizijin_name);
                    holder.annualYield = (TextView) convertView.findViewById(R.id.tv_nianhuashouyi_name);
                    convertView.setTag(holder);
                }else {
                    holder =(PlanhomeHolder) convertView.getTag();
                }
                Map<String, String> boutique;
                boutique = list.get(position);
                String type = boutique.get("type");
                // Type "1" shows the dingqi block and "2" the huoqi block; any other type sets no
                // text and leaves visibility as inflated or as the recycled row had it.
                if ("1".equals(type)) {
                    holder.dingqiLayout.setVisibility(View.VISIBLE);
                    holder.huoqiLayout.setVisibility(View.GONE);

                    holder.total.setText(boutique.get("title"));
                    // Each line joins a label value and a data value from the map, so AmountName
                    // "Amount: " and AmountValue "100" give "Amount: 100"; a missing key shows as
                    // "null".
                    holder.payway.setText(boutique.get("PeroidName") + boutique.get("PeroidValue"));
                    holder.amount.setText(boutique.get("AmountName") + boutique.get("AmountValue"));
                    holder.startDate.setText(boutique.get("StartDateName") + boutique.get("StartDateValue"));
                } else if("2".equals(type)){
                    holder.huoqiLayout.setVisibility(View.VISIBLE);
                    holder.dingqiLayout.setVisibility(View.GONE);

                    holder.huoqiTitle.setText(boutique.get("title"));
                    holder.interestType.setText(boutique.get("InterestTypeName")+boutique.get("InterestTypeValue"));
                    holder.investAmount.setText(boutique.get("AmountName")+boutique.get("AmountValue"));
                    holder.annualYield.setText(boutique.get("RateName")+boutique.get("RateValue"));

                }
            } catch (Exception e) {
                // The exception is printed and the row is still returned.
                e.printStackTrace();
            }
            return convertView;
        }
        return null;
    }

    private class PlanhomeHolder{
        private TextView total;
        private TextView amount;
        private TextView payway;
        private TextView startDate;
        private TextView huoqiTitle;
        private TextView interestType;
        private TextView investAmount;
        private TextView annualYield;
        private LinearLayout huoqiLayout;
        /**
         * Both blocks exist in every row; only their visibility differs.
         */
        private LinearLayout dingqiLayout;
    }
}
