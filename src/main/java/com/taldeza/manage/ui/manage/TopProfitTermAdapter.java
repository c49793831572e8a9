/*
 * Fills the profit drop-down list. The row whose position equals fragment.profitPosition gets the
 * selected color and a visible check icon, and every other row gets the unselected color with no
 * icon. The first row hides its top divider line.
 */
package com.taldeza.manage.ui.manage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ManageProfitTermData;

import java.util.List;

class TopProfitTermAdapter extends BaseRecyclerAdapter<ManageProfitTermData> {
    final ManageFragment fragment;

    TopProfitTermAdapter(ManageFragment fragment, Context context, int layout, List datas) {

        super(context, layout, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, ManageProfitTermData datas) {
        View topLines = holder.getView(R.id.item_manage_top_lines);
        TextView tvChoice = holder.getView(R.id.tv_choice);
        ImageView ivChoice = holder.getView(R.id.iv_choice);
        // Only position 0 hides the divider, so the list does not open with a line. Both branches
        // set visibility, so reused rows never keep a stale state.
        if (holder.getPosition() == 0) {
            topLines.setVisibility(View.GONE);
        } else {
            topLines.setVisibility(View.VISIBLE);
        }
        tvChoice.setText(datas.getName());
        // profitPosition is written by TopTermItemClickListener. Any row whose position differs,
        // and every row when the field points outside the list, gets the unselected style.
        if (fragment.profitPosition == holder.getPosition()) {
            tvChoice.setTextColor(fragment.activity.getResources().getColor(R.color.drop_down_selected));
            ivChoice.setVisibility(View.VISIBLE);

        } else {
            tvChoice.setTextColor(fragment.activity.getResources().getColor(R.color.drop_down_unselected));
            ivChoice.setVisibility(View.GONE);
        }
    }
}
