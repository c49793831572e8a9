/*
 * Binds each TradesData to a trade row. The platform icon is loaded with the fragment's activity
 * as context. The platform name, loan name and amount are then shown, followed by the rate text
 * and a status label.
 */
package com.taldeza.manage.ui.privilege;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.TradesData;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

/**
 * 直投交易列表（item_sunk_platform）
 */
class TradesAdapter extends CommonAdapter<TradesData> {
    final FinishPrivilegeFragment fragment;

    TradesAdapter(FinishPrivilegeFragment fragment, Context context, int layoutId, List<TradesData> list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, TradesData data) {
        ImageView img = holder.getView(R.id.item_sunk_platform_img);
        TextView name = holder.getView(R.id.item_sunk_platform_name);
        TextView loan = holder.getView(R.id.item_sunk_platform_loan);
        TextView amount = holder.getView(R.id.item_sunk_platform_amount);
        TextView rate = holder.getView(R.id.item_sunk_platform_rate);
        TextView state = holder.getView(R.id.item_sunk_platform_state);

        ImageUtils.display(fragment.activity, img, data.getIcon());
        name.setText(data.getPname());
        loan.setText(data.getName());
        amount.setText(data.getAmount());
        // 有加息时在利率后加 "+x%"
        if (!TextUtils.isEmpty(data.getTy_rate()) && Double.parseDouble(data.getTy_rate()) > 0) {
            rate.setText(data.getRate() + "%+" + data.getTy_rate() + "%");
        } else {
            rate.setText(data.getRate() + "%");
        }
        // 状态与我的直投一致：1 未起息，2 已起息，3 已回款，4 流标
        switch (data.getStatus()) {
            case "1":
                state.setText("未起息");
                break;
            case "2":
                state.setText("已起息");
                break;
            case "3":
                state.setText("已回款");
                break;
            case "4":
                state.setText("流标");
                break;
            default:
                state.setText("");
        }
    }
}
