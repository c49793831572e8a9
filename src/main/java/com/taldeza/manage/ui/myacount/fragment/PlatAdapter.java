/*
 * Binds one platform row. Which views show and what they contain depends on the fragment's
 * bindState. In state "1", a row shows the bound account, whether the user is new, the order count
 * and the bind time. In state "2", it shows how many items can be invested in and a rate range.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DirectInvestPlatData;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

class PlatAdapter extends BaseRecyclerAdapter<DirectInvestPlatData> {
    final MyPlatFromFragment fragment;

    PlatAdapter(MyPlatFromFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, DirectInvestPlatData data) {


        ImageView img = holder.getView(R.id.my_plat_img);
        TextView bidName = holder.getView(R.id.my_plat_bid_name);
        TextView name = holder.getView(R.id.my_plat_name);
        View topLayout = holder.getView(R.id.top_layout);
        TextView bidTime = holder.getView(R.id.my_plat_bid_time);
        TextView textView = holder.getView(R.id.item_my_plat_rate);
        TextView countView = holder.getView(R.id.item_my_plat_count);
        TextView investView = holder.getView(R.id.item_my_plat_invest_num);

        ImageUtils.display(fragment.activity, img, data.getIcon());
        // The header block shows only above the first row.
        if (holder.getItemPosition() == 0) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }
        // Each case sets the visibility of all four switchable views, so a recycled row shows the
        // right set. Any other bindState leaves them as they were.
        switch (fragment.bindState) {
            case "1":

                investView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
                bidTime.setVisibility(View.VISIBLE);

                // The phone number goes through AppUtils.maskPhone before it is shown.
                bidName.setText("绑定账号：" + AppUtils.maskPhone(data.getMobile()));

                // The new-user or old-user tag follows the name in grey at 12dp; the true argument
                // makes the size density-independent. An is_new of "1" means new user.
                name.setText(new SpanTextBuilder(data.getPname()).appendSpan(data.getIs_new().equals("1") ? "(新用户)" : "(老用户)", new ForegroundColorSpan(Color.parseColor("#AAAAAA")), new AbsoluteSizeSpan(12, true)));
                // For example, an order_num of 5 reads "已投资 5 笔", with only the "5 " coloured.
                investView.setText(new SpanTextBuilder("已投资 ").
                        appendSpan(data.getOrder_num() + " ", new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_EB5))).
                        append("笔"));
                bidTime.setText("绑定时间：" + DateUtils2.formatDate(data.getBind_time()));

                break;
            case "2":
                textView.setVisibility(View.VISIBLE);
                countView.setVisibility(View.VISIBLE);
                investView.setVisibility(View.GONE);
                bidTime.setVisibility(View.GONE);

                name.setText(new SpanTextBuilder(data.getPname()));
                // For example, a total of 7 reads "可投标的：7个", with the count coloured.
                bidName.setText(new SpanTextBuilder("可投标的：").
                        appendSpan(data.getTotal() + "个", new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_4e))));
                textView.setText(data.getRate_range());
                break;
        }
    }
}
