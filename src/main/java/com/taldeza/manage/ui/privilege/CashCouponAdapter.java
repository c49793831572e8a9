/*
 * Binds each CashCouponData to a coupon row. The header view appears only at position 0. The title
 * and amount are filled in, with the money unit shown and the percent sign hidden. The claim
 * button always appears, and tapping it passes that coupon's serial to the activity's
 * requestCashing.
 */
package com.taldeza.manage.ui.privilege;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.CashCouponData;

import java.util.List;

/**
 * 直投红包列表，点“领取”兑现
 */
class CashCouponAdapter extends BaseRecyclerAdapter<CashCouponData> {

    final CashCoupenActivity activity;

    CashCouponAdapter(CashCoupenActivity activity, Context context, int layoutId, List<CashCouponData> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final CashCouponData data) {
        // Visibility is set in both directions because rows are reused; without the GONE branch, a
        // reused first-row view would keep its header.
        holder.getView(R.id.item_header).setVisibility(holder.getItemPosition() == 0 ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_red_name)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_money_num)).setText(data.getAmount());
        holder.getView(R.id.tv_money_unit).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_money_percent).setVisibility(View.GONE);
        TextView lingqu = holder.getView(R.id.tv_lingqu);
        lingqu.setVisibility(View.VISIBLE);
        // A new listener is attached on every bind, and because data is final the click always
        // uses the coupon shown in this row.
        lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.requestCashing(data.getSerial());
            }
        });
    }
}
