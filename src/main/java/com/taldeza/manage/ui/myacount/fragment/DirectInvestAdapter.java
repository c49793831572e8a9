/*
 * Binds one direct-investment row into its item views: the product icon, name, amount, base rate,
 * term, a date line and a status label with an icon. The date line, the status icon and colour,
 * and the extra-rate tag are each picked from fields of the row's data. The owning fragment
 * supplies the activity for image loading and the resources for drawables, colours and sizes.
 */
package com.taldeza.manage.ui.myacount.fragment;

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

/**
 * Each call to convert sets every view it touches, so a recycled row does not show values from the
 * item it held before.
 */
class DirectInvestAdapter extends BaseRecyclerAdapter<DirectInvestData> {
    final MyDirectFragment fragment;

    DirectInvestAdapter(MyDirectFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, DirectInvestData data) {
        ImageView img = holder.getView(R.id.item_my_direct_img);
        TextView name = holder.getView(R.id.item_my_direct_name);
        TextView assetsNum = holder.getView(R.id.item_my_direct_assets_num);
        TextView rateTag = holder.getView(R.id.item_my_direct_rate_tag);
        TextView rate = holder.getView(R.id.item_my_direct_rate);
        TextView spaceTime = holder.getView(R.id.item_my_direct_space_time);
        TextView time = holder.getView(R.id.item_my_direct_time);
        TextView state = holder.getView(R.id.item_my_direct_state);

        // The icon is loaded with the fragment's activity as context.
        ImageUtils.display(fragment.activity, img, data.getIcon());
        // This is the default icon. A status other than "1" to "4" leaves it in place.
        Drawable drawable = fragment.getResources().getDrawable(R.drawable.my_direct_weiqixi);

        // When the data has no interest start time, the row shows the trade time instead. Both
        // values are epoch strings, and DateUtils2 formats them as dates.
        if (TextUtils.isEmpty(data.getAdd_interest_time())) {
            time.setText("投资时间：" + DateUtils2.formatEpochStringAsDate(data.getTrade_time()));
        } else {
            time.setText("起息时间：" + DateUtils2.formatEpochStringAsDate(data.getAdd_interest_time()));
        }

        name.setText(data.getName());
        // For example, period "3" with period_type "1" gives "3个月" (months), and any other type
        // gives "3天" (days).
        spaceTime.setText(data.getPeriod() + (data.getPeriod_type().equals("1") ? "个月" : "天"));
        // The colour is reset before the status branch because only statuses "1" and "2" set their
        // own colour. Without the reset, a recycled row would keep the previous row's colour.
        state.setTextColor(fragment.getResources().getColor(R.color.color_BD));
        if (data.getStatus().equals("3")) {
            drawable = fragment.getResources().getDrawable(R.drawable.my_direct_yihuikuan);
            state.setText("已回款");
        } else {
            switch (data.getStatus()) {
                case "1":
                    drawable = fragment.getResources().getDrawable(R.drawable.my_direct_weiqixi);
                    state.setText("未起息");
                    state.setTextColor(fragment.getResources().getColor(R.color.color_ed));
                    break;
                case "2":
                    drawable = fragment.getResources().getDrawable(R.drawable.my_direct_yiqixi);
                    state.setTextColor(fragment.getResources().getColor(R.color.color_43a));
                    state.setText("已起息");
                    break;
                case "4":
                    drawable = fragment.getResources().getDrawable(R.drawable.my_direct_yihuikuan);
                    state.setText("流标");
                    break;
            }
        }

        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        state.setCompoundDrawables(drawable, null, null, null);
        state.setCompoundDrawablePadding((int) fragment.getResources().getDimension(R.dimen.space_3));


        assetsNum.setText(data.getAmount());
        rate.setText(data.getRate() + "%");

        // The extra-rate tag shows only for a positive number. For example, "0.5" gives "+0.5%",
        // while "0" or an empty value hides it. A value that is not a number makes parseDouble
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getTy_rate()) && Double.parseDouble(data.getTy_rate()) > 0) {
            rateTag.setText("+" + data.getTy_rate() + "%");
            rateTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space, so the rate text does not shift between rows that
            // have the tag and rows that don't.
            rateTag.setVisibility(View.INVISIBLE);
        }

    }
}
