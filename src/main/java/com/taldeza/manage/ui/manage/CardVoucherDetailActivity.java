/*
 * Shows one card voucher's details. It takes the card number from the launching intent, posts it
 * to the coupon-info endpoint and hands the reply to CardVoucherDetailCallback. Taps on the two
 * action views open either MainActivity with the "privilege" key or RewardActivity. On destroy it
 * reopens MainActivity if none is on the activity stack, so leaving this screen does not end with
 * no main screen.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.myacount.RewardActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class CardVoucherDetailActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar) TitleBar titleBar;
    @Bind(R.id.card_name) TextView cardName;
    @Bind(R.id.card_rate) TextView cardRate;
    @Bind(R.id.card_gap) TextView cardGap;
    @Bind(R.id.card_highest) TextView cardHighest;
    @Bind(R.id.card_validity) TextView cardValidity;
    @Bind(R.id.card_condition) TextView cardCondition;
    @Bind(R.id.card_intent_inter_list) TextView cardIntentInterList;
    @Bind(R.id.card_use) TextView cardUse;
    @Bind(R.id.card_condition_tx) TextView card_condition_tx;
    @Bind(R.id.card_head) View card_head;
    @Bind(R.id.card_descripition) TextView cardDescripition;
    @Bind(R.id.card_plat) TextView cardPlat;
    @Bind(R.id.card_plat_tx) TextView cardPlatTx;

    private String cardNo;
    DirectCardData cardData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardvoucher;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("卡券详情");
        // A missing card_no extra falls back to "0", and the request is still sent with that id.
        cardNo = getIntent().getExtras().getString("card_no", "0");
    }

    @Override
    protected void initData() {
        loadCardDetail();
    }

    /**
     * Ids other than these two match no case and are ignored.
     */
    @OnClick({R.id.card_intent_inter_list, R.id.card_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_intent_inter_list://查看理财列表
                ActivityUtils.startActivityWithKey(activity, MainActivity.class, "privilege");
                break;
            case R.id.card_use://立即使用 红包
                ActivityUtils.startActivity(activity, RewardActivity.class);
                break;
        }
    }

    public void loadCardDetail() {

        String url = "http://api.wealthapp.example/p2plicai/cardCouponsInfo";
        Map<String, String> map = new HashMap<>();
        map.put("id", cardNo);
        // The map is passed both as it is and through AppUtils.buildRequestParams. cardNo must
        // already be set by initViews, or the id sent is null.
        requestPost(url, map, AppUtils.buildRequestParams(map), true, true, new CardVoucherDetailCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 主页面不在栈中时重新打开主页面
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }

}
