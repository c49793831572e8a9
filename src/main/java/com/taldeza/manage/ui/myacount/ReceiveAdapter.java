/*
 * Binds each RecentGetData record to a list row. Row backgrounds alternate by position. The row
 * shows the company name, amount, rate and a formatted end date.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.RecentGetData;
import com.taldeza.manage.utils.DateUtils2;

import java.util.List;

/**
 * 回款列表适配器
 */
class ReceiveAdapter extends BaseRecyclerAdapter<RecentGetData> {
    final ReceiveActivity activity;

    ReceiveAdapter(ReceiveActivity activity, Context context, int layoutId, List<RecentGetData> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, RecentGetData recentGetData) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tv_platname = (TextView) holder.getView(R.id.tv_platname);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_rate = (TextView) holder.getView(R.id.tv_rate);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        // Even positions get the sysbackground colour resource and odd ones plain white, so rows 0
        // and 2 share a colour while 1 and 3 are white. Both branches set a background because a
        // reused row keeps its old one.
        if (holder.getPosition() % 2 == 0) {
            //设置item的背景色
            ll_item.setBackgroundResource(R.color.sysbackground);
        } else {
            ll_item.setBackgroundColor(Color.WHITE);
        }
        tv_platname.setText(recentGetData.getCompany_name());
        tv_money.setText(recentGetData.getAmount_gain());
        tv_rate.setText(recentGetData.getGain());
        // Only the end time goes through a formatter, DateUtils2.formatEpochStringAsDate, which
        // takes it as a string. The other three fields are shown exactly as stored in the record.
        tv_time.setText(DateUtils2.formatEpochStringAsDate(recentGetData.getEnd_time()));
    }
}
