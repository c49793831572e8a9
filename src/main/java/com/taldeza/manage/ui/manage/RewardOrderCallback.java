/*
 * Fills RewardOrderDetailActivity from the reward-order response, whose data holds three parts:
 * the order, a list of selectable cards and an optional active card. The order fills the title and
 * the term and amount line. The cards feed the picker popup, which is inflated and handed to
 * initRecyclerView before the first card is selected. The active card, if present, is shown
 * according to its source type. A non-"0" state only shows the message.
 */
package com.taldeza.manage.ui.manage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RewardOrderData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;
import java.util.List;

class RewardOrderCallback implements HttpCallback {

    final RewardOrderDetailActivity activity;

    RewardOrderCallback(RewardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        GetResultData resultData = JsonResultUtils.parseResult(response);
        if (resultData.getState().equals("0")) {
            String orderData = JSON.parseObject(resultData.getData()).getString("order");
            activity.rewardOrder = JSON.parseObject(orderData, RewardOrderData.class);
            activity.reward_title.setText(activity.rewardOrder.getLoan_name());
            // Period type "1" means months, otherwise days, e.g. period 3, type "1" and amount
            // 1000 read "投资期限：3个月，投资金额：￥1000".
            activity.reward_time.setText("投资期限："
                    + activity.rewardOrder.getPeriod() + ((activity.rewardOrder.getPeriod_type().equals("1")) ? "个月" : "天")
                    + "，投资金额：￥" + activity.rewardOrder.getAmount());

            //处理卡劵
            String cardData = JSON.parseObject(resultData.getData()).getString("cards");
            activity.cardList.addAll(JSON.parseArray(cardData, DirectCardData.class));
            if (!activity.cardList.isEmpty()) {
                activity.reward_card_lyt.setVisibility(View.VISIBLE);
                // The popup content is inflated without a parent and passed to initRecyclerView
                // before the first selection is marked and the adapter notified.
                activity.cardAnchor = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_select_card, null);
                activity.initRecyclerView(activity.cardAnchor);
                // Row 0 starts selected, so a later tap in RewardCardItemListener clears it
                // through selectedIndex instead of finding -1.
                activity.selectedIndex = 0;
                activity.showCardCoupon(activity.cardList.get(activity.selectedIndex));
                activity.cardList.get(activity.selectedIndex).setIsSelected(true);
                activity.cardAdapter.notifyDataSetChanged();
            }

            //加息券
            String raiseData = JSON.parseObject(resultData.getData()).getString("card_active");
            // A missing or empty card_active, or an empty array, leaves selectedCard and the title
            // as they were.
            if (!TextUtils.isEmpty(raiseData)) {
                List<DirectCardData> list = JSON.parseArray(raiseData, DirectCardData.class);
                if (!list.isEmpty()) {
                    //只取第一张加息券
                    activity.selectedCard = list.get(0);
                    // Source type "2" goes to showRaiseCard; any other type is shown as a card
                    // coupon, with the title disabled and stripped of its compound drawables and
                    // padding.
                    if (activity.selectedCard.getSource_type().equals("2")) {
                        activity.showRaiseCard(activity.selectedCard);
                    } else {
                        activity.reward_card_title.setEnabled(false);
                        activity.reward_card_title.setCompoundDrawables(null, null, null, null);
                        activity.reward_card_title.setCompoundDrawablePadding(0);
                        activity.showCardCoupon(activity.selectedCard);
                    }
                }
            }
        } else {
            activity.showToast(resultData.getMsg());
        }
    }

    @Override
    public void onError(IOException e) {
        //not to do
    }
}
