/*
 * Fills each cash-coupon card in CashCoupenFragment's RecyclerView with a fixed name, the coupon's
 * title and amount in red, and a claim button wired to CashCouponClickListener. Views shared with
 * other card styles are set each time: the percent label and content text are hidden and the unit
 * label is shown. This way a recycled view always ends in the coupon state.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.CashCouponData;

import java.util.List;

class CashCouponAdapter extends BaseRecyclerAdapter<CashCouponData> {
    final CashCoupenFragment fragment;

    CashCouponAdapter(CashCoupenFragment cashcoupenfragment, Context context, int i, List list) {
        super(context, i, list);
        fragment = cashcoupenfragment;
    }

    @Override
    public void convert(final ViewHolder viewholder, final CashCouponData detailData) {
        View view = viewholder.getView(R.id.item_header);
        // Only the first position shows the header. The else branch is needed because recycled
        // holders keep the visibility from their previous row.
        if (viewholder.getPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        RelativeLayout relativelayout = (RelativeLayout) viewholder.getView(R.id.rl_layout);
        TextView tvRedName = (TextView) viewholder.getView(R.id.tv_red_name);
        TextView tvRedTime = (TextView) viewholder.getView(R.id.tv_red_time);
        TextView tvMoneyUnit = (TextView) viewholder.getView(R.id.tv_money_unit);
        tvMoneyUnit.setVisibility(View.VISIBLE);
        TextView tvMoneyNum = (TextView) viewholder.getView(R.id.tv_money_num);
        ((TextView) viewholder.getView(R.id.tv_money_percent)).setVisibility(View.GONE);
        TextView tvRedContent = (TextView) viewholder.getView(R.id.tv_red_content);
        TextView tvLingqu = (TextView) viewholder.getView(R.id.tv_lingqu);
        tvRedName.setText("现金券");
        tvRedContent.setVisibility(View.GONE);
        tvLingqu.setVisibility(View.VISIBLE);
        tvRedTime.setText(detailData.getTitle());
        tvLingqu.setText("点击领取");
        tvMoneyNum.setText(detailData.getAmount());
        relativelayout.setBackgroundResource(R.drawable.card_redpack);
        tvMoneyUnit.setTextColor(fragment.getResources().getColor(R.color.red_bg));
        tvMoneyNum.setTextColor(fragment.getResources().getColor(R.color.red_bg));
        // A new listener per bind captures this row's coupon, so a claim uses the serial of the
        // item now shown, not one from an earlier bind of the same view.
        tvLingqu.setOnClickListener(new CashCouponClickListener(this, detailData));
    }
}
