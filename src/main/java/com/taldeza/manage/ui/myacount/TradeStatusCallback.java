/*
 * Fills TradeInforActivity from a trade status response, taking most values from the activity's
 * newAccountData rather than from the response. On a "0" state it shows the trade as successful,
 * sets the labelled fields and a masked buyer name, and for card type "3" starts a second request
 * handled by TradeCardInfoCallback. Any other state, and any I/O error, leave the screen
 * unchanged.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class TradeStatusCallback implements HttpCallback {
    /**
     * Package-private so that TradeCardInfoCallback can reach the activity through this callback.
     */
    final TradeInforActivity activity;
    /**
     * Passed unchanged as the second map of the card info request.
     */
    private final Map params;

    TradeStatusCallback(TradeInforActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject parse = JSON.parseObject(json);
        if (parse.getString("state").equals("0")) {
            // Only card type "3" fetches card details, keyed by card_type and card_id from
            // newAccountData.
            if (activity.newAccountData.getCard_type().equals("3")) {
                Map<String, String> priviParams = new HashMap<>();
                priviParams.put("card_type", activity.newAccountData.getCard_type());
                priviParams.put("card_id", activity.newAccountData.getCard_id());

                activity.requestGet("https://app.example/Generalsituationnewmobile/tradeCardInfo", priviParams, params, false, false, new TradeCardInfoCallback(this));

            }

            JSONObject childjson = JSON.parseObject(parse.getString("data"));
            // A "0" state always shows the success text, icon and colour, whatever the trade's own
            // status. Both the actual-received and trade amount rows below show BILL_AMT.
            activity.resultText.setText("交易成功");
            activity.tradeIcon.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.trade_success));
            activity.resultText.setTextColor(Color.parseColor("#31bd80"));

            //交易类型的名称
            activity.styleTitle.setText(new SpanTextBuilder("交易类型 : ")
                    .append(activity.newAccountData.getType(), activity.colorSpan));
            //交易名称
            activity.style2Title.setText(new SpanTextBuilder("交易名称 : ")
                    .append(activity.newAccountData.getDESLINE(), activity.colorSpan));
            //流水号
            activity.swiftNumberTitle.setText(new SpanTextBuilder("流水号 : ")
                    .append(activity.newAccountData.getHS_TRNN(), activity.colorSpan));
            //实际到账
            activity.actualTitle.setText(new SpanTextBuilder("实际到账 : ")
                    .append(activity.newAccountData.getBILL_AMT() + "元", activity.colorSpan));
            //交易金额
            activity.moneyTitle.setText(new SpanTextBuilder("交易金额 : ")
                    .append(activity.newAccountData.getBILL_AMT() + "元", activity.colorSpan));

            //操作时间
            activity.dateTitle.setText(new SpanTextBuilder("操作时间 : ")
                    .append(activity.newAccountData.getTrade_date(), activity.colorSpan));
            // Same masking as the trade info name: all characters but the last become "*". An
            // empty or missing name is shown as empty.
            String string = childjson.getString("name");
            if (string == null) {
                string = "";
            }
            int length = string.length();
            String substring = length > 0 ? string.substring(length - 1) : "";
            string = "";
            // Example: a two-character name becomes one star followed by its last character.
            for (int i = 0; i < length - 1; i++) {
                string = string + "*";
            }

            //购买人信息
            activity.buyerTitle.setText(new SpanTextBuilder("购买人 : ")
                    .append(string + substring, activity.colorSpan));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
