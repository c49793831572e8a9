/*
 * Binds InvesData items for Invest_ListFragment, choosing between two row layouts. When the
 * fragment's status is "1" and the product id starts with "1", the row shows one combined account
 * with its total, total profit and agreement link, plus a button that is enabled only while the
 * current balance is positive. Every other item shows a product row with its name, rate, amount,
 * and start and end times.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.InvesData;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

class InvestListAdapter extends CommonAdapter {

    final Invest_ListFragment fragment;

    InvestListAdapter(Invest_ListFragment fragment, Context context, int layoutId, List dataList) {
        super(context, layoutId, dataList);
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, Object o) {
        // Items must be InvesData; any other type throws ClassCastException.
        bindInvest(holder, (InvesData) o);
    }

    @SuppressLint("SetTextI18n")
    public void bindInvest(ViewHolder holder, final InvesData data) {
        TextView title = holder.getView(R.id.tv_item_Title);
        ImageView more = holder.getView(R.id.invest_more);
        TextView intoSeason = holder.getView(R.id.rl_season_into);
        TextView profit = holder.getView(R.id.item_invest_profit);
        TextView tvTotal = holder.getView(R.id.tv_item_total_num);
        TextView tvStart = holder.getView(R.id.tv_item_start_time);
        TextView tvEnd = holder.getView(R.id.tv_item_end_time);
        // type is the first character of product_id; an empty id throws
        // StringIndexOutOfBoundsException.
        String type = (String) data.getProduct_id().subSequence(0, 1);
        LinearLayout itemLayout = holder.getView(R.id.ll_item_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        // The first row gets a 17dp top margin and later rows get 10dp, set on the existing layout
        // params object.
        if (holder.getItemPosition() == 0) {
            layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 17), 0, 0);
        } else {
            layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 10), 0, 0);
        }
        if (fragment.status.equals("1") && "1".equals(type)) {
            title.setText("乐投宝");
            // The total is the sum of three account values parsed as doubles: for example "100.5",
            // "200" and "0" give 300.5, which numberFormat then formats. A non-numeric value
            // throws NumberFormatException.
            tvTotal.setText("" + fragment.numberFormat.format(Double.parseDouble(data.getMonthAccount_value()) + Double.parseDouble(data.getSeasonAccount_value()) + Double.parseDouble(data.getCurrentAccount_value())));
            // AbsoluteSizeSpan(13, true) sizes the appended value at 13dp.
            tvStart.setText(new SpanTextBuilder("累计收益  ")
                    .append(data.getTotalProfit_value(), new AbsoluteSizeSpan(13, true),
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_40))));
            tvEnd.setText(new SpanTextBuilder("文本协议  ")
                    .append(data.getAgreement_value(), new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_4e))));
            double money = Double.parseDouble(data.getCurrentAccount_value());
            intoSeason.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
            profit.setVisibility(View.GONE);
            // A balance of 0 or less disables the button and greys it; a positive balance enables
            // it and attaches the buy listener.
            if (money <= 0) {
                intoSeason.setEnabled(false);
                intoSeason.setTextColor(Color.parseColor("#bdbdbd"));
            } else {
                intoSeason.setEnabled(true);
                intoSeason.setTextColor(Color.parseColor("#ffffff"));
                intoSeason.setOnClickListener(new InvestBuyClickListener(this, data));
            }
            // The agreement listener goes on tvEnd, the line that shows the agreement text.
            tvEnd.setOnClickListener(new InvestAgreementClickListener(this));

        } else {
            // Only this branch sets more and profit to visible; the other branch hides them.
            intoSeason.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
            profit.setVisibility(View.VISIBLE);
            title.setText(data.getProduct_name());
            // The rate string is shown after a fixed label, with no formatting.
            profit.setText("收益" + data.getRate_value());
            // Double.valueOf also throws NumberFormatException on a non-numeric amount.
            tvTotal.setText(fragment.numberFormat.format(Double.valueOf(data.getAmount_value())));
            tvStart.setText(new SpanTextBuilder("起息时间  ")
                    .append(data.getStart_time_value(), new AbsoluteSizeSpan(13, true),
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_40))));
            tvEnd.setText(new SpanTextBuilder("到期时间  ")
                    .append(data.getEnd_time_value(), new AbsoluteSizeSpan(13, true),
                            new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_40))));
        }
    }

}
