/*
 * Parses the account summary reply and fills the account home screen: the totals, pending and
 * received earnings, rewards, the pending-item badge and the latest receive date. If the code is
 * not "200", or the request fails, the activity's empty layout switches to error type 1 instead.
 * Missing sums become "0.00" so that every parseDouble call gets a number. The derived figures are
 * shown with two decimals.
 */
package com.taldeza.manage.ui.accountbook;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.text.DecimalFormat;

class AccountSummaryCallback implements HttpCallback {
    final WdAccountHomeActivity activity;

    AccountSummaryCallback(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String res) {
        JSONObject jsonStr = JSON.parseObject(res);
        String code = jsonStr.getString("code");
        // Only the string "200" counts as success. A missing code gives null, which goes to the
        // error branch.
        if ("200".equals(code)) {
            JSONObject dataJson = JSON.parseObject(jsonStr.getString("data"));
            //item 1
            activity.moneyTitleView.setText(dataJson.getString("AmountName"));
            activity.moneyNumView.setText(dataJson.getString("AmountValue"));
            // The pattern #0.00 always shows two decimals and at least one integer digit. For
            // example, 3 becomes "3.00" and 0.456 becomes "0.46".
            DecimalFormat df = new DecimalFormat("#0.00");
            //item 3
            activity.valueView3.setText(dataJson.getString("RateValue"));
            JSONObject received = JSON.parseObject(dataJson.getString("receivedSumAll"));
            JSONObject waited = JSON.parseObject(dataJson.getString("waitedSum"));
            //item 2
            String sum_amount_gain_received = received.getString("sum_amount_gain");
            String sum_gain_received = received.getString("sum_gain");
            String sum_rewards_received = received.getString("sum_rewards");
            String sum_gain_rate_received = received.getString("sum_gain_rate");

            String sum_amount_gain_waited = waited.getString("sum_amount_gain");
            String sum_gain_waited = waited.getString("sum_gain");
            String sum_rewards_waited = waited.getString("sum_rewards");
            String sum_gain_rate_waited = waited.getString("sum_gain_rate");
            // Each empty or missing sum is replaced by "0.00" so the parseDouble calls below do
            // not fail on it. A non-numeric string would still throw.
            if (TextUtils.isEmpty(sum_amount_gain_received)) {
                sum_amount_gain_received = "0.00";
            }
            if (TextUtils.isEmpty(sum_gain_received)) {
                sum_gain_received = "0.00";
            }
            if (TextUtils.isEmpty(sum_rewards_received)) {
                sum_rewards_received = "0.00";
            }
            if (TextUtils.isEmpty(sum_gain_rate_received)) {
                sum_gain_rate_received = "0.00";
            }
            if (TextUtils.isEmpty(sum_amount_gain_waited)) {
                sum_amount_gain_waited = "0.00";
            }
            if (TextUtils.isEmpty(sum_gain_waited)) {
                sum_gain_waited = "0.00";
            }
            if (TextUtils.isEmpty(sum_rewards_waited)) {
                sum_rewards_waited = "0.00";
            }
            if (TextUtils.isEmpty(sum_gain_rate_waited)) {
                sum_gain_rate_waited = "0.00";
            }

            // The pending total is amount plus gain plus rewards minus the gain rate sum. For
            // example, 1000 + 50 + 5 - 2 is shown as "1053.00".
            double waited_total = Double.parseDouble(sum_amount_gain_waited)
                    + Double.parseDouble(sum_gain_waited)
                    + Double.parseDouble(sum_rewards_waited)
                    - Double.parseDouble(sum_gain_rate_waited);
            activity.collectTotalView.setText(df.format(waited_total));
            //item 2.1
            double sum_gain_waited_double = Double.parseDouble(sum_gain_waited)
                    - Double.parseDouble(sum_gain_rate_waited);
            // Pending net gain is sum_gain minus sum_gain_rate, so 50 and 2 display "48.00". The
            // received net gain below uses the same rule.
            activity.valueView1.setText(df.format(sum_gain_waited_double));
            //item 2.2
            activity.pendingAwardView.setText(df.format(Double.parseDouble(sum_rewards_waited)));
            //item 2.3
            double sumGain = Double.parseDouble(sum_gain_received)
                    - Double.parseDouble(sum_gain_rate_received);
            activity.valueView2.setText(df.format(sumGain));
            //item 2.4
            activity.valueView4.setText(df.format(Double.parseDouble(sum_rewards_received)));

            // Missing or empty counts default to 0. A non-numeric value still throws
            // NumberFormatException.
            int handleNum = TextUtils.isEmpty(dataJson.getString("HandleNumValue")) ? 0 : Integer.parseInt(dataJson.getString("HandleNumValue"));
            int dueNum = TextUtils.isEmpty(dataJson.getString("DueNumValue")) ? 0 : Integer.parseInt(dataJson.getString("DueNumValue"));
            // If both counts are zero or below, the pending-item row is hidden. Otherwise the row
            // shows, and the badge carries handleNum only when it is non-zero. dueNum affects only
            // the row's visibility. timeAndPlatformLayout is visible in both branches.
            if(handleNum<=0 && dueNum<=0){
                activity.timeAndPlatformLayout.setVisibility(View.VISIBLE);

                activity.daichuliLayout.setVisibility(View.GONE);
            }else{
                activity.daichuliLayout.setVisibility(View.VISIBLE);
                activity.timeAndPlatformLayout.setVisibility(View.VISIBLE);

                if(handleNum == 0){
                    activity.daichuliNumView.setVisibility(View.GONE);
                }else{
                    activity.daichuliNumView.setVisibility(View.VISIBLE);
                    activity.daichuliNumView.setText(handleNum+"");
                   }
            }
            // Only an empty string clears the date text. A missing key yields null, which takes
            // the else branch and is joined into the text as "null".
            if ("".equals(dataJson.getString("RecentReceiveDateValue"))) {
                activity.returnAccountView.setText("");
            } else {
                activity.returnAccountView.setText(dataJson.getString("RecentReceiveDateName") + ":" + dataJson.getString("RecentReceiveDateValue"));
            }
        } else {
            activity.emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        // A failed request ends with the same error layout as a reply whose code is not "200".
        activity.emptyLayout.setErrorType(1);
    }
}
