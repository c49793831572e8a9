/*
 * Binds LezhaiquanData trade records to the rows of LeAccountFragment's list through
 * CommonAdapter's convert hook. Each row shows the item name, amount and trade time as given. The
 * status code maps to a fixed result label, and statuses "2" and "323" also recolour that label.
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
import com.taldeza.manage.bean.LezhaiquanData;

import java.util.List;

class LeAccountAdapter extends CommonAdapter {
    final LeAccountFragment fragment;

    LeAccountAdapter(LeAccountFragment fragment, Context context, int itemLayoutId, List datas) {
        super(context, itemLayoutId, datas);
        this.fragment = fragment;
    }

        @Override
        public void convert(ViewHolder holder, Object o) {
        	// Every element of the list given to the constructor must be a LezhaiquanData, or this
        	// cast throws ClassCastException.
        	LezhaiquanData e = (LezhaiquanData) o;
        	bindItem(holder, e);
        }

        public void bindItem(ViewHolder hold, LezhaiquanData e) {
        	
        	TextView tvTradeBuy = (TextView) hold.findView(R.id.tv_trade_buy);
    		TextView tvTradeNum = (TextView) hold.findView(R.id.tv_trade_num);
    		TextView tvTradeDate = (TextView) hold.findView(R.id.tv_trade_date);
    		TextView tvTradeResult = (TextView) hold.findView(R.id.tv_trade_result);
    		
    		tvTradeBuy.setText(e.getItem_name());
    		// Amount and time are shown as raw strings, with no number formatting.
    		tvTradeNum.setText(e.getAmount());
    		tvTradeDate.setText(e.getTrade_time());
    		
    		String status = e.getStatus();
    		// Only statuses "2" and "323" change the colours, to green and red with white text.
    		// The view's original colours, kept in its tag the first time it is bound, are put back
    		// first, so a recycled row does not keep a previous item's colours.
    		Object[] defaults = (Object[]) tvTradeResult.getTag();
    		if (defaults == null) {
    			defaults = new Object[]{tvTradeResult.getTextColors(), tvTradeResult.getBackground()};
    			tvTradeResult.setTag(defaults);
    		}
    		tvTradeResult.setBackgroundDrawable((Drawable) defaults[1]);
    		tvTradeResult.setTextColor((ColorStateList) defaults[0]);
    		// The recognised codes are "0" to "6" and "323", and each sets its own label text.
    		if ("1".equals(status)) {
    			tvTradeResult.setText("交易成功");
    		} else if ("0".equals(status)) {
    			tvTradeResult.setText("交易取消");
    		} else if("2".equals(status)) {
    			tvTradeResult.setText("交易进行中");
    			tvTradeResult.setBackgroundColor(Color.parseColor("#30be7f"));
    			tvTradeResult.setTextColor(Color.WHITE);
    		} else if("3".equals(status)) {
    			tvTradeResult.setText("第三方转账中");
    		} else if("4".equals(status)) {
    			tvTradeResult.setText("拒绝");
    		} else if("5".equals(status)) {
    			tvTradeResult.setText("退款中");
    		} else if("6".equals(status)) {
    			tvTradeResult.setText("已退款");
    		} else if("323".equals(status)) {
    			tvTradeResult.setText("未完成交易");
    			tvTradeResult.setBackgroundColor(Color.parseColor("#fe4f49"));
    			tvTradeResult.setTextColor(Color.WHITE);
    			
    		}
        }

}
