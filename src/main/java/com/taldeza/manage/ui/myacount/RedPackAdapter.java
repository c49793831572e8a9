/*
 * Binds each coupon row of the red-packet list. Item status decides whether a row looks usable,
 * ctype picks which fields are shown, and the name "现金券" gets its own layout inside type "2".
 * Click handling is set in the same pass: only usable type "2" rows get a RedPackClickListener,
 * which calls back into the activity held here.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.utils.DateUtils2;

import java.util.List;

class RedPackAdapter extends BaseRecyclerAdapter<RedPackData> {
    /**
     * Used for colour lookups, and read by RedPackClickListener to reach the activity.
     */
    final RedPacketActivity redPacketActivity;

    RedPackAdapter(RedPacketActivity activity, Context context, int itemLayoutId, List datas) {
        super(context, itemLayoutId, datas);
        this.redPacketActivity = activity;
    }

    @Override
    public void convert(ViewHolder holder, RedPackData data) {
        View header = holder.getView(R.id.item_header);
        // Only the row at position 0 shows the header. Every other row hides it, because rows are
        // recycled.
        if (holder.getItemPosition() == 0) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        RelativeLayout rlLayout = (RelativeLayout) holder.getView(R.id.rl_layout);
        TextView tvRedName = (TextView) holder.getView(R.id.tv_red_name);
        TextView tvRedTime = (TextView) holder.getView(R.id.tv_red_time);
        TextView tvMoneyUnit = (TextView) holder.getView(R.id.tv_money_unit);
        // The unit and the percent views are reset on every bind, so a recycled row does not keep
        // the visibility from its last use.
        tvMoneyUnit.setVisibility(View.VISIBLE);
        TextView tvMoneyNum = (TextView) holder.getView(R.id.tv_money_num);
        TextView tvPercent = (TextView) holder.getView(R.id.tv_money_percent);
        tvPercent.setVisibility(View.GONE);
        TextView tvRedContent = (TextView) holder.getView(R.id.tv_red_content);
        TextView tvClaim = (TextView) holder.getView(R.id.tv_lingqu);
        int status = data.getStatus();
        String type = data.getCtype();
        String name = data.getCname();
        tvRedName.setText(name);
        tvMoneyNum.setText(data.getUser_amount());
        // A status below 2 marks a usable coupon. For example, status 0 or 1 gives the coloured
        // card and red or blue text, while status 2 or higher gives the grey drawable and grey
        // text.
        boolean statu = status < 2;
        // This is the default background for the row. The "现金券" branch of type "2" replaces it
        // with its own card.
        rlLayout.setBackgroundResource((statu ? R.drawable.card_redpack : R.drawable.draw));
        switch (type) {
            // Type "1" rows show their condition text and expiry date. They have no claim button.
            case "1":
                tvRedContent.setVisibility(View.VISIBLE);
                tvClaim.setVisibility(View.GONE);
                tvRedContent.setText(data.getCardcondition());
                tvRedTime.setText("有效期至" + DateUtils2.formatDate(data.getEnd_time()));
                tvMoneyUnit.setTextColor(statu ? this.redPacketActivity.getResources().getColor(R.color.red_bg) : this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                tvMoneyNum.setTextColor(statu ? this.redPacketActivity.getResources().getColor(R.color.red_bg) : this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                break;
            case "2":
                // The "现金券" case is found by comparing the coupon's display name. It shows aname
                // in place of an expiry date and uses sky-blue amounts.
                if ("现金券".equals(name)) {
                    tvRedContent.setVisibility(View.GONE);
                    tvClaim.setVisibility(View.VISIBLE);
                    tvRedTime.setText(data.getAname());
                    // Usable rows show the claim prompt, and the others show the claimed label.
                    tvClaim.setText(statu ? "立即领取" : "已领取");
                    rlLayout.setBackgroundResource((statu ? R.drawable.card_availabele_raise : R.drawable.draw));
                    tvMoneyUnit.setTextColor(statu ? this.redPacketActivity.getResources().getColor(R.color.skyblue) : this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                    tvMoneyNum.setTextColor(statu ? this.redPacketActivity.getResources().getColor(R.color.skyblue) : this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                } else {
                    tvRedContent.setVisibility(View.GONE);
                    tvClaim.setVisibility(View.VISIBLE);
                    tvRedTime.setText("有效期至" + DateUtils2.formatDate(data.getEnd_time()));
                    tvClaim.setText(statu ? "立即领取" : "已领取");
                    // Only this branch sets the time text to grey. Other branches leave that
                    // view's colour as it already was.
                    tvRedTime.setTextColor(this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                    tvMoneyUnit.setTextColor(statu ? this.redPacketActivity.getResources().getColor(R.color.red_bg) : this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                    tvMoneyNum.setTextColor(statu ? this.redPacketActivity.getResources().getColor(R.color.red_bg) : this.redPacketActivity.getResources().getColor(R.color.gry_bg_one));
                }
                break;
        }
        // A claim listener is attached only to usable type "2" rows; other rows drop the one a
        // recycled row may hold.
        if (statu && TextUtils.equals(type, "2")) {
            tvClaim.setOnClickListener(new RedPackClickListener(this, data));
        } else {
            tvClaim.setOnClickListener(null);
        }
    }
}
