/*
 * Fills item_platfilter rows for platform records through EasyLVAdapter's convert hook. Each row
 * gets an icon loaded from a fixed host plus the record's icon path, the name, the loan count and
 * a yield-range and term line. Three badges are shown only for specific flag values. Every badge
 * is set to visible or gone on each bind, so a recycled row never keeps another record's badges.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.abslistview.EasyLVAdapter;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

public class PlatFormHotAdapter extends EasyLVAdapter<MainData.PlatformBean> {
    public PlatFormHotAdapter(Context context, List<MainData.PlatformBean> data) {
        super(context, data, R.layout.item_platfilter);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, MainData.PlatformBean item) {
        ImageView img = (ImageView) holder.findView(R.id.plat_img);
        TextView number = (TextView) holder.findView(R.id.plat_number);
        TextView name = (TextView) holder.findView(R.id.plat_item_name);
        TextView rate = (TextView) holder.findView(R.id.plat_item_rate);
        TextView showCard = (TextView) holder.findView(R.id.tv_item_card);
        TextView showInterest = (TextView) holder.findView(R.id.tv_item_interest);
        TextView showAction = (TextView) holder.findView(R.id.tv_item_activity);
        ImageUtils.display(holder.context, img, "http://www.site.example/" + item.getIcon());
        name.setText(item.getName());
        number.setText(item.getLoan_num());
        StringBuilder sb = new StringBuilder();
        // Produces "收益<min>%～<max>% | 期限<interval>"; both rates go through Double.parseDouble, so
        // a non-numeric or missing rate throws, and nothing here catches it.
        sb.append("收益").append(AppUtils.formatMoney(Double.parseDouble(item.getMin_rate()))).append("%～").append(AppUtils.formatMoney(Double.parseDouble(item.getMax_rate()))).append("% | ").append("期限").append(item.getInterval());
        rate.setText(sb.toString());
        if (item.getCard().equals("1")) {
            showCard.setVisibility(View.VISIBLE);
        } else {
            showCard.setVisibility(View.GONE);
        }
        // The && stops before parsing loans when is_loans is not "1"; when it is "1", loans must
        // parse, and only a value above zero shows the badge.
        if (item.getIs_loans().equals("1") && Double.parseDouble(item.getLoans()) > 0.00) {
            showInterest.setVisibility(View.VISIBLE);
        } else {
            showInterest.setVisibility(View.GONE);
        }
        if (item.getSrc().equals("1")) {
            showAction.setVisibility(View.VISIBLE);
        } else {
            showAction.setVisibility(View.GONE);
        }
    }
}
