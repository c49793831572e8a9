/*
 * Fills one recycler row per InterPriceData item. Each row gets a title, the rate with a smaller
 * percent sign, a welfare label, a ty_rate badge, the investment term, a progress bar sized from
 * the screen width, and a computer-investment hint. On every path, convert sets or hides each view
 * it touches, so a reused row keeps nothing from the item it showed before.
 */
package com.taldeza.manage.ui.manage;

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

class InterPriceAdapter extends BaseRecyclerAdapter<InterPriceData> {

    final ManageFragment fragment;

    InterPriceAdapter(ManageFragment fragment, Context context, int layout, List datas) {

        super(context, layout, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, InterPriceData datas) {
        TextView title = holder.getView(R.id.tv_item_title);
        TextView interest = holder.getView(R.id.tv_item_interprivilege_total);
        TextView date = holder.getView(R.id.tv_item_interprivilege_date);
        TextView firstInterest = holder.getView(R.id.tv_item_first_interest);
        TextView cardCoupons = holder.getView(R.id.tv_item_card_coupons);
        TextView h5_show_type = holder.getView(R.id.tv_item_h5_show_type);
        RelativeLayout item_inter_process_lyt = holder.getView(R.id.item_inter_process_lyt);

        title.setText(datas.getCompany_name() + " | " + datas.getName());
        // "#0.00" keeps two decimals and at least one integer digit, so rate "8.5" shows as "8.50"
        // and "12" as "12.00". A null or non-numeric rate makes parseDouble throw out of convert.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        interest.setText(new SpanTextBuilder(decimalFormat.format(Double.parseDouble(datas.getRate())))
                .addSpan("%", new RelativeSizeSpan(0.7f)));

        //是否有福利
        if ("1".equals(datas.getUse_card_coupon())) {
            // Because this test comes first, a coupon flag of "1" wins over the ty_rate test.
            // Without the flag, exactly one of this label and the ty_rate badge below is shown,
            // since one needs ty_rate <= 0 and the other ty_rate > 0.
            firstInterest.setVisibility(View.VISIBLE);
            firstInterest.setText("卡劵最高奖" + "\u00a5" + datas.getUp_cash());
        } else if (datas.getTy_rate() <= 0) {
            firstInterest.setVisibility(View.VISIBLE);
            firstInterest.setText("自动记账");
        } else
            firstInterest.setVisibility(View.GONE);

        // 天眼券加息
        if (datas.getTy_rate() > 0) {
            cardCoupons.setVisibility(View.VISIBLE);
            // Uses the same two-decimal format as the main rate, so a ty_rate of 1.5 is shown as
            // "1.50%".
            cardCoupons.setText("天眼加息" + (decimalFormat.format(datas.getTy_rate())) + "%");
        } else
            cardCoupons.setVisibility(View.GONE);

        //投资期限
        String period_type = datas.getPeriod_type();
        String period = datas.getPeriod();
        // The period is drawn darker and 1.5 times larger. A period_type of "1" adds the month
        // suffix. Any other value adds the day suffix, null included, since the literal is on the
        // left of equals.
        date.setText(new SpanTextBuilder("投资期限   ")
                .addSpan(period, new ForegroundColorSpan(Color.parseColor("#404040")), new RelativeSizeSpan(1.5f))
                .append("1".equals(period_type) ? "个月" : "天"));

        // Removes any bar added by an earlier binding of this reused layout. Without this, an item
        // with no progress would show the old item's bar.
        item_inter_process_lyt.removeAllViews();
        try {
            //项目进度
            if (!TextUtils.isEmpty(datas.getProcess()) && !"0".equals(datas.getProcess())) {
                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.color.color_ffa);
                // The progress is an integer percent, made positive with abs. Width = screenWidth
                // * percent / 100 in integer math, e.g. 1080 * 37 / 100 = 399 px. A value such as
                // "37.5" throws NumberFormatException, which the catch absorbs, and the bar stays
                // empty.
                int proInt = Math.abs(Integer.parseInt(datas.getProcess()));
                int proWidth = ScreenUtil.getScreenWidth(context) * proInt / 100;
                item_inter_process_lyt.addView(textView, new ViewGroup.LayoutParams(proWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //电脑投资
        if (TextUtils.isEmpty(datas.getH5_show_type()) || !datas.getH5_show_type().equals("2")) {
            // The hint shows unless h5_show_type is exactly "2". Null and empty values also show
            // it.
            h5_show_type.setVisibility(View.VISIBLE);
            h5_show_type.setText("建议电脑投资");
            Drawable img = context.getResources().getDrawable(R.drawable.manage_h5_pc);
            // setCompoundDrawables draws the drawable with its bounds as they are, so they must be
            // set to the drawable's size, or the icon would not show.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            h5_show_type.setCompoundDrawables(img, null, null, null);
        } else
            h5_show_type.setVisibility(View.GONE);
    }
}
