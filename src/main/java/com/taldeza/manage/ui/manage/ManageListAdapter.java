/*
 * Binds each InterPriceData row of the manage list: the title from company and product name, the
 * rate to two decimals, the investment term, optional coupon and rate-boost tags, a progress bar
 * scaled to screen width, and a desktop-investment hint. Rows are recycled, so each branch sets
 * visibility both ways. The progress container is emptied before a bar is added, so a row never
 * shows leftovers from an earlier item.
 */
package com.taldeza.manage.ui.manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.utils.ScreenUtil;
import com.taldeza.manage.views.SpanTextBuilder;

import java.text.DecimalFormat;
import java.util.List;

class ManageListAdapter extends BaseRecyclerAdapter<InterPriceData> {

    final ManageListActivity activity;

    ManageListAdapter(ManageListActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, InterPriceData interPrice) {
        TextView tv_item_title = (TextView) holder.getView(R.id.tv_item_title);
        TextView tv_item_interprivilege_total = (TextView) holder.getView(R.id.tv_item_interprivilege_total);
        TextView tv_item_interprivilege_date = (TextView) holder.getView(R.id.tv_item_interprivilege_date);
        TextView tv_item_first_interest = (TextView) holder.getView(R.id.tv_item_first_interest);
        TextView tv_item_card_coupons = (TextView) holder.getView(R.id.tv_item_card_coupons);
        TextView tv_item_h5_show_type = (TextView) holder.getView(R.id.tv_item_h5_show_type);
        RelativeLayout item_inter_process_lyt = (RelativeLayout) holder.getView(R.id.item_inter_process_lyt);
        tv_item_title.setText(interPrice.getCompany_name() + " | " + interPrice.getName());
        // "#0.00" always gives two decimals and at least one integer digit, e.g. rate "5.5"
        // becomes "5.50" before the smaller % is appended.
        DecimalFormat df = new DecimalFormat("#0.00");
        tv_item_interprivilege_total.setText(new SpanTextBuilder(df.format(Double.parseDouble(interPrice.getRate()))).appendWithSpans("%", new RelativeSizeSpan(0.7f)));

        // 卡劵
        if ("1".equals(interPrice.getUse_card_coupon())) {
            tv_item_first_interest.setVisibility(View.VISIBLE);
            tv_item_first_interest.setText("卡劵最高奖¥" + interPrice.getUp_cash());
        } else {
            // Without coupon use, the first tag shows the auto-bookkeeping label only when there
            // is no positive rate boost; with a boost it is hidden and the boost tag below is
            // shown instead.
            if (interPrice.getTy_rate() <= 0) {
                tv_item_first_interest.setVisibility(View.VISIBLE);
                tv_item_first_interest.setText("自动记账");
            } else {
                tv_item_first_interest.setVisibility(View.GONE);
            }
        }
        // 天眼加息
        if (interPrice.getTy_rate() > 0) {
            tv_item_card_coupons.setVisibility(View.VISIBLE);
            // The boost uses the same two-decimal format, e.g. 1.2 shows as 1.20%.
            tv_item_card_coupons.setText("天眼加息" + df.format(interPrice.getTy_rate()) + "%");
        } else {
            tv_item_card_coupons.setVisibility(View.GONE);
        }
        // Period type "1" means months; any other value, null included, is shown as days, with the
        // period number enlarged 1.5x in #404040.
        String periodType = interPrice.getPeriod_type();
        String period = interPrice.getPeriod();
        // 投资期限
        tv_item_interprivilege_date.setText(
                new SpanTextBuilder("投资期限   ")
                        .appendWithSpans(period, new ForegroundColorSpan(Color.parseColor("#404040")), new RelativeSizeSpan(1.5f))
                        .append("1".equals(periodType) ? "个月" : "天"));

        // 进度条
        item_inter_process_lyt.removeAllViews();
        try {
            // Empty or "0" progress draws no bar; a non-numeric value throws inside the try, which
            // only logs it and leaves the row without a bar.
            if (!TextUtils.isEmpty(interPrice.getProcess()) && !"0".equals(interPrice.getProcess())) {
                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.color.color_ffa);
                // Integer math on screen width times |progress| / 100, e.g. 1080 px at 45 gives
                // 48600 / 100 = 486 px.
                int with = ScreenUtil.getScreenWidth(mContext) * Math.abs(Integer.parseInt(interPrice.getProcess())) / 100;
                item_inter_process_lyt.addView(textView, new ViewGroup.LayoutParams(with, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only type "2" hides the hint; any other or missing type shows the desktop hint with its
        // icon.
        if (!TextUtils.isEmpty(interPrice.getH5_show_type()) && interPrice.getH5_show_type().equals("2")) {
            tv_item_h5_show_type.setVisibility(View.GONE);
        } else {
            tv_item_h5_show_type.setVisibility(View.VISIBLE);
            tv_item_h5_show_type.setText("建议电脑投资");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.manage_h5_pc);
            if (drawable != null) {
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are set to its minimum size before it is attached.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tv_item_h5_show_type.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
