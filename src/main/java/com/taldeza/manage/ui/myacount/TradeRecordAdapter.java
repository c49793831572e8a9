/*
 * Binds each AccountData record of TraderecAccounActivity to a row showing trade name, date,
 * signed amount and status. Amounts whose prefix contains "-" take one color resource, and all
 * others take another. Status "2" gets a filled badge with white text; other statuses fall back to
 * the view's first-seen styling, which is stored in its tag.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;

import java.util.List;

/**
 * 交易记录适配器
 */
class TradeRecordAdapter extends CommonAdapter {

    TradeRecordAdapter(TraderecAccounActivity activity, Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
        this.activity = activity;
    }

    final TraderecAccounActivity activity;

    @Override
    public void convert(ViewHolder holder, Object o) {
        // The list is raw, so each item is cast to AccountData, and any other element type fails
        // here.
        bindAccountData(holder, (AccountData) o);
    }

    public void bindAccountData(ViewHolder holder, AccountData message) {
        TextView tv_trade_name = holder.getView(R.id.tv_trade_buy);
        TextView tv_trade_num = holder.getView(R.id.tv_trade_num);
        TextView tv_trade_date = holder.getView(R.id.tv_trade_date);
        TextView tv_trade_result = holder.getView(R.id.tv_trade_result);

        tv_trade_date.setText(message.getTrade_time());
        String status = message.getStatus();
        tv_trade_name.setText(message.getType_desc());
        // Prefix and amount are joined by a space, so "-" with "100.00" shows "- 100.00".
        tv_trade_num.setText(message.getType_amount_pre() + " " + message.getAmount());

        if (message.getType_amount_pre().contains("-")) {
            tv_trade_num.setTextColor(activity.getResources().getColor(R.color.color_43a));
        } else {
            tv_trade_num.setTextColor(activity.getResources().getColor(R.color.color_EB5));
        }


        // Only status "2" gets the green badge. Other statuses get back the view's original
        // background and text color, kept in its tag the first time it is bound.
        Object[] defaults = (Object[]) tv_trade_result.getTag();
        // Saving only while the tag is empty captures the styling from before any green badge, so
        // a recycled row that showed status "2" can be restored.
        if (defaults == null) {
            defaults = new Object[]{tv_trade_result.getTextColors(), tv_trade_result.getBackground()};
            tv_trade_result.setTag(defaults);
        }
        if ("2".equals(status)) {

            tv_trade_result.setText(message.getStatus_desc());
            tv_trade_result.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30be7f")));
            tv_trade_result.setTextColor(Color.WHITE);
        } else {
            tv_trade_result.setText(message.getStatus_desc());
            tv_trade_result.setBackgroundDrawable((Drawable) defaults[1]);
            tv_trade_result.setTextColor((ColorStateList) defaults[0]);

        }
    }

}
