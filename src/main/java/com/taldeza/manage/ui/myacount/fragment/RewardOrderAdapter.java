/*
 * Binds one reward order per row: the loan name, the investment period with its unit, and the
 * amount. A spacer view is shown only above the first row.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.RewardOrderData;
import com.taldeza.manage.utils.MessageFormatter;

import java.util.List;

class RewardOrderAdapter extends BaseRecyclerAdapter<RewardOrderData> {
    final RewardOrderFragment fragment;

    RewardOrderAdapter(RewardOrderFragment rewardorderfragment, Context context, int i, List list)
    {
        super(context, i, list);
        fragment = rewardorderfragment;
    }

    @Override
    public void convert(ViewHolder viewholder, RewardOrderData rewardorderdata)
    {
        TextView tvTitle = (TextView)viewholder.getView(R.id.title_text);
        TextView tvLimit = (TextView)viewholder.getView(R.id.title_limit);
        TextView tvPay = (TextView)viewholder.getView(R.id.title_pay);
        View view = viewholder.getView(R.id.re_space);
        // The else branch resets the spacer on recycled holders.
        if (viewholder.getPosition() == 0)
        {
            view.setVisibility(View.VISIBLE);
        } else
        {
            view.setVisibility(View.GONE);
        }
        tvTitle.setText(rewardorderdata.getLoan_name());
        // The {Period} and {type} placeholders are passed to MessageFormatter by name. A
        // period_type of "1" supplies 月 for {type} and any other value supplies 天; a null
        // period_type throws NullPointerException.
        tvLimit.setText(MessageFormatter.create((new StringBuilder("投资期限：")).append("{Period}").append("{type}").toString()).arg("Period", rewardorderdata.getPeriod()).arg("type", rewardorderdata.getPeriod_type().equals("1") ? "月": "天").build());
        // The amount goes after the ￥ sign exactly as the bean holds it, with no number formatting
        // here.
        tvPay.setText(MessageFormatter.create((new StringBuilder("投资金额：￥")).append("{money}").toString()).arg("money", rewardorderdata.getAmount()).build());
    }
}
