/*
 * Binds each BindData entry to a row of the bound-platform list. The platform icon is loaded
 * through ImageUtils with the activity as context. The name, bound account, bind time, order count
 * and total are then written as labeled text.
 */
package com.taldeza.manage.ui.privilege;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.BindData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

/**
 * 已绑定平台列表（item_bind_platform）
 */
class BindPlatformAdapter extends BaseRecyclerAdapter<BindData> {
    final BindPlatformActivity activity;

    BindPlatformAdapter(BindPlatformActivity activity, Context context, int layoutId, List<BindData> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    /**
     * Every field is set on each bind, so a recycled row never keeps values from the item it
     * showed before.
     */
    @Override
    public void convert(ViewHolder holder, BindData data) {
        ImageView img = holder.getView(R.id.item_bind_platform_img);
        TextView name = holder.getView(R.id.item_bind_platform_name);
        TextView mobile = holder.getView(R.id.item_bind_platform_mobile);
        TextView time = holder.getView(R.id.item_bind_platform_time);
        TextView num = holder.getView(R.id.item_bind_platform_num);
        TextView total = holder.getView(R.id.item_bind_platform_total);

        ImageUtils.display(activity, img, data.getIcon());
        name.setText(data.getPname());
        mobile.setText("绑定账号：" + data.getMobile());
        // Only bind_time is reformatted, through DateUtils2.formatDate; the other values are shown
        // as returned, and the total is followed by the unit 元.
        time.setText("绑定时间：" + DateUtils2.formatDate(data.getBind_time()));
        num.setText("投资笔数：" + data.getOrder_num());
        total.setText("投资总额：" + data.getTotal() + "元");
    }
}
