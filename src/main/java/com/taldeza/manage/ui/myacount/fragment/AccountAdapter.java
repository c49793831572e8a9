/*
 * Binds one account-flow record to each list row: the description, type, signed amount, and date
 * with time go into four text views, and the amount's colour follows its sign. The owning
 * AccountFragment supplies the number format and the resources for the colours.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.NewAccountData;

import java.util.List;

class AccountAdapter extends CommonAdapter {
    final AccountFragment fragment;

    AccountAdapter(AccountFragment accountfragment, Context context, int i, List list) {
        super(context, i, list);
        fragment = accountfragment;
    }

    @Override
    public void convert(ViewHolder viewholder, Object obj) {
        // The base adapter hands rows over as Object, so each item is cast to NewAccountData; a
        // list holding any other type fails here with ClassCastException.
        bindAccountItem(viewholder, (NewAccountData) obj);
    }

    public void bindAccountItem(ViewHolder viewholder, NewAccountData newaccountdata) {
        TextView tvTradeBuy = (TextView) viewholder.getView(R.id.tv_trade_buy);
        TextView tvTradeNum = (TextView) viewholder.getView(R.id.tv_trade_num);
        TextView tvTradeDate = (TextView) viewholder.getView(R.id.tv_trade_date);
        ((TextView) viewholder.getView(R.id.tv_trade_result)).setText(newaccountdata.getDESLINE());
        tvTradeBuy.setText(newaccountdata.getType());
        // The amount text is BILL_AMS, a space, then BILL_AMT parsed as a double and formatted
        // with the fragment's numberFormat; a BILL_AMT that is not a number throws
        // NumberFormatException and a null one throws NullPointerException.
        tvTradeNum.setText((new StringBuilder(String.valueOf(newaccountdata.getBILL_AMS()))).append(" ").append(fragment.numberFormat.format(Double.parseDouble(newaccountdata.getBILL_AMT()))).toString());
        tvTradeDate.setText((new StringBuilder(String.valueOf(newaccountdata.getTrade_date()))).append(" ").append(newaccountdata.getTrade_time()).toString());
        // A BILL_AMS with a minus sign anywhere in it gets color_43a, and every other value gets
        // color_EB5.
        if (newaccountdata.getBILL_AMS().contains("-")) {
            tvTradeNum.setTextColor(fragment.getResources().getColor(R.color.color_43a));
            return;
        } else {
            tvTradeNum.setTextColor(fragment.getResources().getColor(R.color.color_EB5));
            return;
        }
    }
}
