/*
 * Parses the card-coupon response for ManageDetailsActivity, replaces activity.cardCouponList with
 * the returned cards, and shows the server-provided count highlighted inside a sentence.
 */
package com.taldeza.manage.ui.manage;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.util.List;

class ManageDetailsCallback implements HttpCallback {
    final ManageDetailsActivity activity;

    ManageDetailsCallback(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        if (jsonObject.getString("state").equals("0")) {
            // Cleared before adding, so repeated requests replace the list instead of appending
            // duplicates; this only runs on state "0", so any other state keeps the previous
            // cards.
            activity.cardCouponList.clear();
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
            // The shown count comes from "num", not from the size of the cards array, so the two
            // are independent values.
            activity.cardCouponCount = data.getInteger("num");
            List<DirectCardData> cardDiscountGrabBeen = JSON.parseArray(data.getString("cards"), DirectCardData.class);
            activity.cardCouponList.addAll(cardDiscountGrabBeen);
            SpanTextBuilder span = new SpanTextBuilder("我的可用卡劵：  ").appendWithSpans("" + activity.cardCouponCount, new ForegroundColorSpan(Color.parseColor("#FF401A"))).append(" 张");
            activity.tv_my_card_coupons.setText(span);
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
