/*
 * Turns the voucher-detail HTTP response into a DirectCardData, stores it in
 * CardVoucherDetailActivity.cardData, and writes it straight into the activity's view fields. It
 * fills the name, expiry, value, description, numbered condition list, platform line and use
 * prompt. The activity's views must already be bound when the response arrives, because every
 * success path writes to them. Type "2" shows a flat amount with one color scheme. Every other
 * type shows a percentage with a smaller % sign, a visible maximum-cashback line and another
 * color. A non-"0" state only shows the server message as a toast.
 */
package com.taldeza.manage.ui.manage;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.util.List;

class CardVoucherDetailCallback implements HttpCallback {

    /**
     * Owning screen; this callback reads and writes its package-visible fields directly.
     */
    final CardVoucherDetailActivity activity;

    CardVoucherDetailCallback(CardVoucherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        GetResultData resultData = JsonResultUtils.parseResult(response);
        if (resultData.getState().equals("0")) {
            // Kept on the activity rather than in a local, so the parsed card outlives this call.
            activity.cardData = JSON.parseObject(resultData.getData(), DirectCardData.class);
            activity.cardName.setText(activity.cardData.getName());
            // Expiry arrives as an epoch string and is formatted as a date; only the date part
            // gets color_7a, and the label prefix keeps the default color.
            activity.cardValidity.setText(
                    new SpanTextBuilder("有效期至：")
                            .appendWithSpans(DateUtils2.formatEpochStringAsDate(activity.cardData.getExpire_time()),
                                    new ForegroundColorSpan(activity.getResources().getColor(R.color.color_7a))));

            // Type "2" is the cash-back voucher, so its face value is an amount suffixed with 元,
            // and the maximum-cashback line keeps its layout visibility.
            if (activity.cardData.getType().equals("2")) {
                // 返现券
                activity.card_head.setBackgroundResource(R.color.color_2E);
                activity.cardRate.setTextColor(activity.getResources().getColor(R.color.color_2E));
                activity.cardRate.setText(activity.cardData.getFace_value() + "元");
            } else {
                activity.cardHighest.setText(
                        new SpanTextBuilder("最高返现：")
                                .appendWithSpans(activity.cardData.getUp_cash(), new ForegroundColorSpan(activity.getResources().getColor(R.color.color_7a)))
                                .append("元"));
                activity.cardHighest.setVisibility(View.VISIBLE);
                activity.card_head.setBackgroundResource(R.color.color_EB);
                activity.cardRate.setTextColor(activity.getResources().getColor(R.color.color_EB));
                // Here the face value is a rate, e.g. "5" renders as 5% with the % drawn at 70%
                // size.
                activity.cardRate.setText(
                        new SpanTextBuilder(activity.cardData.getFace_value()).appendWithSpans("%", new RelativeSizeSpan(0.7f))
                );
            }
            activity.cardDescripition.setText(activity.cardData.getNew_condition().getDescription());

            // Numbers the limit strings from 1, e.g. ["A","B"] gives "1. A\n2. B\n"; an empty list
            // leaves the text empty.
            StringBuilder cardContent = new StringBuilder();
            List<String> lists = activity.cardData.getNew_condition().getLimit();
            for (int i = 0; i < lists.size(); i++) {
                String string = lists.get(i);
                cardContent.append(i + 1).append(". ").append(string).append("\n");
            }
            activity.card_condition_tx.setText(cardContent);

            // With no platform name both the value and its label are hidden; otherwise only the
            // value text is set and the label keeps its layout visibility.
            if (TextUtils.isEmpty(activity.cardData.getNew_condition().getPlatform_name())) {
                // 隐藏平台名
                activity.cardPlatTx.setVisibility(View.GONE);
                activity.cardPlat.setVisibility(View.GONE);
            } else {
                activity.cardPlatTx.setText(activity.cardData.getNew_condition().getPlatform_name());
            }

            SpanTextBuilder stb;
            // Any non-zero card_workable counts as usable; at zero the use prompt is not touched,
            // so it keeps its layout visibility.
            if (activity.cardData.getCard_workable() != 0) {
                stb = new SpanTextBuilder("卡券可用，")
                        .appendWithSpans("立即使用", new ForegroundColorSpan(activity.getResources().getColor(R.color.color_5b)));
                activity.cardUse.setText(stb);
                activity.cardUse.setVisibility(View.VISIBLE);
            }
        } else {
            activity.showToast(resultData.getMsg());
        }

    }

    @Override
    public void onError(IOException e) {

    }
}
