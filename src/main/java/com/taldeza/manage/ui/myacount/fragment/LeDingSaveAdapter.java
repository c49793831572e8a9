/*
 * Binds LedingsaveData records to the rows of LeDingSaveFragment's list, formatting each amount
 * with the fragment's shared numberFormat.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.LedingsaveData;

import java.util.List;

class LeDingSaveAdapter extends CommonAdapter {
    final LeDingSaveFragment fragment;

    LeDingSaveAdapter(LeDingSaveFragment fragment, Context context, int itemLayoutId, List datas) {
        super(context, itemLayoutId, datas);
        this.fragment = fragment;
    }

        @Override
        public void convert(ViewHolder holder, Object item) {
            // Each list element must be a LedingsaveData, or this cast throws ClassCastException.
            LedingsaveData dto = (LedingsaveData) item;
            bindItem(holder, dto);
        }

        public void bindItem(ViewHolder hold, LedingsaveData e) {
        	TextView tvTradeBuy = (TextView) hold.findView(R.id.tv_trade_buy);
    		TextView tvTradeNum = (TextView) hold.findView(R.id.tv_trade_num);
    		TextView tvTradeDate = (TextView) hold.findView(R.id.tv_trade_date);
    		TextView tvTradeResult = (TextView) hold.findView(R.id.tv_trade_result);
    		
    		// The title joins deadline and name with a hyphen: deadline 12 and name Plan A give
    		// 12-Plan A.
    		tvTradeBuy.setText(e.getDeadline()+"-"+e.getName());
    		// The amount string must parse as a double; otherwise Double.parseDouble throws
    		// NumberFormatException and the row is not bound.
    		tvTradeNum.setText(fragment.numberFormat.format(Double.parseDouble(e.getAmount())));
    		tvTradeDate.setText(e.getTrade_time());
    		tvTradeResult.setText(e.getType());
        }

}
