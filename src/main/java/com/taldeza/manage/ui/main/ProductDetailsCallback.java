/*
 * Renders a product detail reply into DetailsActivity. On state "0" it parses DetailsData into
 * activity.details and fills the rate, term, minimum, guarantee and payout views, with text and
 * icons chosen by productType (3, 1, or any other value). It also stores values for later reads:
 * rate and amount for type 1, rate for other types except 3, and pendingField for type 3.
 * ShareClickListener reads rate for its text. Any other state, or an I/O error, shows error type
 * 1, and ReloadClickListener retries through loadProductDetails.
 */
package com.taldeza.manage.ui.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DetailsData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.text.DecimalFormat;

class ProductDetailsCallback implements HttpCallback {
    final DetailsActivity activity;

    ProductDetailsCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onSuccess(String result) {
        Log.e("getProduct_item_url", result);
        // The error layout is hidden before parsing, on success and failure alike.
        activity.details_error.dismiss();
        // This reply counts as a success on state "0", unlike the "200" that AutoBidCallback and
        // MarketPwdCheckCallback check.
        JSONObject mObject = JSON.parseObject(result);
        if (mObject.getString("state").equals("0")) {
            // Every branch below reads getSub_list().get(0), so the reply must hold at least one
            // sub-list entry.
            activity.details = JSON.parseObject(mObject.getString("data"), DetailsData.class);
            // The "#.00" pattern always keeps two decimals and drops a leading zero. For example,
            // 8.5 becomes 8.50 and 0.5 becomes .50.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            if (activity.productType == 3) {
                activity.tv_details_shou_yi.setText("预期年化收益率");
                // For type 3 the rate is split on %, so "7.2%" gives "7.2". It is shown as 7.20
                // followed by a % scaled to 0.6 size.
                String s = activity.details.getSub_list().get(0).getRate().split("%")[0];
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder(decimalFormat.format(Double.parseDouble(s))).appendSpan("%", new RelativeSizeSpan(0.6f));
                activity.tv_details_bai_fen_bi.setText(spanTextBuilder);
                activity.tv_details_date.setText(activity.details.getSub_list().get(0).getDeadline());
                // For type 3 the date view shows the deadline, and the mode view shows the minimum
                // amount.
                activity.tv_details_date.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.details_qi_xi), null, null, null);
                activity.tv_details_mode.setText(activity.details.getMinimum() + "元起投");

                activity.tv_details_mode.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.le_tou_bao_qi_tou), null, null, null);
                activity.tv_details_dan_bao_mechanism.setText(activity.details.getAssurance());
                // String.format puts the assurance value at the %1$s position of the notice text.
                activity.ll_myaccount_toptip.setText(String.format("该项目为P2P理财基金，债权风险由P2P平台%1$s提供保本保息", activity.details.getAssurance()));
                // pendingField is set only in this branch.
                activity.pendingField = activity.details.getAssurance();
            } else if (activity.productType == 1) {
                activity.tv_details_shou_yi.setText("今日年化收益率");
                // For type 1 the rate is parsed as a plain number, so it must not carry a % sign.
                // For example, "4.5" is shown as 4.50.
                SpanTextBuilder spanTextBuilder = new SpanTextBuilder(decimalFormat.format(Double.parseDouble(activity.details.getSub_list().get(0).getRate()))).appendSpan("%", new RelativeSizeSpan(0.6f));
                activity.tv_details_bai_fen_bi.setText(spanTextBuilder);
                // For type 1 the two views swap roles: the date view shows the minimum amount, and
                // the mode view shows a fixed label.
                activity.tv_details_date.setText(activity.details.getMinimum() + "元起投");
                activity.tv_details_date.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.le_tou_bao_qi_tou), null, null, null);
                activity.tv_details_mode.setText("灵活赎回");
                activity.tv_details_mode.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.le_tou_bao_ling_huo), null, null, null);
                activity.tv_details_dan_bao_mechanism.setText(activity.details.getAssurance());
                // ShareClickListener reads rate, and amount is set only for type 1.
                activity.rate = activity.details.getSub_list().get(0).getRate();
                activity.amount = activity.details.getMinimum();
            } else {
                activity.tv_details_shou_yi.setText("预期年化收益率");
                // For other types the last character is dropped, so "9.5%" gives "9.5" and is
                // shown as 9.50.
                String Rate = activity.details.getSub_list().get(0).getRate().substring(0, activity.details.getSub_list().get(0).getRate().length()-1);
                // A rate containing +, such as "8+1.5%" trimmed to "8+1.5", is shown as it is,
                // because it would not parse as a double.
                if ( activity.details.getSub_list().get(0).getRate().contains("+")){
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder(Rate).appendSpan("%", new RelativeSizeSpan(0.6f));
                    activity.tv_details_bai_fen_bi.setText(spanTextBuilder);
                }else {
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder(decimalFormat.format(Double.parseDouble(Rate))).appendSpan("%", new RelativeSizeSpan(0.6f));
                    activity.tv_details_bai_fen_bi.setText(spanTextBuilder);
                }

                activity.tv_details_date.setText(activity.details.getSub_list().get(0).getDeadline());
                activity.tv_details_date.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.details_qi_xi), null, null, null);
                activity.tv_details_mode.setText(activity.details.getMinimum() + "元起投");
                activity.tv_details_mode.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.le_tou_bao_qi_tou), null, null, null);
                activity.tv_details_dan_bao_mechanism.setText(activity.details.getAssurance());
                activity.rate = activity.details.getSub_list().get(0).getRate();
            }

            // The views below are filled for every product type.
            activity.tv_details_qi_gou.setText(activity.details.getSub_list().get(0).getCan_buy_amount() + "");
            activity.tv_details_qi_xi_date.setText(activity.details.getRate_time());
            activity.tv_details_shou_yi_mode.setText(activity.details.getPayway());
            // The buy button is disabled when available is non-empty and at most 0. An empty value
            // leaves the button unchanged, and nothing here enables it again.
            if (!TextUtils.isEmpty(activity.details.getSub_list().get(0).getAvailable()) && Double.parseDouble(activity.details.getSub_list().get(0).getAvailable()) <= 0) {
                activity.tv_panic_buying.setEnabled(false);
            }
        } else {
            activity.details_error.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.details_error.setErrorType(1);
    }
}
