/*
 * Binds one interest-privilege project to a list row. It shows a title made from platform and
 * project name, and the annual rate with two decimals and a smaller percent sign. It adds a reward
 * or fallback badge, an extra-rate badge, the term with an enlarged number, a progress bar scaled
 * to screen width, and a device hint shown unless h5_show_type is "2". Every view is reset on each
 * bind because rows are recycled.
 */
package com.taldeza.manage.ui.myacount;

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

    final DirectInvestPlatformActivity activity;

    InterPriceAdapter(DirectInvestPlatformActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, InterPriceData data) {

        TextView tvTitle = (TextView) holder.getView(R.id.tv_item_title);
        View topSpace = holder.getView(R.id.top_space);
        // Rows in this list never show the top spacer and always show the bottom one.
        topSpace.setVisibility(View.GONE);
        View bottomSpace = holder.getView(R.id.bottom_space);
        bottomSpace.setVisibility(View.VISIBLE);

        TextView tvTotal = (TextView) holder.getView(R.id.tv_item_interprivilege_total);
        TextView tvDate = (TextView) holder.getView(R.id.tv_item_interprivilege_date);

        TextView tvCash = (TextView) holder.getView(R.id.tv_item_first_interest);
        TextView tvCardCoupons = (TextView) holder.getView(R.id.tv_item_card_coupons);
        TextView tvH5ShowType = (TextView) holder.getView(R.id.tv_item_h5_show_type);
        RelativeLayout llProcess = (RelativeLayout) holder.getView(R.id.item_inter_process_lyt);     //项目进度


        tvTitle.setText(data.getCompany_name() + " | " + data.getName());//发标平台和项目代号
        // "#0.00" keeps at least one integer digit and exactly two decimals, so a rate of "8.5"
        // shows as 8.50 and "12" as 12.00.
        DecimalFormat df = new DecimalFormat("#0.00");//格式化保存两位小数
        // getRate must parse as a double, otherwise NumberFormatException escapes the bind because
        // this runs outside the try block.
        tvTotal.setText(
                new SpanTextBuilder(df.format(Double.parseDouble(data.getRate())))
                        .appendWithSpans("%", new RelativeSizeSpan(0.7f)));//年化利率保存两位小数，百分号单独设置字体小

        // Coupon eligibility takes priority: when use_card_coupon is "1" the reward line shows
        // even if ty_rate is positive. Otherwise a ty_rate of zero or less shows the fixed
        // fallback text, and a positive ty_rate hides this badge while the extra-rate badge below
        // is shown.
        if ("1".equals(data.getUse_card_coupon())) {       //是否可使用直投卡券
            tvCash.setVisibility(View.VISIBLE);
            tvCash.setText("卡劵最高奖¥" + data.getUp_cash());
        } else if (data.getTy_rate() <= 0) {
            tvCash.setVisibility(View.VISIBLE);
            tvCash.setText("自动记账");
        } else {
            tvCash.setVisibility(View.GONE);
        }

        // Uses the same two-decimal format, so a ty_rate of 1.5 ends the badge text with 1.50%.
        if (data.getTy_rate() > 0) {        //是否可使用天眼券
            tvCardCoupons.setVisibility(View.VISIBLE);
            tvCardCoupons.setText("天眼加息" + df.format(data.getTy_rate()) + "%");
        } else {
            tvCardCoupons.setVisibility(View.GONE);
        }


        String limitStr = data.getPeriod();         //投资期限
        String perStr = data.getPeriod_type();   //收益随期限1，2

        // Only the period number is darkened and enlarged 1.5 times; the unit after it is month
        // for period type "1" and day otherwise.
        tvDate.setText(new SpanTextBuilder("投资期限   ")
                .appendWithSpans(limitStr, new ForegroundColorSpan(Color.parseColor("#404040")), new RelativeSizeSpan(1.5f))
                .append("1".equals(perStr) ? "个月" : "天"));

        // Cleared on every bind because a recycled row would otherwise keep the bar added by an
        // earlier bind.
        llProcess.removeAllViews();
        // Guarded so that a non-integer process prints a stack trace and leaves the bar empty
        // instead of failing the whole bind.
        try{
            if (!TextUtils.isEmpty(data.getProcess()) && !"0".equals(data.getProcess())) {
                TextView view = new TextView(context);
                view.setBackgroundResource(R.color.color_ffa);
                // Progress is a percentage of screen width with its sign dropped. On a 1080px
                // screen, process "40" gives 1080*40/100 = 432px; multiplying before dividing
                // keeps the integer result exact.
                int with = ScreenUtil.getScreenWidth(context) * Math.abs(Integer.parseInt(data.getProcess())) / 100;
                llProcess.addView(view, new ViewGroup.LayoutParams(with, ViewGroup.LayoutParams.MATCH_PARENT));

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Hidden only for "2"; null, empty or any other value shows the hint with its icon.
        if (!TextUtils.isEmpty(data.getH5_show_type()) && data.getH5_show_type().equals("2")) {
            tvH5ShowType.setVisibility(View.GONE);
        } else {
            tvH5ShowType.setVisibility(View.VISIBLE);
            tvH5ShowType.setText("建议电脑投资");
            Drawable drawableWeiqixi  = context.getResources().getDrawable(R.drawable.manage_h5_pc);
            drawableWeiqixi.setBounds(0, 0, drawableWeiqixi.getMinimumWidth(), drawableWeiqixi.getMinimumHeight());
            tvH5ShowType.setCompoundDrawables(drawableWeiqixi,null,null,null);
        }
    }

}
