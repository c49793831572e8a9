/*
 * Handles the recommended-loan response requested by PlatformHomeActivity.loadRecommendLoan and
 * turns it into the values passed to fillItems. From the loan's period and ty_rate it works out a
 * two-decimal figure, stores the rate on the activity and shows the action button. If the code is
 * not "200", the data is empty or any parse step throws, it still calls fillItems with empty
 * strings, so the page rows are built either way. On a transport error it does nothing, so
 * fillItems is not called from here.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

class LoanDetailCallback implements HttpCallback {

    final PlatformHomeActivity activity;

    LoanDetailCallback(PlatformHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject respobj = JSON.parseObject(response);
        String loaninfo = respobj.getString("data");
        if ("200".equals(respobj.getString("code")) && (!StringUtils.isEmpty(loaninfo))) {
            JSONObject j;
            try {
                j = JSON.parseObject(loaninfo);
                JSONObject loan = j.getJSONObject("loan");
                // tyRate is written to the activity before the rest is parsed, so it stays set
                // even if a later step throws and the fallback fillItems call runs; initTabs reads
                // this field.
                activity.tyRate = loan.getString("ty_rate");
                String period_type = loan.getString("period_type");

                // The pattern "#.00" always prints two decimals and drops a zero integer part,
                // e.g. 0.5 becomes ".50".
                DecimalFormat df=new DecimalFormat("#.00");
                String temp;
                // Period type "1" divides by 12 and any other type by 365. Example: period 6,
                // ty_rate 0.12, type "1" gives 6 * 100 * 0.12 / 12 = 6.0, formatted as "6.00".
                if (period_type.equals("1")) {
                    temp=df.format(Integer.parseInt(loan.getString("period")) * 100 * Double.parseDouble(loan.getString("ty_rate")) / 12);
                } else {
                    temp=df.format(Integer.parseInt(loan.getString("period")) * 100 * Double.parseDouble(loan.getString("ty_rate")) / 365);
                }
                activity.actionLayout.setVisibility(View.VISIBLE);
                activity.intentText.setText("查看直投标的");
                // guarantee_amount is read from the top level of the data object, not from the
                // loan object.
                String  guarantee_amount=JSON.parseObject(loaninfo).getString("guarantee_amount");
                activity.fillItems(activity.homeData, temp, activity.tyRate,guarantee_amount);

            } catch (Exception e) {
                // Any parse or number-format failure falls back to empty values, so the tabs and
                // rows are still built.
                activity.fillItems(activity.homeData, "", "","");
            }
        } else {
            activity.fillItems(activity.homeData, "", "","");
        }

    }

    @Override
    public void onError(IOException e) {

    }
}
