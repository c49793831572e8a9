/*
 * Shows the card coupons for one reward order and lets the user apply one. initViews reads the
 * order id from the launching intent. initData wires three click targets and posts that id to load
 * coupons, and RewardOrderCallback handles the reply. initRecyclerView builds a list over cardList
 * whose item clicks go to RewardCardItemListener. cardList, selectedCard and selectedIndex are the
 * shared state that onClick reads to choose which coupon id useCardCoupon sends.
 */
package com.taldeza.manage.ui.manage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.bean.RewardOrderData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.BottomPopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardOrderDetailActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.reward_raise_lyt)
    View reward_raise_lyt;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.reward_title)
    TextView reward_title;
    @Bind(R.id.reward_time)
    TextView reward_time;
    @Bind(R.id.reward_raise_title)
    TextView reward_raise_title;
    @Bind(R.id.reward_raise_time)
    TextView reward_raise_time;
    @Bind(R.id.reward_raise_btn)
    TextView reward_raise_btn;
    @Bind(R.id.reward_card_lyt)
    View reward_card_lyt;
    @Bind(R.id.reward_card_title)
    TextView reward_card_title;
    @Bind(R.id.reward_card_time)
    TextView reward_card_time;
    @Bind(R.id.reward_card_btn)
    TextView reward_card_btn;

    /**
     * Taken from the intent's "id" extra in initViews. Both requests send it.
     */
    String orderId;

    List<DirectCardData> cardList = new ArrayList<>();

    /**
     * The coupon popup is built around this view, so tapping the card title does nothing while it
     * is null.
     */
    View cardAnchor;
    RecyclerView recyclerView;
    BaseRecyclerAdapter<DirectCardData> cardAdapter;
    BottomPopupDialog cardPopup;
    DirectCardData selectedCard;
    /**
     * Starts at -1. The card button's fallback path reads cardList at this index.
     */
    int selectedIndex = -1;
    RewardOrderData rewardOrder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_rewardorder;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("\u5956\u52b1\u8ba2\u5355\u8be6\u60c5");
        // getExtras() must hold a bundle here, since its result is used without a check.
        orderId = getIntent().getExtras().getString("id");
    }

    @Override
    protected void initData() {
        reward_card_btn.setOnClickListener(this);
        reward_card_title.setOnClickListener(this);
        reward_raise_btn.setOnClickListener(this);
        loadCardCoupons();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reward_raise_btn:
                // With no selected card, tapping this button sends nothing.
                if (selectedCard != null)
                    useCardCoupon(selectedCard.getId());
                break;
            case R.id.reward_card_title:
                if (cardAnchor != null) {
                    // The dialog is built on the first tap and kept, so later taps show the same
                    // instance again.
                    if (cardPopup == null)
                        cardPopup = new BottomPopupDialog(activity, cardAnchor).build();
                    cardPopup.show();
                }
                break;
            case R.id.reward_card_btn:
                // 加息卡（source_type "2"）另有按钮，这里用弹窗里选中的卡劵
                if (selectedCard == null || selectedCard.getSource_type().equals("2")) {
                    useCardCoupon(cardList.get(selectedIndex).getId());
                } else
                    useCardCoupon(selectedCard.getId());
                break;
        }
    }

    public void initRecyclerView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets cardList and the activity itself. Item clicks go to a
        // RewardCardItemListener bound to this activity.
        cardAdapter = new RewardCardAdapter(this, activity, R.layout.item_reward_card, cardList);
        recyclerView.setAdapter(cardAdapter);
        RewardCardItemListener listener = new RewardCardItemListener(this);
        cardAdapter.setOnItemClickListener(listener);
    }

    public void loadCardCoupons() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        // The map is signed as built; any key added after buildRequestParams would not be covered by
        // the signature.
        requestPost("http://api.service.example/p2plicai/getCardCouponsByOrder", map, AppUtils.buildRequestParams(map), true,
                true, new RewardOrderCallback(this));
    }

    public void useCardCoupon(String id) {
        // Not logged in: the login screen opens and nothing is sent.
        if (!AppUtils.checkLoggedIn(activity))
            return;
        // Both keys are put in before buildRequestParams runs, so both are part of the signed
        // params.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("id", id);
        requestPost("http://api.service.example/p2plicai/useCardCoupons", map, AppUtils.buildRequestParams(map), true, true,
                new RewardReceiveCallback(this));
    }

    public void showCardCoupon(DirectCardData cardData) {
        reward_card_lyt.setVisibility(View.VISIBLE);
        // Type "1" shows face_value as a percent, e.g. name + "+1.5%". Any other type shows the
        // cash amount in yuan. The reward line below always shows cash.
        if (cardData.getType().equals("1"))
            reward_card_title.setText(cardData.getName() + "+" + cardData.getFace_value() + "%");
        else
            reward_card_title.setText(cardData.getName() + "+" + cardData.getCash() + "元");
        reward_card_time.setText("可获奖励：￥" + cardData.getCash());
    }

    public void showRaiseCard(DirectCardData cardData) {
        // The raise section shows only the card's name and its cash reward.
        reward_raise_lyt.setVisibility(View.VISIBLE);
        reward_raise_title.setText(cardData.getName());
        reward_raise_time.setText("可获奖励：￥" + cardData.getCash());
    }
}
