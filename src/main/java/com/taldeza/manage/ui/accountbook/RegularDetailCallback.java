/*
 * Handles the detail response for InvestDetailRegularActivity. On code "200" it fills nine label
 * and value pairs from the "data" object, stores a bundle built from the first LoanBase entry in
 * actionBundle, rebuilds the phase list from "subList" and decides whether the invest_repay view
 * shows. On any other code it toasts the server message and sets error type 1 on the empty layout;
 * a network error sets the same type without a toast. The bundle left in actionBundle is what
 * EditNotRegularClickListener hands to AddNewNotRegularActivity.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.adapter.InviteDetailAdapter;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class RegularDetailCallback implements HttpCallback {
    final InvestDetailRegularActivity activity;

    RegularDetailCallback(InvestDetailRegularActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject result = JSON.parseObject(s);
        // getString returns null for a missing key, so a response without "code" throws here.
        if (result.getString("code").equals("200")) {
            activity.listView.setVisibility(View.VISIBLE);
            JSONObject data = JSON.parseObject(result.getString("data"));
            // repay_day is not shown on screen; it only travels in the bundle.
            String repayDay = data.getString("repay_day");
            String loanBase = data.getString("LoanBase");
            String title = data.getString("Title");
            String status = data.getString("Status");
            data.getString("id");
            String amountName = data.getString("AmountName");
            // The amount is kept on prepayId and shown in num1Text as plain text, without the
            // colored span the period value gets.
            activity.prepayId = data.getString("AmountValue");
            String receivedName = data.getString("ReceivedName");
            String receivedValue = data.getString("ReceivedValue");
            String rateName = data.getString("RateName");
            String rateValue = data.getString("RateValue");
            String payWayName = data.getString("PayWayName");
            String payWayValue = data.getString("PayWayValue");
            String beginDateName = data.getString("BeginDateName");
            String beginDateValue = data.getString("BeginDateValue");
            String periodName = data.getString("PeriodName");
            String periodValue = data.getString("PeriodValue");
            String rewardName = data.getString("RewardName");
            String rewardValue = data.getString("RewardValue");
            String rateFeeName = data.getString("RateFeeName");
            String rateFeeValue = data.getString("RateFeeValue");
            String gainsName = data.getString("GainsName");
            String gainsValue = data.getString("GainsValue");
            // The adapter receives the record's Status string and shares the items list, which is
            // refilled below.
            activity.inviteAdapter = new InviteDetailAdapter(activity.activity, activity.items, status);
            activity.listView.setAdapter(activity.inviteAdapter);
            activity.titleText.setText(title);
            activity.text1Text.setText(amountName);
            activity.text2Text.setText(periodName);
            activity.text3Text.setText(rateName);
            activity.text4Text.setText(beginDateName);
            activity.text5Text.setText(payWayName);
            activity.text6Text.setText(rewardName);
            activity.text7Text.setText(receivedName);
            activity.text8Text.setText(rateFeeName);
            activity.text9Text.setText(gainsName);
            activity.num1Text.setText(activity.prepayId);
            // The number before the unit marker is colored c2. The first marker is tried before
            // the second, so for a value whose first marker sits at index 2, indices 0 and 1 are
            // colored; a value with neither marker stays uncolored. Flag 18 is
            // Spannable.SPAN_INCLUSIVE_INCLUSIVE.
            SpannableStringBuilder periodBuilder = new SpannableStringBuilder(periodValue);
            if (periodValue.contains("\u4E2A\u6708"))
                periodBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c2)), 0, periodValue.indexOf("\u4E2A\u6708"), 18);
            else
            if (periodValue.contains("\u5929"))
                periodBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c2)), 0, periodValue.indexOf("\u5929"), 18);
            activity.num2Text.setText(periodBuilder);
            activity.rateText.setText(rateValue);
            activity.timeText.setText(beginDateValue);
            activity.wayText.setText(payWayValue);
            activity.moneyText.setText(rewardValue);
            activity.mon1Text.setText(receivedValue);
            activity.mon2Text.setText(rateFeeValue);
            activity.mon3Text.setText(gainsValue);
            // LoanBase is itself a JSON array string; only its first element feeds the bundle, and
            // an empty array makes getJSONObject(0) throw.
            JSONArray loans = JSON.parseArray(loanBase);
            activity.actionBundle = new Bundle();
            JSONObject loan = loans.getJSONObject(0);
            String rate = loan.getString("rate");
            String beginDate = loan.getString("begin_date");
            String payWay = loan.getString("pay_way");
            String period = loan.getString("period");
            String periodType = loan.getString("period_type");
            String amount = loan.getString("amount");
            String reward = loan.getString("reward");
            String rewardType = loan.getString("reward_type");
            String loanStatus = loan.getString("status");
            String rateFee = loan.getString("rate_fee");
            // These raw loan fields go into the bundle under their own names, separate from the
            // display strings set on the views above.
            activity.actionBundle.putString("amount", amount);
            activity.actionBundle.putString("rate", rate);
            activity.actionBundle.putString("begin_date", beginDate);
            activity.actionBundle.putString("pay_way", payWay);
            activity.actionBundle.putString("period", period);
            activity.actionBundle.putString("period_type", periodType);
            activity.actionBundle.putString("reward", reward);
            activity.actionBundle.putString("reward_type", rewardType);
            activity.actionBundle.putString("rate_fee", rateFee);
            activity.actionBundle.putString("status", loanStatus);
            activity.actionBundle.putString("company_id", loan.getString("id"));
            activity.actionBundle.putString("id", loan.getString("company_id"));
            // update is "1", the value NotRegularSaveCallback looks for in updateFlag to take its
            // edit-success path.
            activity.actionBundle.putString("update", "1");
            activity.actionBundle.putString("repay_day", repayDay);
            // name comes from the activity's loanName, while Title and pay_way_value repeat
            // display text from the response.
            activity.actionBundle.putString("name", activity.loanName);
            activity.actionBundle.putString("Title", title);
            activity.actionBundle.putString("pay_way_value", payWayValue);
            // Clearing before refilling makes a reload replace the phase list instead of appending
            // to it.
            activity.items.clear();
            JSONArray phases = JSON.parseArray(data.getString("subList"));
            for (int i = 0; i < phases.size(); i++) {
                // Each subList entry becomes a map keyed Phase, Amount, Gains and BackDate.
                JSONObject phase = phases.getJSONObject(i);
                Map map = new HashMap();
                map.put("Phase", phase.getString("Phase"));
                map.put("Amount", phase.getString("Amount"));
                map.put("Gains", phase.getString("Gains"));
                map.put("BackDate", phase.getString("BackDate"));
                activity.items.add(map);
            }

            // Status "1" shows invest_repay and any other status hides it; the pay_way check below
            // can still hide it.
            if (status.equals("1")) {
                activity.findViewById(R.id.invest_repay).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.invest_repay).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.invest_repay).setVisibility(View.GONE);
                activity.findViewById(R.id.invest_repay).setVisibility(View.GONE);
            }
            // A loan pay_way above 4 hides invest_repay whatever the status, so "5" hides it while
            // "4" keeps the status decision; a non-numeric or null pay_way throws
            // NumberFormatException before the list is updated.
            if (Integer.parseInt(payWay) > 4)
                activity.findViewById(R.id.invest_repay).setVisibility(View.GONE);
            // The adapter is told about the refilled list only after every view has been set.
            activity.inviteAdapter.updateListView(activity.items);
        } else {
            activity.emptyLayout.setErrorType(1);
            activity.showToast(result.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        // A network error only sets error type 1, with no toast and no change to the list.
        activity.emptyLayout.setErrorType(1);
    }
}
