/*
 * Binds AccountData records to the rows of LetoubAccountFragment's list: type description, signed
 * formatted amount, trade time and status description. The amount's colour follows its sign
 * prefix. The status label is recoloured for codes "2" and "323" and otherwise gets back the
 * defaults kept in the view's tag.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;

import java.util.List;

class LetoubAccountAdapter extends CommonAdapter {
    final LetoubAccountFragment fragment;

    LetoubAccountAdapter(LetoubAccountFragment fragment, Context context, int itemLayoutId, List datas) {
        super(context, itemLayoutId, datas);
        this.fragment = fragment;
    }

        @Override
        public void convert(ViewHolder holder, Object aobj) {
            // Each list element must be an AccountData, or this cast throws ClassCastException.
            AccountData accountdto = (AccountData)aobj;
            bindItem(holder, accountdto);
        }

        public void bindItem(ViewHolder hold, AccountData e) {
        	TextView tvTradeBuy = (TextView) hold.findView(R.id.tv_trade_buy);
    		TextView tvTradeNum = (TextView) hold.findView(R.id.tv_trade_num);
    		TextView tvTradeDate = (TextView) hold.findView(R.id.tv_trade_date);
    		TextView tvTradeResult = (TextView) hold.findView(R.id.tv_trade_result);
    		
    		tvTradeDate.setText(e.getTrade_time());
    		String status = e.getStatus();
    		tvTradeBuy.setText(e.getType_desc());
    		
    		// The prefix goes in front of the formatted amount: prefix "-" with amount "1500"
    		// shows the minus sign, then 1500 as the fragment's numberFormat writes it. The amount
    		// must parse as a double.
    		tvTradeNum.setText(e.getType_amount_pre()+ fragment.numberFormat.format(Double.parseDouble(e.getAmount())));
            // Any prefix containing a minus sign gets color_43a and every other prefix gets
            // color_EB5. Setting the colour on every bind keeps a recycled row from holding an old
            // colour.
            if(e.getType_amount_pre().contains("-")){
                tvTradeNum.setTextColor(fragment.getResources().getColor(R.color.color_43a));
            } else{
                tvTradeNum.setTextColor(fragment.getResources().getColor(R.color.color_EB5));
            }
    		// The date view's background is set fully transparent on every bind.
    		tvTradeDate.setBackgroundColor(Color.parseColor("#00000000"));
    		// Status "2" is shown green and "323" red, both with white text. Other statuses get back
    		// the view's original colours, kept in its tag the first time it is bound.
    		Object[] defaults = (Object[]) tvTradeResult.getTag();
    		if (defaults == null) {
    			defaults = new Object[]{tvTradeResult.getTextColors(), tvTradeResult.getBackground()};
    			tvTradeResult.setTag(defaults);
    		}
    		if ("2".equals(status)) {
    			tvTradeResult.setText(e.getStatus_desc());
    			tvTradeResult.setBackgroundColor(Color.parseColor("#30be7f"));
    			tvTradeResult.setTextColor(Color.WHITE);
    		}  else if("323".equals(status)) {
    			tvTradeResult.setText(e.getStatus_desc());
    			tvTradeResult.setBackgroundColor(Color.parseColor("#fe4f49"));
    			tvTradeResult.setTextColor(Color.WHITE);
    		} else {
    			tvTradeResult.setText(e.getStatus_desc());
    			tvTradeResult.setBackgroundDrawable((Drawable) defaults[1]);
    			tvTradeResult.setTextColor((ColorStateList) defaults[0]);
    		}
        }

}
