/*
 * Binds account flow records to list rows on the trade detail screen: each row shows the trade
 * time, the amount with a fixed suffix, and the record id. Binding a row also ends the activity's
 * pull-to-refresh. That is how a refresh started by TradeDetailRefreshListener finishes.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.utils.DateUtils2;

import java.util.List;

class AccountDetailAdapter extends CommonAdapter {
    private final TradeDetailActivity activity;

    AccountDetailAdapter(TradeDetailActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item) {
        // The data list is raw, so every element must be an AccountData or this cast throws
        // ClassCastException.
        fillItem(viewHolder, (AccountData) item);
    }

    public void fillItem(ViewHolder viewHolder, AccountData accountData) {
        TextView detailMoney = (TextView) viewHolder.getView(R.id.detail_money);
        TextView detailNum = (TextView) viewHolder.getView(R.id.detail_num);
        TextView detailDate = (TextView) viewHolder.getView(R.id.detail_date);

        // trade_time must be a numeric string; Long.parseLong throws NumberFormatException on
        // anything else, null included.
        detailDate.setText(DateUtils2.formatDateTime(Long.parseLong(accountData.getTrade_time())));
        detailMoney.setText(accountData.getAmount() + "\u5143");
        detailNum.setText(accountData.getId());

        activity.refreshLayout.endRefreshing();

    }
}
