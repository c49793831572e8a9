/*
 * Binds each DynamicInvestData row in InvestListActivity's list. It shades rows in alternation and
 * fills three text views with the item's name, rate value and prop value.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DynamicInvestData;

import java.util.List;

class InvestListAdapter extends BaseRecyclerAdapter<DynamicInvestData> {
    final InvestListActivity activity;

    InvestListAdapter(InvestListActivity activity, Context context, int layoutResId, List<DynamicInvestData> datas) {
        super(context, layoutResId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicInvestData itemData) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        // Views are found by id, and the ids differ from the variable names: tv_order holds the
        // name, tv_name the rate value and tv_reward the prop value.
        TextView tv_name = holder.getView(R.id.tv_order);
        TextView tv_rate = holder.getView(R.id.tv_name);
        TextView tv_income = holder.getView(R.id.tv_reward);
        // Even positions get the sysbackground color and odd positions get white, so rows 0, 2 and
        // 4 are shaded.
        if (holder.getPosition() % 2 == 0) {
            ll_item.setBackgroundResource(R.color.sysbackground);
        } else {
            ll_item.setBackgroundResource(R.color.white);
        }
        tv_name.setText(itemData.getName());
        tv_name.setTextColor(activity.getResources().getColor(R.color.color_5b));
        tv_rate.setText(itemData.getRate_value());
        tv_income.setText(itemData.getProp_value());
    }
}
