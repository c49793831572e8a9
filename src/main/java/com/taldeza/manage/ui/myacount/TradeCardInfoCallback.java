/*
 * Fills in the card name and investment name on TradeInforActivity after TradeStatusCallback
 * requests card details for a card type "3" trade. It reaches the activity through the parent
 * callback's activity field. Both views are made visible only on a "0" state; otherwise, and on an
 * I/O error, they are left as they were.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;

class TradeCardInfoCallback implements HttpCallback {
    private final TradeStatusCallback parent;

    TradeCardInfoCallback(TradeStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject parse = JSON.parseObject(json);
        if (parse.getString("state").equals("0")) {

            JSONObject priviObject = JSON.parseObject(parse.getString("data"));

            parent.activity.cardName.setVisibility(View.VISIBLE);
            parent.activity.investName.setVisibility(View.VISIBLE);

            parent.activity.cardName.setText(new SpanTextBuilder("使用的卡券名称 : ")
                    .append(priviObject.getString("card_name"), parent.activity.colorSpan));
            parent.activity.investName.setText(new SpanTextBuilder("使用的标的名称 : ")
                    .append(priviObject.getString("invest_name"), parent.activity.colorSpan));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
