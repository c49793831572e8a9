/*
 * Fills the platform home page header from the platform-info response. onSuccess calls
 * activity.loadLoans() before it checks the result code, so the loan list starts loading whether
 * or not the info call succeeded; onError does nothing. On code "200" the parsed PlatHomeData is
 * stored in activity.platInfo and drives the logo, name, rate text, badges, up to three background
 * tags, the feature icons, the detail texts and the seven-day block.
 */
package com.taldeza.manage.ui.platform;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.PlatHomeData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RoundTransformation;

import java.io.IOException;

class HomePageInfoCallback implements HttpCallback {
	final DirectPlatFormHomePageActivity activity;
	HomePageInfoCallback(DirectPlatFormHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		GetResultData get = JsonResultUtils.parseResult(t);
		activity.loadLoans();
		if (get.getCode().equals("200")) {
			activity.platInfo = JSON.parseObject(get.getData(), PlatHomeData.class);

			// The icon path from the response is appended to a fixed host, cached on disk in every
			// form, faded in and passed through RoundTransformation with 3f.
			Glide.with(activity.activity)
					.load("http://www.platform-portal.example/"  + activity.platInfo.getIcon())
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.crossFade()
					.transform(new RoundTransformation(activity.activity, 3f))
					.into(activity.logoView);


			activity.platNameView.setText(activity.platInfo.getName());
			activity.runDateView.setText("正常运营" + activity.platInfo.getRunning_date());



			// The rate text follows a priority order: a positive rate_z is formatted by
			// AppUtils.formatMoney; otherwise a non-empty interest_rate is shown as it is;
			// otherwise the zero label is used. For example, rate_z "0" with interest_rate
			// "8%-12%" takes the second branch.
			if (!TextUtils.isEmpty(activity.platInfo.getRate_z()) && Double.parseDouble(activity.platInfo.getRate_z()) > 0) {
				activity.rateView.setText("综合利率" + AppUtils.formatMoney(Double.parseDouble(activity.platInfo.getRate_z())) + "%");
			} else if (!TextUtils.isEmpty(activity.platInfo.getInterest_rate())) {
				activity.rateView.setText("利率范围" + activity.platInfo.getInterest_rate());
			} else {
				activity.rateView.setText("综合利率0");
			}


			// The short-circuit && parses loans only when is_loans is "1". This callback only ever
			// sets these badges visible, so the layout's starting visibility decides how they look
			// in the other case.
			if (activity.platInfo.getIs_loans().equals("1") && Double.parseDouble(activity.platInfo.getLoans()) > 0) {
				activity.jiaXiTag.setVisibility(View.VISIBLE);
			}
			if (activity.platInfo.getIs_loans1().equals("1")) {
				activity.rewardLayout.setVisibility(View.VISIBLE);
				activity.rewardNumberView.setText("卡券最高奖励" + activity.platInfo.getIs_loans_money() + "元");
			}
			if (!TextUtils.isEmpty(activity.platInfo.getRate_level())) {
				activity.gradeView.setVisibility(View.VISIBLE);
				activity.gradeView.setText("星图评级" + activity.platInfo.getRate_level());
			}

			// At most three background tags are drawn: five entries give limit 3, two entries give
			// 2, and an empty list hides the header background and the divider.
			int limit;
			if (activity.platInfo.getBackgrounds().size() > 3) {
				limit = 3;
			} else {
				limit = activity.platInfo.getBackgrounds().size();
			}
			if (limit == 0) {
				activity.headerBgLayout.setVisibility(View.GONE);
				activity.dividerLineView.setVisibility(View.GONE);
			} else {
				activity.headerBgLayout.setVisibility(View.VISIBLE);
				activity.dividerLineView.setVisibility(View.VISIBLE);
				// This single LayoutParams object is shared by every tag after the first, giving
				// each a 10dp left margin; the first tag gets no params set here and so has no
				// left margin.
				LinearLayout.LayoutParams v = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				for (int i = 0; i < limit; i++) {
					TextView textView = new TextView(activity.activity);
					textView.setText(activity.platInfo.getBackgrounds().get(i));
					textView.setTextColor(activity.getResources().getColor(R.color.white));
					textView.setBackgroundResource(R.drawable.bg_plat_home_header_background);
					textView.setSingleLine(true);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

					textView.setGravity(Gravity.CENTER);

					if (i != 0) {
						v.setMargins(DensityUtils.dp2px(activity, 10), 0, 0, 0);
						textView.setLayoutParams(v);
					}
					textView.setPadding(DensityUtils.dp2px(activity, 4), DensityUtils.dp2px(activity, 1), DensityUtils.dp2px(activity, 4), DensityUtils.dp2px(activity, 1));
					// Children are only added here, so a second successful response places its
					// tags after the ones already present.
					activity.tagBackgroundLayout.addView(textView);
				}
			}


			activity.zhuanRangView.setText("债权转让");
			activity.ziDongView.setText("自动投标");

			// Each feature label gets a left drawable: jubei_pic when its flag is "1" and
			// bujubei_pic for any other value.
			if (activity.platInfo.getIs_credit_assignment_mean().equals("1")) {
				Drawable v2 = activity.getResources().getDrawable(R.drawable.jubei_pic);
				activity.zhuanRangView.setCompoundDrawablesWithIntrinsicBounds(v2, null, null, null);
			} else {
				Drawable v2 = activity.getResources().getDrawable(R.drawable.bujubei_pic);
				activity.zhuanRangView.setCompoundDrawablesWithIntrinsicBounds(v2, null, null, null);
			}
			if (activity.platInfo.getIs_auto_mean().equals("1")) {
				Drawable v2 = activity.getResources().getDrawable(R.drawable.jubei_pic);
				activity.ziDongView.setCompoundDrawablesWithIntrinsicBounds(v2, null, null, null);
			} else {
				Drawable v2 = activity.getResources().getDrawable(R.drawable.bujubei_pic);
				activity.ziDongView.setCompoundDrawablesWithIntrinsicBounds(v2, null, null, null);
			}

			activity.typeDetailsView.setText(TextUtils.isEmpty(activity.platInfo.getProject_type_str()) ? "无" : activity.platInfo.getProject_type_str());

			activity.modeDetailsView.setText(TextUtils.isEmpty(activity.platInfo.getSupport_mode_str()) ? "无" : activity.platInfo.getSupport_mode_str());

			// The seven-day block is hidden only when all three values are placeholders, meaning
			// week_amount is "0" and both period and speed are "--"; any real value shows all
			// three.
			if (activity.platInfo.getWeek_amount().equals("0") && activity.platInfo.getBorrow_period().equals("--") && activity.platInfo.getSpeed().equals("--")) {
				activity.sevenDataLayout.setVisibility(View.GONE);
			} else {
				activity.sevenDataLayout.setVisibility(View.VISIBLE);
				activity.sevenDayView.setText(activity.platInfo.getWeek_amount());
				activity.periodView.setText(activity.platInfo.getBorrow_period());
				activity.speedView.setText(activity.platInfo.getSpeed());
			}
		}
	}

	@Override
	public void onError(IOException e) {
	}

}
