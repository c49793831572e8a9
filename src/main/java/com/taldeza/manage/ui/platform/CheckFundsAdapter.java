/*
 * Binds fund rows in a list: convert casts each item to FundDate, and bindFundDate fills the row's
 * text views with the name, rate and deadline plus a funded percentage worked out from the amount
 * and collected strings.
 */
package com.taldeza.manage.ui.platform;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.FundDate;

import java.text.DecimalFormat;
import java.util.List;

class CheckFundsAdapter extends CommonAdapter {
	final CheckFundsActivity activity;
	CheckFundsAdapter(CheckFundsActivity activity, Context context, int layoutId, List datas) {
		super(context, layoutId, datas);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, Object o) {
		bindFundDate(holder, (FundDate) o);
	}

	public void bindFundDate(ViewHolder helper, FundDate model) {

		TextView weiguoqi_title = helper.getView(R.id.tv_weiguoqi_title);
		TextView weiguoqi_rate = helper.getView(R.id.tv_weiguoqi_rate);
		TextView weiguoqi_date = helper.getView(R.id.tv_weiguoqi_date);
		TextView weiguoqi_buy = helper.getView(R.id.tv_weiguoqi_buy);

		weiguoqi_title.setText(model.getName());
		weiguoqi_rate.setText(model.getRate());
		weiguoqi_date.setText(model.getDeadline());
		String amount = model.getAmount();
		String collected = model.getCollected();
		// Only the exact text "0" counts as zero here, so both strings must otherwise be numeric
		// or parseDouble throws NumberFormatException; for example, amount "200" and collected
		// "50" give 50 / 200 * 100 = 25.00%.
		if (!"0".equals(amount) && !"0".equals(collected)) {
			Double v = Double.parseDouble(amount);
			Double v0 = Double.parseDouble(collected);
			Double aDouble = (v0 / v) * 100;
			// The 0.00 pattern keeps two decimals, so 1 / 3 * 100 prints as 33.33%.
			DecimalFormat df = new DecimalFormat("0.00");
			weiguoqi_buy.setText(df.format(aDouble) + "%");
		} else if (!"0".equals(amount) && "0".equals(collected)) {
			weiguoqi_buy.setText("0%");
		}

	}

}
