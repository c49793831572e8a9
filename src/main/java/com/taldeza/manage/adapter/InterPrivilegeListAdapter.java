/*
 * Binds interest-offer records to item_interprivilege_content rows: company and product name, the
 * rate with a smaller percent sign, badges driven by the coupon flag and the extra rate, and the
 * investment term. updateListView swaps the whole list and redraws, and getCount treats a null
 * list as empty. Each row's holder is created once, when the row is inflated, and kept in the view
 * tag, so recycled rows only rebind.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.text.DecimalFormat;
import java.util.List;

public class InterPrivilegeListAdapter extends BaseAdapter {
    private List<InterPriceData> list = null;
    private Context mContext;

    public InterPrivilegeListAdapter(Context mContext, List<InterPriceData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than merging, so the caller's new list becomes the data;
     * notifyDataSetChanged makes the list view ask again for the count and rows.
     */
    public void updateListView(List<InterPriceData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Null and empty lists both give 0, so the list view asks getItem and getView for no position
     * while no list is set.
     */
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
        InterPrivilegeHolder holder = null;
        if(convertView == null){
            holder = new InterPrivilegeHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_interprivilege_content,null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.total = (TextView) convertView.findViewById(R.id.tv_item_interprivilege_total);
            holder.date = (TextView) convertView.findViewById(R.id.tv_item_interprivilege_date);
            holder.firstInterest = (TextView) convertView.findViewById(R.id.tv_item_first_interest);
            holder.cardCoupons = (TextView) convertView.findViewById(R.id.tv_item_card_coupons);
            convertView.setTag(holder);
        }else {
            holder = (InterPrivilegeHolder) convertView.getTag();
        }
        try {
            InterPriceData mainData = list.get(position);
            // Two fixed decimals with at least one integer digit, so an extra rate of 0.5 formats
            // as "0.50" and 2 as "2.00".
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            holder.title.setText(mainData.getCompany_name() + "-" + mainData.getName());
            SpanTextBuilder b = new SpanTextBuilder(mainData.getRate()).appendWithSpans("%", new RelativeSizeSpan(0.7f));
            holder.total.setText(b);

            // A null use_card_coupon value is treated the same as any value other than "1".
            if ("1".equals(mainData.getUse_card_coupon())) {
                holder.firstInterest.setVisibility(View.VISIBLE);
                holder.firstInterest.setText("卡劵最高奖¥" + mainData.getUp_cash());
            } else {
                // Without a coupon, the "自动记账" label appears only when there is no extra rate;
                // with a positive extra rate the label is hidden and the extra-rate badge below is
                // shown instead.
                if (mainData.getTy_rate() <= 0) {
                    holder.firstInterest.setVisibility(View.VISIBLE);
                    holder.firstInterest.setText("自动记账");
                } else {
                    holder.firstInterest.setVisibility(View.GONE);
                }
            }

            if (mainData.getTy_rate() > 0) {
                holder.cardCoupons.setVisibility(View.VISIBLE);
            } else {
                holder.cardCoupons.setVisibility(View.GONE);
            }
            // The text is set whether or not the badge is visible; an extra rate of 1.5 gives
            // "天眼加息1.50%".
            holder.cardCoupons.setText("天眼加息" + decimalFormat.format(mainData.getTy_rate()) + "%");

            // Period type "1" means months, and every other value, null included, means days;
            // period "12" with type "1" renders "投资期限   12个月", with the number coloured #404040 at
            // 1.5 times the size.
            String type = mainData.getPeriod_type();
            if ("1".equals(type)) {
                type = "个月";
            } else {
                type = "天";
            }
            String peroidText = mainData.getPeriod();
            SpanTextBuilder spanTb = new SpanTextBuilder("投资期限   ")
                    .appendWithSpans(peroidText, new ForegroundColorSpan(Color.parseColor("#404040")), new RelativeSizeSpan(1.5f))
                    .append(type);
            holder.date.setText(spanTb);
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught; the row keeps whatever was set before the
            // failing step, and other exceptions pass on to the list view.
            e.printStackTrace();
        }
        return convertView;
    }

    private class InterPrivilegeHolder{
        /*标题*/
        TextView title;
        /*利率*/
        TextView total;
        /*投资期限*/
        TextView date;
        /*卡券奖励或自动记账*/
        TextView firstInterest;
        /*天眼加息*/
        TextView cardCoupons;

    }
}
