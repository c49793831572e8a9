/*
 * Fills TradeInforActivity from the trade info response. It sets labelled fields built with
 * SpanTextBuilder, a status text whose icon and colour change only for some statuses, a masked
 * buyer name, bank information, and the account list that TradeDetailClickListener later opens. A
 * state other than "0" only shows the server message; an I/O error does nothing.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

class TradeInforCallback implements HttpCallback {
    private final TradeInforActivity activity;

    TradeInforCallback(TradeInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject parse = JSON.parseObject(json);
        // The response must carry a state field, since equals is called on it directly; "0" marks
        // success.
        if (parse.getString("state").equals("0")) {
            //交易类型的名称
            JSONObject childjson = JSON.parseObject(parse.getString("data"));
            // Each label is followed by the response value in the activity's colour span; the
            // amount fields add the currency suffix.
            activity.styleTitle.setText(new SpanTextBuilder("交易类型 : ")
                    .append(childjson.getString("type_desc"), activity.colorSpan));
            //交易名称
            activity.style2Title.setText(new SpanTextBuilder("交易名称 : ")
                    .append(childjson.getString("trade_name"), activity.colorSpan));
            //购买产品
            activity.productTitle.setText(new SpanTextBuilder("购买产品 : ")
                    .append(childjson.getString("trade_product_desc"), activity.colorSpan));
            //交易状态
            String status = childjson.getString("status");
            //0取消 1成功 2交易进行中 3第三方转账中 4拒绝 5退款中 6已退款
            switch (Integer.parseInt(status)) {
                // Only statuses 0 and 1 change the icon and text colour. Statuses 2 to 6 change
                // the text alone, so they keep whatever icon and colour the views already had. Any
                // other number leaves all three unchanged, and a non-numeric status throws
                // NumberFormatException at the parse above.
                case 0://交易取消
                    activity.resultText.setText("\u4ea4\u6613\u53d6\u6d88");
                    activity.tradeIcon.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.trade_cancel));
                    activity.resultText.setTextColor(Color.parseColor("#ef4f4f"));
                    break;
                case 1://交易成功
                    activity.resultText.setText("\u4ea4\u6613\u6210\u529f");
                    activity.tradeIcon.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.trade_success));
                    activity.resultText.setTextColor(Color.parseColor("#31bd80"));
                    break;
                case 2://交易进行中
                    activity.resultText.setText("\u4ea4\u6613\u8FDB\u884C\u4E2D");
                    break;
                case 3://第三方转账中
                    activity.resultText.setText("\u7B2C\u4E09\u65B9\u8F6C\u8D26\u4E2D");
                    break;
                case 4://拒绝
                    activity.resultText.setText("\u62D2\u7EDD");
                    break;
                case 5://退款中
                    activity.resultText.setText("\u9000\u6B3E\u4E2D");
                    break;
                case 6://已退款
                    activity.resultText.setText("\u5DF2\u9000\u6B3E");
                    break;
            }
            //流水号
            activity.swiftNumberTitle.setText(new SpanTextBuilder("    流水号 : ")
                    .append(childjson.getString("order_id"), activity.colorSpan));
            //实际到账
            activity.actualTitle.setText(new SpanTextBuilder("实际到账 : ")
                    .append(childjson.getString("trade_amount") + "元", activity.colorSpan));
            //手续费
            activity.procedureTitle.setText(new SpanTextBuilder("    手续费 : ")
                    .append(childjson.getString("fee") + "元", activity.colorSpan));
            //交易金额
            activity.moneyTitle.setText(new SpanTextBuilder("交易金额 : ")
                    .append(childjson.getString("amount") + "元", activity.colorSpan));

            //操作时间
            activity.dateTitle.setText(new SpanTextBuilder("操作时间 : ")
                    .append(childjson.getString("trade_time"), activity.colorSpan));
            // Masks the name so only its last character shows. Example: a 3-character name shows
            // as "**" plus that last character. An empty or missing name is shown as empty.
            String string = childjson.getString("real_name");
            if (string == null) {
                string = "";
            }
            int length = string.length();
            // A one-character name keeps that character and gets no stars, since the loop runs
            // length - 1 = 0 times.
            String substring = length > 0 ? string.substring(length - 1) : "";
            string = "";
            for (int i = 0; i < length - 1; i++) {
                string = string + "*";
            }

            //购买人信息
            activity.buyerTitle.setText(new SpanTextBuilder("    购买人 : ")
                    .append(string + substring, activity.colorSpan));
            //银行卡信息
            Object bankName = childjson.get("bank_name");
            // fastjson gives a String when bank_name is text and a JSONObject, which is a Map,
            // when it is an object; the object case shows "--". Any other value, such as a missing
            // field, leaves bankTitle unchanged.
            if (bankName instanceof String) {
                String card_number = childjson.getString("card_number");
                card_number = card_number.substring(0, 4)
                        + "*********" + card_number.substring(card_number.length() - 5);
                activity.bankTitle.setText(new SpanTextBuilder("银行信息 : ")
                        .append(childjson.getString("bank_name"), activity.colorSpan));
            } else if (bankName instanceof Map) {
                activity.bankTitle.setText(new SpanTextBuilder("银行信息 : ")
                        .append("--", activity.colorSpan));
            }

            activity.accountList = new ArrayList<>();

            // details is read again from the data object, this time as a JSONArray, and parsed
            // into AccountData items that replace accountList.
            String str = parse.getJSONObject("data").getJSONArray("details").toString();
            activity.accountList = JSON.parseArray(str, AccountData.class);
            // The details entry is shown only when there are records, which matches
            // TradeDetailClickListener doing nothing on an empty list.
            if (activity.accountList.isEmpty()) {
                activity.gotoDetail.setVisibility(View.GONE);
            } else {
                activity.gotoDetail.setVisibility(View.VISIBLE);
            }

        } else {
            activity.showToast(parse.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
