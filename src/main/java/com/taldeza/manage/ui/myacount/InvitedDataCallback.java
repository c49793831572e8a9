/*
 * Fills MyInvitedActivity's invite summary and list from a code "200" response. total, imcome and
 * card_total each become a styled three-part label, and before_imcome becomes a plain sentence.
 * list is parsed into ListBean items, appended to dataList, and then the adapter is notified. An
 * empty list switches error_layout to NODATA; a non-200 code or a network failure switches it to
 * NETWORK_ERROR.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.MyInvitedData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;

/**
 * 邀请信息回调
 */
class InvitedDataCallback implements HttpCallback {

    private final MyInvitedActivity activity;

    InvitedDataCallback(MyInvitedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        JSONObject jobj = JSON.parseObject(responseBody);
        if (jobj.getString("code").equals("200")) {
            // Here data is read as a nested JSON object rather than a string to parse again.
            JSONObject job = jobj.getJSONObject("data");
            String list = job.getString("list");
            String total = job.getString("total");
            String card_total = job.getString("card_total");
            String income = job.getString("imcome");
            String before_income = job.getString("before_imcome");

            // Each label is a caption followed by two line breaks, then the value in #ff7119 and
            // the unit in black, both at 17dp because AbsoluteSizeSpan is given dip = true.
            activity.inviteTotal.setText(new SpanTextBuilder("邀请人数\n\n")
                    .append(total, new ForegroundColorSpan(Color.parseColor("#ff7119")), new AbsoluteSizeSpan(17, true))
                    .append("人", new ForegroundColorSpan(activity.getResources().getColor(R.color.black)), new AbsoluteSizeSpan(17, true))
            );
            activity.inviteIncome.setText(new SpanTextBuilder("现金红包奖励\n\n")
                    .append(income, new ForegroundColorSpan(Color.parseColor("#ff7119")), new AbsoluteSizeSpan(17, true))
                    .append("元", new ForegroundColorSpan(activity.getResources().getColor(R.color.black)), new AbsoluteSizeSpan(17, true)));
            activity.inviteCardTotal.setText(new SpanTextBuilder("直投卡券奖励\n\n")
                    .append(card_total, new ForegroundColorSpan(Color.parseColor("#ff7119")), new AbsoluteSizeSpan(17, true))
                    .append("张", new ForegroundColorSpan(activity.getResources().getColor(R.color.black)), new AbsoluteSizeSpan(17, true)));
            activity.inviteBeforeIncome.setText(new SpanTextBuilder("包含旧版邀请有礼额外奖励" + before_income + "元"));
            // Items are appended to whatever dataList already holds; nothing in this callback
            // clears it first.
            activity.dataList.addAll(JSONArray.parseArray(list, MyInvitedData.ListBean.class));
            // NODATA marks an empty list; NETWORK_ERROR below marks a failed request.
            if (activity.dataList.isEmpty()) {
                // The check runs after appending, so it sees the whole list rather than just this
                // response.
                activity.error_layout.setErrorType(EmptyLayout.NODATA);
            }
            // The adapter is notified in both the empty and non-empty case, so the list always
            // redraws.
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
