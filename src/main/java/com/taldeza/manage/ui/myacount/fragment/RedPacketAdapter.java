/*
 * Binds one red-packet row. The row's status decides whether it is usable, and ctype decides the
 * layout. Type "1" shows its use condition and expiry. Type "2" shows a claim button, and the
 * cname "现金券" gets its own subtitle, background and colour. Only usable type "2" rows get a click
 * listener, which carries the row's data to the claim action.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.utils.DateUtils2;

import java.util.List;

/**
 * @Description:  红包
 */

class RedPacketAdapter extends BaseRecyclerAdapter<RedPackData> {
    final RedPacketFragment fragment;

    RedPacketAdapter(RedPacketFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, RedPackData data) {
        //红包表头定义
        View header = holder.getView(R.id.item_header);
        // The header shows only above the first row.
        if (holder.getItemPosition() == 0) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        RelativeLayout rlRedPackBackground = holder.getView(R.id.rl_layout);
        TextView tvRedPackName = holder.getView(R.id.tv_red_name);
        TextView tvRedPackTime = holder.getView(R.id.tv_red_time);

        TextView tvRateUnit = holder.getView(R.id.tv_money_unit);
        // The unit is made visible and the percent view hidden on each bind, so recycled rows
        // start from the same state.
        tvRateUnit.setVisibility(View.VISIBLE);
        TextView tvRateData = holder.getView(R.id.tv_money_num);
        TextView tvRatePercent = holder.getView(R.id.tv_money_percent);
        tvRatePercent.setVisibility(View.GONE);
        TextView tvRedPackContent = holder.getView(R.id.tv_red_content);
        TextView tvRedPackDraw = holder.getView(R.id.tv_lingqu);
        //判断条件
        int isEnableTime = data.getStatus();
        String isEnable = data.getCtype();
        String typeName = data.getCname();
        //对象填充
        tvRedPackName.setText(typeName);
        tvRateData.setText(data.getUser_amount());

        // A status below 2 counts as usable. For example, 0 and 1 are usable, while 2 or above
        // gives the grey "draw" background, grey amount text and the "已领取" button text.
        boolean isEnableValue = isEnableTime < 2;
        rlRedPackBackground.setBackgroundResource(isEnableValue ? R.drawable.card_redpack : R.drawable.draw);

        // A ctype other than "1" or "2" gets only the name, the amount and the background set
        // above.
        switch (isEnable) {
            case "1":
                tvRedPackContent.setVisibility(View.VISIBLE);
                tvRedPackDraw.setVisibility(View.GONE);
                tvRedPackContent.setText(data.getCardcondition());
                tvRedPackTime.setText("有效期至" + DateUtils2.formatDate(data.getEnd_time()));

                tvRateUnit.setTextColor(isEnableValue ? fragment.getResources().getColor(R.color.red_bg) : fragment.getResources().getColor(R.color.gry_bg_one));
                tvRateData.setTextColor(isEnableValue ? fragment.getResources().getColor(R.color.red_bg) : fragment.getResources().getColor(R.color.gry_bg_one));
                break;
            case "2":
                if ("现金券".equals(typeName)) {
                    tvRedPackContent.setVisibility(View.GONE);
                    tvRedPackDraw.setVisibility(View.VISIBLE);

                    tvRedPackTime.setText(data.getAname());
                    tvRedPackDraw.setText(isEnableValue ? "立即领取" : "已领取");
                    // This replaces the background set above, so usable rows of this kind use
                    // their own card image.
                    rlRedPackBackground.setBackgroundResource(isEnableValue ? R.drawable.card_availabele_raise : R.drawable.draw);

                    tvRateUnit.setTextColor(isEnableValue ? fragment.getResources().getColor(R.color.skyblue) : fragment.getResources().getColor(R.color.gry_bg_one));
                    tvRateData.setTextColor(isEnableValue ? fragment.getResources().getColor(R.color.skyblue) : fragment.getResources().getColor(R.color.gry_bg_one));
                    break;
                } else {
                    tvRedPackContent.setVisibility(View.GONE);
                    tvRedPackDraw.setVisibility(View.VISIBLE);

                    tvRedPackTime.setText("有效期至" + DateUtils2.formatDate(data.getEnd_time()));
                    tvRedPackDraw.setText(isEnableValue ? "立即领取" : "已领取");
                    // Only this branch sets the time text colour.
                    tvRedPackTime.setTextColor(fragment.getResources().getColor(R.color.gry_bg_one));
                    tvRateUnit.setTextColor(isEnableValue ? fragment.getResources().getColor(R.color.red_bg) : fragment.getResources().getColor(R.color.gry_bg_one));
                    tvRateData.setTextColor(isEnableValue ? fragment.getResources().getColor(R.color.red_bg) : fragment.getResources().getColor(R.color.gry_bg_one));
                    break;
                }
        }
        // The claim listener is attached only to usable ctype "2" rows. Other rows drop the one a
        // recycled view may hold.
        if (isEnableValue && "2".equals(isEnable)) {
            // A new listener is made on each bind, so it holds the data of the row as it is now
            // bound.
            tvRedPackDraw.setOnClickListener(new RedPacketClickListener(this, data));
        } else {
            tvRedPackDraw.setOnClickListener(null);
        }

    }


}
