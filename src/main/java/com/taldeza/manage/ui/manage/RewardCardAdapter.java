/*
 * Binds one selectable reward card row in RewardOrderDetailActivity's picker. The check mark
 * mirrors the card's selected flag, which RewardCardItemListener flips. The text shows the card's
 * name and value and the reward paid on expiry.
 */
package com.taldeza.manage.ui.manage;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

class RewardCardAdapter extends BaseRecyclerAdapter<DirectCardData> {

    final RewardOrderDetailActivity activity;

    RewardCardAdapter(RewardOrderDetailActivity activity, Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, DirectCardData data) {
        ImageView reward_card_select = (ImageView) holder.getView(R.id.reward_card_select);
        reward_card_select.setSelected(data.isSelected());
        TextView reward_card_title = (TextView) holder.getView(R.id.reward_card_title);
        TextView reward_card_time = (TextView) holder.getView(R.id.reward_card_time);
        // Type "2" shows cash with a ￥ prefix, e.g. name "A" and cash "10" give "A ￥10"; other
        // types show the face value as a rate, e.g. "1.5" gives "A 1.5%".
        reward_card_title.setText(data.getName() + " "
                + ((data.getType().equals("2")) ? "￥" + data.getCash() : data.getFace_value() + "%"));

        SpanTextBuilder stb = new SpanTextBuilder();
        // The reward amount is always the card's cash field, highlighted in color_ff, whatever the
        // card type.
        stb.append(DateUtils2.formatEpochStringAsDate(data.getExpire_time()))
                .append("过期，可获得奖励")
                .appendWithSpans(data.getCash(), new ForegroundColorSpan(activity.getResources().getColor(R.color.color_ff)))
                .append("元");
        reward_card_time.setText(stb);
    }
}
