/*
 * Binds one loan row on the platform home page: the title joins cname, name and a coloured period,
 * the progress bar shows the process value, an extra-rate badge and its label appear only for a
 * positive ty_rate, and two tags reflect the card-coupon flag and the backgrounds text.
 */
package com.taldeza.manage.ui.platform;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

class HomePageLoanAdapter extends BaseRecyclerAdapter<MainData.LoansBean> {
	final DirectPlatFormHomePageActivity activity;
	HomePageLoanAdapter(DirectPlatFormHomePageActivity activity, Context context, int layoutId, List datas) {
		super(context, layoutId, datas);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, MainData.LoansBean model) {
		ImageView iv_dian_nao = holder.getView(R.id.iv_dian_nao);
		TextView my_plat_name = holder.getView(R.id.my_plat_name);
		ProgressBar my_plat_pro = holder.getView(R.id.my_plat_pro);
		TextView iv_tag = holder.getView(R.id.iv_tag);
		TextView iv_tag1 = holder.getView(R.id.iv_tag2);
		TextView interest_add = holder.getView(R.id.interest_add);
		TextView interest = holder.getView(R.id.interest);

		// The period unit comes from period_type, with "1" giving the month label and any other
		// value the day label; for example, period 3 with type "1" renders as name(3 plus the
		// month label), with the bracketed period drawn in color_4e.
		my_plat_name.setText(new SpanTextBuilder(model.getCname() + "-" + model.getName() + "(")
				.appendSpan(model.getPeriod() + (model.getPeriod_type().equals("1") ? "个月" : "天"), new ForegroundColorSpan(ContextCompat.getColor(activity.activity,R.color.color_4e)))
				.append(")"));
		// process must be an integer string, because a decimal such as "45.5" makes
		// Integer.parseInt throw.
		my_plat_pro.setProgress(Integer.parseInt(model.getProcess()));
		// iv_dian_nao is always INVISIBLE here, so it keeps its layout space but is never drawn.
		iv_dian_nao.setVisibility(View.INVISIBLE);


		// ty_rate must parse as a double; a value of "0" or below hides the badge with INVISIBLE,
		// which keeps its space unlike GONE.
		if (Double.parseDouble(model.getTy_rate()) > 0) {
			interest_add.setVisibility(View.VISIBLE);
			interest_add.setText("+" + model.getTy_rate() + "%");
		} else {
			interest_add.setVisibility(View.INVISIBLE);
		}
		// 加息二字随加息值显隐
		holder.getView(R.id.tv_interest_add_name).setVisibility(interest_add.getVisibility());

		// With no rate the text is cleared, so a recycled row never shows another item's rate.
		if(!TextUtils.isEmpty(model.getRate())){
			interest.setText(model.getRate() + "%");
		} else {
			interest.setText("");
		}


		// Every branch sets visibility explicitly, because a recycled holder would otherwise keep
		// the previous row's tag state.
		if (model.getUse_card_coupon().equals("1")) {//是否支持卡券，1 支持
			iv_tag.setVisibility(View.VISIBLE);
		} else {
			iv_tag.setVisibility(View.INVISIBLE);
		}
		if (!TextUtils.isEmpty(model.getBackgrounds())) {
			iv_tag1.setVisibility(View.VISIBLE);
			iv_tag1.setText(model.getBackgrounds());
		} else {
			iv_tag1.setVisibility(View.INVISIBLE);
		}
	}

}
