/*
 * Binds trade reminders to RecyclerView rows for TradeActivity. Each row gets a header on the
 * first row only, the add time in relative form, the message rendered from HTML, and a jump entry
 * whose click target depends on the trade status. The activity field is package-private so that
 * the two click listeners can start screens from it.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.TradeWarnData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.views.HyperlinkedTextView;

import java.util.List;

class TradeWarnAdapter extends BaseRecyclerAdapter<TradeWarnData> {
    final TradeActivity activity;

    TradeWarnAdapter(TradeActivity activity, Context mContext, int layoutId, List<TradeWarnData> mList) {
        super(mContext, layoutId, mList);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, TradeWarnData tradeWarnData) {
        TextView headerView = (TextView) holder.getView(R.id.item_header);
        // Recycled holders may carry either state, so both branches set visibility explicitly.
        if (holder.getItemPosition() == 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        TextView timeView = (TextView) holder.getView(R.id.tv_time);
        HyperlinkedTextView contentView = (HyperlinkedTextView) holder.getView(R.id.tv_content);
        RelativeLayout gonext = (RelativeLayout) holder.getView(R.id.rl_gonext);

        String systemDateTime = DateUtils2.formatRelativeTimeAlt(tradeWarnData.getAdd_time());
        timeView.setText(systemDateTime);

        // 状态 1、2 显示跳转入口，其他不跳转
        String tradeStatus = tradeWarnData.getTrade_status();
        // Status "1" opens the platform screen with key "1", and "2" goes to
        // RewardJumpClickListener, which picks a screen from the cash amount. Any other status
        // hides the entry.
        if ("1".equals(tradeStatus)) {
            gonext.setVisibility(View.VISIBLE);
            gonext.setOnClickListener(new PlatformJumpClickListener(this, tradeStatus));
        } else if ("2".equals(tradeStatus)) {
            gonext.setVisibility(View.VISIBLE);
            gonext.setOnClickListener(new RewardJumpClickListener(this, tradeWarnData));
        } else {
            gonext.setVisibility(View.GONE);
        }

        String tradeMessage = tradeWarnData.getMessage();

        // The message is parsed as HTML, so its tags render as formatting rather than as text.
        contentView.setText(Html.fromHtml(tradeMessage));
    }
}
