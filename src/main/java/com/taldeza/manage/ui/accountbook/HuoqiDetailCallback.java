/*
 * Handles the detail response for InvestDetailHuoqiActivity: on code "200" it fills the header
 * labels and values, builds actionBundle for later actions and reloads the record list; on any
 * other code it toasts the server message and puts the empty layout in error type 1. Values are
 * read as strings from the nested "data" object, and the record list comes from its "subList"
 * array. A network failure only sets the error type, with no toast.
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
import com.taldeza.manage.adapter.InviteDetailHuoqiAdapter;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class HuoqiDetailCallback implements HttpCallback {
    final InvestDetailHuoqiActivity activity;

    HuoqiDetailCallback(InvestDetailHuoqiActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject result = JSON.parseObject(s);
        // emptyLayout is dismissed before the code is checked; the failure branch then sets error
        // type 1 on it.
        activity.emptyLayout.dismiss();
        // getString returns null for a missing key, so a response without "code" throws here.
        if (result.getString("code").equals("200")) {
            activity.listView.setVisibility(View.VISIBLE);
            // data is read back as JSON text and parsed again into its own object.
            JSONObject data = JSON.parseObject(result.getString("data"));
            String id = data.getString("id");
            String productId = data.getString("product_id");
            String name = data.getString("name");
            String payWayName = data.getString("PayWayName");
            String payWayValue = data.getString("PayWayValue");
            String amountName = data.getString("AmountName");
            // The amount value is kept on the activity in the prepayId field, because the span below
            // and other screens read it there.
            activity.prepayId = data.getString("AmountValue");
            String lastProfitName = data.getString("LastProfitName");
            String lastProfitValue = data.getString("LastProfitValue");
            String rateName = data.getString("RateName");
            String rateValue = data.getString("RateValue");
            String totalProfitName = data.getString("TotalProfitName");
            String totalProfitValue = data.getString("TotalProfitValue");
            // A fresh bundle replaces the previous one on each successful response, so repeated
            // loads never mix keys.
            activity.actionBundle = new Bundle();
            activity.actionBundle.putString("id", productId);
            // The record's own id goes only into alive_id.
            activity.actionBundle.putString("company_id", data.getString("company_id"));
            // company_name comes from the activity's loanName, not from the response.
            activity.actionBundle.putString("company_name", activity.loanName);
            activity.actionBundle.putString("name", name);
            // last_rate drops the final character of the rate text, for example "5.2%" becomes
            // "5.2"; an empty rate string makes substring throw.
            activity.actionBundle.putString("last_rate", rateValue.substring(0, -1 + rateValue.length()));
            // alive_id is parsed as an int, so a non-numeric or null id throws
            // NumberFormatException and the rest of this method is skipped.
            activity.actionBundle.putInt("alive_id", Integer.parseInt(id));
            // A new adapter is bound on every success with an empty status string; it shares the
            // items list, which is refilled below and pushed with updateListView.
            activity.inviteAdapter = new InviteDetailHuoqiAdapter(activity.activity, activity.items, "");
            activity.listView.setAdapter(activity.inviteAdapter);
            activity.titleText.setText(name);
            activity.text1Text.setText(amountName);
            activity.text2Text.setText(lastProfitName);
            activity.text3Text.setText(rateName);
            activity.text4Text.setText(payWayName);
            activity.text5Text.setText(totalProfitName);
            // Text before the first marker character is colored c4 and the rest keeps the view's
            // color; for a value whose marker sits at index 4, indices 0 to 3 are colored. Flag 18
            // is Spannable.SPAN_INCLUSIVE_INCLUSIVE.
            SpannableStringBuilder profitBuilder = new SpannableStringBuilder(lastProfitValue);
            if (lastProfitValue.contains("\u5143"))
                profitBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c4)), 0, lastProfitValue.indexOf("\u5143"), 18);
            // The amount gets the same split, read from prepayId; a value without the marker is
            // shown with no span.
            SpannableStringBuilder amountBuilder = new SpannableStringBuilder(activity.prepayId);
            if (activity.prepayId.contains("\u5143"))
                amountBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c4)), 0, activity.prepayId.indexOf("\u5143"), 18);
            activity.num1Text.setText(amountBuilder);
            activity.num2Text.setText(profitBuilder);
            activity.rateText.setText(rateValue);
            activity.wayText.setText(payWayValue);
            activity.timeText.setText(totalProfitValue);
            // Clearing first makes a reload replace the list rather than append to it.
            activity.items.clear();
            JSONArray records = JSON.parseArray(data.getString("subList"));
            for (int i = 0; i < records.size(); i++) {
                // Each subList entry becomes a map with the keys idx, date, amount and action.
                JSONObject record = records.getJSONObject(i);
                Map map = new HashMap();
                map.put("idx", record.getString("idx"));
                map.put("date", record.getString("date"));
                map.put("amount", record.getString("amount"));
                map.put("action", record.getString("action"));
                activity.items.add(map);
            }

            activity.inviteAdapter.updateListView(activity.items);
        } else {
            activity.showToast(result.getString("message"));
            activity.emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(1);
    }
}
