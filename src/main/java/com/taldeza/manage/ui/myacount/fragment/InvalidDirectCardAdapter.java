/*
 * Binds DirectCardData items to the rows of InvalidDirectCardFragment's list and draws every card
 * in one grey color on the card_invalid background. The texts chosen depend on whether the card
 * has a cname and on the fragment's stateFilter. With stateFilter "2" the row shows a use date and
 * the cash amount; otherwise it shows an expiry date and the face value.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.MessageFormatter;

import java.util.List;

class InvalidDirectCardAdapter extends BaseRecyclerAdapter<DirectCardData> {

    final InvalidDirectCardFragment fragment;

    InvalidDirectCardAdapter(InvalidDirectCardFragment fragment, Context context, int layoutId, List dataList) {
        super(context, layoutId, dataList);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, DirectCardData data) {
        View itemHeader = holder.getView(R.id.item_header);
        RelativeLayout layout = holder.getView(R.id.rl_layout);
        TextView tvName = holder.getView(R.id.tv_red_name);
        TextView tvTime = holder.getView(R.id.tv_red_time);
        TextView tvInfo = holder.getView(R.id.tv_red_info);
        TextView tvMoneyUnit = holder.getView(R.id.tv_money_unit);
        TextView tvMoneyNum = holder.getView(R.id.tv_money_num);
        TextView tvMoneyPercent = holder.getView(R.id.tv_money_percent);
        TextView tvRedContent = holder.getView(R.id.tv_red_content);
        // Only the row at position 0 shows the header view and every other row hides it, which
        // matters because holders are reused.
        if (holder.getItemPosition() == 0) {
            itemHeader.setVisibility(View.VISIBLE);
        } else {
            itemHeader.setVisibility(View.GONE);
        }
        tvName.setText(data.getName());
        // Without a cname, restrict is treated as a JSON array: for ["a","b"] the first element
        // goes to tvTime and the second to tvInfo. When the array has fewer than two elements or
        // fails to parse, the raw restrict string goes to tvTime.
        if (TextUtils.isEmpty(data.getCname())) {
            JSONArray restrict;
            try {
                restrict = JSON.parseArray(data.getRestrict());
            } catch (JSONException e) {
                restrict = null;
            }
            if (restrict != null && !restrict.isEmpty() && restrict.size() >= 2) {
                tvTime.setText(restrict.getString(0));
                tvInfo.setText(restrict.getString(1));
            } else {
                tvTime.setText(data.getRestrict());
            }
        } else {
            tvTime.setText("标的名称：" + data.getLoan_name());
            tvInfo.setText("平台名称：" + data.getCname());
        }
        tvInfo.setVisibility(View.VISIBLE);
        String type = data.getType();
        // Both branches format expire_time as a date; only the label and the amount field differ.
        if (fragment.stateFilter.equals("2")) {
            tvRedContent.setText(MessageFormatter.create("使用时间：{active_time}")
                    .arg("active_time", DateUtils2.formatEpochStringAsDate(data.getExpire_time()))
                    .build());
            tvMoneyNum.setText(data.getCash());
        } else {
            tvRedContent.setText(MessageFormatter.create("有效期至：{expire_time}")
                    .arg("expire_time", DateUtils2.formatEpochStringAsDate(data.getExpire_time()))
                    .build());
            tvMoneyNum.setText(data.getFace_value());
        }
        tvRedContent.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.activity, R.color.color_9D));
        // The same grey is applied to every text and the invalid-card background is set, whatever
        // the state.
        int color = android.support.v4.content.ContextCompat.getColor(fragment.activity, R.color.color_BD);
        tvRedContent.setTextColor(color);
        tvTime.setTextColor(color);
        tvName.setTextColor(color);
        tvMoneyUnit.setTextColor(color);
        tvInfo.setTextColor(color);
        tvMoneyNum.setTextColor(color);
        tvMoneyPercent.setTextColor(color);
        layout.setBackgroundResource(R.drawable.card_invalid);
        if (!fragment.stateFilter.equals("2")) {
            // Type "1" shows the percent sign and type "2" shows the money unit; a null type
            // throws NullPointerException here.
            switch (type) {
            case "1":
                tvMoneyUnit.setVisibility(View.GONE);
                tvMoneyPercent.setVisibility(View.VISIBLE);
                break;
            case "2":
                //money
                tvMoneyUnit.setVisibility(View.VISIBLE);
                tvMoneyPercent.setVisibility(View.GONE);
                break;
            }
        } else {
            // With stateFilter "2" the amount is always shown with the money unit, whatever the
            // type.
            tvMoneyUnit.setVisibility(View.VISIBLE);
            tvMoneyPercent.setVisibility(View.GONE);
        }
    }
}
