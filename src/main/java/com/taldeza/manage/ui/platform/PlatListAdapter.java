/*
 * Binds one row of the platform list: it loads the icon from a fixed host plus the icon path,
 * shows the name and loan count, builds a yield-range and term line, and switches the card,
 * extra-interest and activity tags on or off.
 */
package com.taldeza.manage.ui.platform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.PlatListData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class PlatListAdapter extends BaseRecyclerAdapter<PlatListData> {
    final DirectPlatFormListActivity activity;
    PlatListAdapter(DirectPlatFormListActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, PlatListData model) {
        ImageView plat_img = holder.getView(R.id.plat_img);
        TextView plat_number = holder.getView(R.id.plat_number);
        TextView plat_item_name = holder.getView(R.id.plat_item_name);
        TextView plat_item_rate = holder.getView(R.id.plat_item_rate);
        TextView tv_item_card = holder.getView(R.id.tv_item_card);//卡券
        TextView tv_item_interest = holder.getView(R.id.tv_item_interest);//加息
        TextView tv_item_activity = holder.getView(R.id.tv_item_activity);

        ImageUtils.display(activity.activity,plat_img,"http://www.platform-portal.example/" + model.getIcon());

        plat_item_name.setText(model.getName());
        plat_number.setText(model.getLoan_num());


        StringBuilder stringBuilder = new StringBuilder();
        // min_rate and max_rate must parse as doubles and are both formatted by
        // AppUtils.formatMoney; the line reads yield label, min%～max%, a " | " separator, then the
        // term label and the interval text.
        stringBuilder.append("收益").append(AppUtils.formatMoney(Double.parseDouble(model.getMin_rate()))).append("%～").append(AppUtils.formatMoney(Double.parseDouble(model.getMax_rate()))).append("%").append(" | ")
                .append("期限").append(model.getInterval());
        plat_item_rate.setText(stringBuilder.toString());


        // Hidden tags use GONE, so they give up their space, and every branch sets visibility so
        // that a recycled row never keeps an earlier item's tags.
        if (model.getCard().equals("1")) {
            tv_item_card.setVisibility(View.VISIBLE);
        } else {
            tv_item_card.setVisibility(View.GONE);
        }
        // The extra-interest tag needs both is_loans "1" and a positive loans value, and loans is
        // parsed only when the first test passes.
        if (model.getIs_loans().equals("1") && Double.parseDouble(model.getLoans()) > 0) {
            tv_item_interest.setVisibility(View.VISIBLE);
        } else {
            tv_item_interest.setVisibility(View.GONE);
        }
        if (model.getSrc().equals("1")) {
            tv_item_activity.setVisibility(View.VISIBLE);
        } else {
            tv_item_activity.setVisibility(View.GONE);
        }

    }

}
