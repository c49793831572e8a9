/*
 * Binds one reward row of the sign-in page. Only the first row shows the header block and divider.
 * The amount line depends on the reward kind, and the caption names the cumulative sign-in day.
 * Tapping the card text opens the direct-card screen.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.MySignRewardData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

class SignRewardAdapter extends BaseRecyclerAdapter<MySignRewardData> {

    final SignActivity activity;

    SignRewardAdapter(SignActivity signActivity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        activity = signActivity;
    }

    @Override
    public void convert(ViewHolder holder, MySignRewardData data) {
        RelativeLayout rl0 = (RelativeLayout) holder.getView(R.id.item_my_sign_rl1);
        TextView card = (TextView) holder.getView(R.id.item_my_sign_my_card);
        View lines = holder.getView(R.id.item_my_sign_lines);
        TextView money = (TextView) holder.getView(R.id.item_my_sign_money);
        TextView mode0 = (TextView) holder.getView(R.id.item_my_sign_mode);
        // Every other row sets these to GONE, so the header appears only once even when views are
        // recycled.
        if (holder.getItemPosition() == 0) {
            rl0.setVisibility(View.VISIBLE);
            lines.setVisibility(View.VISIBLE);
        } else {
            rl0.setVisibility(View.GONE);
            lines.setVisibility(View.GONE);
        }
        int index = data.getMonth_sign_num();
        // red_packet shows the red-packet amount in yuan. Otherwise, a kajuan_card_type of "1"
        // shows a percent rate-increase coupon, and anything else, including empty, shows a
        // cash-back coupon in yuan. Only the amount is colored, through the span.
        if (data.getReward_type().equals("red_packet")) {
            money.setText(new SpanTextBuilder(data.getRed_packet_amount() + "元", new ForegroundColorSpan(Color.parseColor("#FF401A"))).append(" 现金红包"));
        } else if (!TextUtils.isEmpty(data.getKajuan_card_type()) && data.getKajuan_card_type().equals("1")) {
            money.setText(new SpanTextBuilder(data.getKajuan_amount() + "%", new ForegroundColorSpan(Color.parseColor("#FF401A"))).append(" 加息券"));
        } else {
            money.setText(new SpanTextBuilder(data.getKajuan_amount() + "元", new ForegroundColorSpan(Color.parseColor("#FF401A"))).append(" 返现券"));
        }
        // Days 1, 7, 14, 21 and 28 get the sign-in gift caption; any other count, such as 10, gets
        // the lucky-gift caption.
        if (index == 1 || index == 7 || index == 14 || index == 21 || index == 28) {
            mode0.setText("累计" + data.getMonth_sign_num() + "日签到礼包");
        } else {
            mode0.setText("累计" + data.getMonth_sign_num() + "日幸运礼");
        }
        card.setOnClickListener(new SignRewardCardClickListener(this));
    }
}
