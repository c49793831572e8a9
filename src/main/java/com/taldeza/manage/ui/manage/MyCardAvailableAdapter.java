/*
 * Binds each available DirectCardData row in MyCardAvailableActivity's list: the name, optional
 * validity and info lines taken from the card's restrict JSON, an expiry date, and a value styled
 * by card type. Only the first row shows the section header. Type "1" shows the value as a
 * percentage and type "2" as a cash amount, each with its own colors and background.
 */
package com.taldeza.manage.ui.manage;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

import java.util.List;

class MyCardAvailableAdapter extends BaseRecyclerAdapter<DirectCardData> {

    final MyCardAvailableActivity activity;

    MyCardAvailableAdapter(MyCardAvailableActivity activity, Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, DirectCardData cardData) {
        View item_header = holder.getView(R.id.item_header);
        // Visibility is set in both branches because a recycled header row can be rebound at
        // another position.
        if (holder.getItemPosition() == 0) {
            item_header.setVisibility(View.VISIBLE);
        } else {
            item_header.setVisibility(View.GONE);
        }
        RelativeLayout rl_layout = (RelativeLayout) holder.getView(R.id.rl_layout);
        TextView tv_red_name = (TextView) holder.getView(R.id.tv_red_name);
        TextView tv_red_time = (TextView) holder.getView(R.id.tv_red_time);
        TextView tv_money_unit = (TextView) holder.getView(R.id.tv_money_unit);
        TextView tv_money_num = (TextView) holder.getView(R.id.tv_money_num);
        TextView tv_red_info = (TextView) holder.getView(R.id.tv_red_info);
        TextView tv_money_percent = (TextView) holder.getView(R.id.tv_money_percent);
        TextView tv_red_content = (TextView) holder.getView(R.id.tv_red_content);
        TextView tv_lingqu = (TextView) holder.getView(R.id.tv_lingqu);
        // The claim button is hidden on every row in this list.
        tv_lingqu.setVisibility(View.GONE);
        tv_red_name.setText(cardData.getName());
        // 有效期
        JSONArray jsonArray;
        // A restrict string that fastjson cannot parse is treated like a missing array, so it
        // falls through to the cleared branch below instead of propagating the exception.
        try {
            jsonArray = JSON.parseArray(cardData.getRestrict());
        } catch (JSONException e) {
            jsonArray = null;
        }
        // Restrict must be a JSON array with at least two entries, the first being the validity
        // text and the second the info line; otherwise both texts are cleared and the info line
        // hidden.
        if (jsonArray != null && !jsonArray.isEmpty() && jsonArray.size() >= 2) {
            tv_red_time.setText(jsonArray.getString(0));
            tv_red_info.setText(jsonArray.getString(1));
            tv_red_info.setVisibility(View.VISIBLE);
        } else {
            tv_red_time.setText("");
            tv_red_info.setText("");
            tv_red_info.setVisibility(View.GONE);
        }

        // expire_time must be a decimal long string here, since it is parsed with Long.parseLong
        // before formatting.
        tv_red_content.setText("有效期至: " + DateUtils2.formatDate(Long.parseLong(cardData.getExpire_time())));
        String source_type = cardData.getType();
        switch (source_type) {
            // 加息券
            case "1":
                // Rate-boost card: the currency unit is hidden and the percent sign shown after
                // the value, both in color_EB.
                tv_money_unit.setVisibility(View.GONE);
                tv_money_percent.setVisibility(View.VISIBLE);
                tv_money_num.setText(cardData.getFace_value());
                // Colors are resolved through ContextCompat against activity.activity, so the
                // lookup works the same across API levels.
                tv_money_num.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_EB));
                tv_money_percent.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_EB));
                rl_layout.setBackgroundResource(R.drawable.card_availabele_jiaxi);
                break;
            // 返现券
            case "2":
                // Cash-back card: the unit is shown and the percent hidden, in color_2E, the same
                // color the detail screen uses for type "2".
                tv_money_unit.setVisibility(View.VISIBLE);
                tv_money_percent.setVisibility(View.GONE);
                tv_money_num.setText(cardData.getFace_value());
                tv_money_num.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_2E));
                tv_money_unit.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_2E));
                rl_layout.setBackgroundResource(R.drawable.card_availabele_raise);
                break;
        }
    }
}
