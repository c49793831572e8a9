/*
 * Binds each loan item to one row of a hot-platform list, building a coloured title with the loan
 * period, a progress bar, the rate text and the tag badges. The base adapter supplies the row
 * layout and the view holder. Every visibility is set on both branches, so a recycled row takes no
 * state from the item it showed before.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.abslistview.EasyLVAdapter;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

public class PlatFormMarkAdapter extends EasyLVAdapter<MainData.LoansBean> {
    String[] tags = {"银行背景", "国资背景", "上市背景", "风投背景", "加入协会"};

    /**
     * Passes the row layout to the base class, which inflates it for each row.
     */
    public PlatFormMarkAdapter(Context context, List<MainData.LoansBean> datas) {
        super(context, datas, R.layout.item_hot_platform_list);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, MainData.LoansBean bean) {
        ImageView resID = (ImageView) holder.findView(R.id.iv_dian_nao);
        TextView name = (TextView) holder.findView(R.id.my_plat_name);
        ProgressBar pro = (ProgressBar) holder.findView(R.id.my_plat_pro);
        TextView iv_tag = (TextView) holder.findView(R.id.iv_tag);
        TextView iv_tag2 = (TextView) holder.findView(R.id.iv_tag2);
        TextView interest_add = (TextView) holder.findView(R.id.interest_add);
        TextView interest = (TextView) holder.findView(R.id.interest);

        // A period_type of exactly "1" gives months and any other value gives days: period 3 with
        // type "1" gives "3个月", and with type "2" it gives "3天". The period_type must not be null.
        String periodText = bean.getPeriod()
                + (bean.getPeriod_type().equals("1") ? "个月" : "天");
        // Builds a title such as "Cname-Name(3个月)", in which only the period text takes the
        // color_4e colour.
        SpanTextBuilder nameBuilder = new SpanTextBuilder(bean.getCname() + "-" + bean.getName() + "(")
                .appendWithSpan(periodText, new ForegroundColorSpan(ContextCompat.getColor(holder.context, R.color.color_4e)))
                .append(")");

        name.setText(nameBuilder);
        // The process value must be an integer string, so "75" fills the bar to 75.
        pro.setProgress(Integer.parseInt( bean.getProcess()));
        // The icon is hidden only when h5_show_type is exactly "2"; null, empty or any other value
        // shows it. INVISIBLE keeps its space, so the row layout does not shift.
        if (!TextUtils.isEmpty(bean.getH5_show_type())) {
            if (bean.getH5_show_type().equals("2")) {
                resID.setVisibility(View.INVISIBLE);
            } else {
                resID.setVisibility(View.VISIBLE);
            }
        } else {
            resID.setVisibility(View.VISIBLE);
        }
        // The ty_rate must parse as a double: "1.5" shows "+1.5%", while "0" or a negative value
        // hides the bonus text but keeps its space.
        if  (Double.parseDouble(bean.getTy_rate()) > 0) {
            interest_add.setVisibility(View.VISIBLE);
            interest_add.setText("+" + bean.getTy_rate() + "%");
        }else {
            interest_add.setVisibility(View.INVISIBLE);
        }
        // 加息二字随加息值显隐
        holder.findView(R.id.tv_interest_add_name).setVisibility(interest_add.getVisibility());

        // With an empty rate the text is cleared, so a recycled row never shows another item's rate.
        if (!TextUtils.isEmpty(bean.getRate())) {
            // A rate of "12" is shown as "12%", with the percent sign drawn at 70% of the text
            // size.
            interest.setText(new SpanTextBuilder(bean.getRate())
                    .appendWithSpan("%", new RelativeSizeSpan(.7F)));
        } else {
            interest.setText("");
        }

        // The coupon tag shows only when use_card_coupon is exactly "1", and that value must not
        // be null.
        if (bean.getUse_card_coupon().equals("1")) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.INVISIBLE);
        }

        // The backgrounds text is shown as it is, and it is hidden when it is null or empty.
        if (!TextUtils.isEmpty(bean.getBackgrounds())) {
            iv_tag2.setVisibility(View.VISIBLE);
            iv_tag2.setText(bean.getBackgrounds());
        }else{
            iv_tag2.setVisibility(View.INVISIBLE);
        }
    }
}
