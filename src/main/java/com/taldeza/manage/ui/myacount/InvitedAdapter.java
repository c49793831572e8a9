/*
 * Binds each invited-user row of MyInvitedActivity's list. It shows the mobile number masked by
 * AppUtils.maskPhone, the trade total, the amount after a yuan sign and the card total, all taken
 * from the item being bound.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.MyInvitedData;
import com.taldeza.manage.utils.AppUtils;

import java.util.List;

/**
 * 邀请信息列表适配器
 */
class InvitedAdapter extends BaseRecyclerAdapter<MyInvitedData.ListBean> {

    private final MyInvitedActivity activity;

    InvitedAdapter(MyInvitedActivity activity, Context context, int layoutId, List<MyInvitedData.ListBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, MyInvitedData.ListBean item) {
        // Views are looked up by id inside the row layout given as layoutId, so that layout must
        // contain all four ids.
        TextView tvInvestNum = (TextView) holder.getView(R.id.tv_invest_num);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvRed = (TextView) holder.getView(R.id.tv_red);
        TextView tvPrivilege = (TextView) holder.getView(R.id.tv_privilege);

        tvName.setText(AppUtils.maskPhone(item.getMobile()));
        tvInvestNum.setText(item.getTrade_total());
        tvRed.setText("￥" + item.getAmount());
        tvPrivilege.setText(item.getCard_total());
    }
}
