/*
 * Binds one invested-project record to a list row for DirectInvestPlatformActivity. The row shows
 * the activity's shared icon, the project name and amount, the base rate with an optional
 * extra-rate tag, and the term. It also shows either an interest-start or a trade date, and a
 * status label with its own left icon and text color, both chosen from the record's status code.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DirectInvestData;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.DateUtils2;

import java.util.List;

class DirectInvestAdapter extends BaseRecyclerAdapter<DirectInvestData> {

    final DirectInvestPlatformActivity activity;

    DirectInvestAdapter(DirectInvestPlatformActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, DirectInvestData data) {

        ImageView ivImage = (ImageView) holder.getView(R.id.item_my_direct_img);
        TextView tvAddTyRate = (TextView) holder.getView(R.id.item_my_direct_name);
        TextView tvRate = (TextView) holder.getView(R.id.item_my_direct_assets_num);
        TextView tvRateTag = (TextView) holder.getView(R.id.item_my_direct_rate_tag);
        TextView tvOldRate = (TextView) holder.getView(R.id.item_my_direct_rate);
        TextView tvPeriod = (TextView) holder.getView(R.id.item_my_direct_space_time);

        TextView tvBottomTime = (TextView) holder.getView(R.id.item_my_direct_time);
        TextView tvCurrentStt = (TextView) holder.getView(R.id.item_my_direct_state);
        View bottomSpace = holder.getView(R.id.bottom_space);
        // Set visible on every bind, so a recycled row always shows the spacer.
        bottomSpace.setVisibility(View.VISIBLE);

        // Every row uses the same image, taken from the activity's iconUrl rather than from the
        // record.
        ImageUtils.display(activity.activity, ivImage, activity.iconUrl);
        // Default status icon; only status codes "1" to "4" replace it.
        Drawable drawableWeiqixi = activity.getResources().getDrawable(R.drawable.my_direct_weiqixi);
        // When add_interest_time is non-empty its formatted date is shown with the first label;
        // otherwise trade_time is shown with the second label. Both values are epoch strings
        // handed to DateUtils2.
        tvBottomTime.setText(!TextUtils.isEmpty(data.getAdd_interest_time()) ? "起息时间：" + DateUtils2.formatEpochStringAsDate(data.getAdd_interest_time()) :
                "投资时间：" + DateUtils2.formatEpochStringAsDate(data.getTrade_time()));

        tvAddTyRate.setText(data.getName());


        // Period type "1" appends the month unit and any other value appends the day unit;
        // period_type must be non-null for equals.
        tvPeriod.setText(data.getPeriod() + (data.getPeriod_type().equals("1") ? "个月" : "天"));
        // Grey is the default color. Statuses "1" and "2" override it, while "3" and "4" keep it.
        tvCurrentStt.setTextColor(activity.getResources().getColor(R.color.color_BD));
        // Status must be non-null. "3" is tested before the switch but gets the same icon as "4";
        // other codes set no text and keep the default icon.
        if (data.getStatus().equals("3")) {
            drawableWeiqixi = activity.getResources().getDrawable(R.drawable.my_direct_yihuikuan);
            tvCurrentStt.setText("已回款");
        } else {
            switch (data.getStatus()) {
                case "1":
                    drawableWeiqixi = activity.getResources().getDrawable(R.drawable.my_direct_weiqixi);
                    tvCurrentStt.setText("未起息");
                    tvCurrentStt.setTextColor(activity.getResources().getColor(R.color.color_ed));
                    break;
                case "2":
                    drawableWeiqixi = activity.getResources().getDrawable(R.drawable.my_direct_yiqixi);
                    tvCurrentStt.setTextColor(activity.getResources().getColor(R.color.color_43a));
                    tvCurrentStt.setText("已起息");
                    break;
                case "4":
                    drawableWeiqixi = activity.getResources().getDrawable(R.drawable.my_direct_yihuikuan);
                    tvCurrentStt.setText("流标");
                    break;
            }
        }
        // Bounds must be set first, because setCompoundDrawables draws the drawable at its current
        // bounds, unlike the WithIntrinsicBounds variant.
        drawableWeiqixi.setBounds(0, 0, drawableWeiqixi.getMinimumWidth(), drawableWeiqixi.getMinimumHeight());
        tvCurrentStt.setCompoundDrawables(drawableWeiqixi, null, null, null);
        // Gap between the status icon and its text, converted from the dimension resource to whole
        // pixels.
        tvCurrentStt.setCompoundDrawablePadding((int) activity.getResources().getDimension(R.dimen.space_3));

        tvRate.setText(data.getAmount());
        tvOldRate.setText(data.getRate() + "%");
        // The tag shows only for a positive value. For example, "0.5" gives "+0.5%", while "0",
        // empty or null hide it. A non-empty value that is not a number throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getTy_rate()) && Double.parseDouble(data.getTy_rate()) > 0) {
            tvRateTag.setText("+" + data.getTy_rate() + "%");
            tvRateTag.setVisibility(View.VISIBLE);
        } else {
            tvRateTag.setVisibility(View.GONE);
        }
    }

}
