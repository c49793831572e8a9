/*
 * Fills the loan details screen from the details response. It first hides the error view. On code
 * 200 it shows the buy button, builds the rate text, toggles the bonus-rate and coupon views, and
 * writes the platform, amount, limits, term, security, repayment and description fields. It then
 * stores typid and company_name on the activity and clears statusBarTinted. A non-200 code or a
 * network error shows error type 1 instead.
 */
package com.taldeza.manage.ui.manage;

import android.annotation.SuppressLint;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;

class ManageDetailsInfoCallback implements HttpCallback {
    final ManageDetailsActivity activity;

    ManageDetailsInfoCallback(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(String str) {
        JSONObject data = JSON.parseObject(str);
        activity.manage_details_error.hide();
        if (data.getString("code").equals("200")) {
            activity.tv_panic_manage_buying.setVisibility(View.VISIBLE);
            data = data.getJSONObject("data");
            // getDoubleValue yields 0 when ty_rate is absent, which leads to the hiding branch
            // below.
            double jx_of_rate = data.getDoubleValue("ty_rate");
            String mRate = data.getString("rate");
            // The rate is formatted by AppUtils.formatMoney and followed by a half-size percent
            // sign; a rate that is not a number makes Double.parseDouble throw.
            SpanTextBuilder rate = new SpanTextBuilder(AppUtils.formatMoney(Double.parseDouble(mRate))).appendSpan("%", new RelativeSizeSpan(0.5f));
            // A positive bonus rate shows all three views and writes the extra rate between a
            // leading plus and a trailing percent sign; zero or a negative value hides all three.
            if (jx_of_rate > 0) {
                activity.manage_ty_jx.setVisibility(View.VISIBLE);
                activity.tv_zhitoujiaxi.setVisibility(View.VISIBLE);
                activity.rl_investment_quota.setVisibility(View.VISIBLE);
                activity.tv_zhitoujiaxi.setText("+" + AppUtils.formatMoney(jx_of_rate) + "%");
            } else {
                activity.manage_ty_jx.setVisibility(View.GONE);
                activity.tv_zhitoujiaxi.setVisibility(View.GONE);
                activity.rl_investment_quota.setVisibility(View.GONE);
            }
            activity.tv_manage_details_explain.setText("预期年化收益");
            activity.tv_manage_details_bai_fen_bi.setText(rate);
            // Only the exact string "1" shows the coupon view.
            if (data.getString("use_card_coupon").equals("1")) {
                activity.manage_ty_kq.setVisibility(View.VISIBLE);
            } else {
                activity.manage_ty_kq.setVisibility(View.GONE);
            }
            String remainingPercent = data.getString("remaining_investment_percent");
            String remainingText;
            // A remaining percent of exactly "100" shows a fixed label, and the amount is left to
            // the platform. Any other value is put into the remaining_investment_amount string
            // resource, so "40" becomes "40%", and the amount is shown with 元 appended.
            if (remainingPercent.equals("100")) {
                remainingText = "剩余可投";
                activity.tv_manage_details_remaining_num.setText("以平台为准");
            } else {
                remainingText = activity.getResources().getString(R.string.remaining_investment_amount, remainingPercent + "%");
                activity.tv_manage_details_remaining_num.setText(data.getString("remaining_investment_amount") + "元");
            }
            activity.tv_manage_details_remaining.setText(remainingText);
            activity.tv_manager_details_platform.setText("【" + data.getString("company_name") + "】-" + data.getString("name"));
            activity.tv_manage_details_num.setText(data.getString("amount"));
            activity.tv_manage_details_xian_e.setText(data.getString("min_amount") + "-" + data.getString("up_amount") + "元");
            // period_type "1" appends the month unit; any other value appends the day unit.
            activity.tv_manage_details_tou_zi_date_num.setText(data.getString("period") + (data.getString("period_type").equals("1") ? "个月" : "天"));
            activity.tv_manage_details_bao_zhang_mode.setText(data.getString("security_name"));

            // pay_way values 1 to 4 select one of four repayment labels; any other value leaves
            // the view's previous text.
            switch (data.getInteger("pay_way")) {
                case 1:
                    activity.tv1_manage_details_huan_kuan_mode.setText("等额本息");
                    break;
                case 2:
                    activity.tv1_manage_details_huan_kuan_mode.setText("先息后本");
                    break;
                case 3:
                    activity.tv1_manage_details_huan_kuan_mode.setText("到期还本息");
                    break;
                case 4:
                    activity.tv1_manage_details_huan_kuan_mode.setText("等额本金");
                    break;
                default:
                    break;
            }
            activity.tv_manage_details_item_type.setText(data.getString("project_name"));
            activity.tv_manage_details_reward.setText(data.getString("describe_content"));
            activity.typeId = data.getString("typid");
            // panicBuyingFlag holds the company name, which the redirect and jump code passes on
            // to JumpGotoActivity.
            activity.panicBuyingFlag = data.getString("company_name");
            activity.statusBarTinted = false;
        } else {
            activity.manage_details_error.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.manage_details_error.setErrorType(1);
    }
}
