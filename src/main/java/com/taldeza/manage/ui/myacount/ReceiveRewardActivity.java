/*
 * Confirms a claimed reward and lets the user share it. initViews reads amount and orderid from
 * the intent extras and copies the user id, mobile and name from AppConfig. initData builds two
 * messages with the amount and the gift pack shown in the red_de color. A tap on share posts uid,
 * mobile and orderid and gives the response to a ReceiveRewardRequestCallback built with this
 * activity.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.HashMap;
import java.util.Map;

public class ReceiveRewardActivity extends BaseActivity {

    @Bind(R.id.ivSuccess)
    ImageView ivSuccess;
    @Bind(R.id.text_warn)
    TextView textWarn;
    @Bind(R.id.l_top)
    LinearLayout lTop;
    @Bind(R.id.text_warn_1)
    TextView textWarn1;
    @Bind(R.id.text_warn_2)
    TextView textWarn2;
    @Bind(R.id.share)
    TextView share;
    @Bind(R.id.toolBar)
    TitleBar toolBar;

    private String amount;
    private String orderId;
    private String uid;
    private String mobile;
    private String userName;

    Bundle extras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_reward;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("领取奖励");
        extras = getIntent().getExtras();
        // Without extras the screen finishes and returns early, leaving all five fields null.
        if (extras == null) {
            finish();
            return;
        }
        // amount defaults to an empty string when the key is absent, so the message shows just 元
        // with no number; orderid has no default and can be null.
        amount = extras.getString("amount", "");
        orderId = extras.getString("orderid");
        // The user values are copied once here, so the share request uses the values as they were
        // when the screen opened.
        uid = AppConfig.userId;
        mobile = AppConfig.mobile;
        userName = AppConfig.userName;
    }

    @Override
    protected void initData() {
        // 奖励金额标红
        SpanTextBuilder warnBuilder = new SpanTextBuilder("恭喜" + (TextUtils.isEmpty(userName) ? "您" : " " + userName + " ") + "领取")
                .appendColored(amount + "元", new ForegroundColorSpan(getResources().getColor(R.color.red_de))).append("直投奖励！");
        // With userName N and amount 100, the text reads 恭喜 N 领取, then 100元 in red, then 直投奖励！. A
        // null or empty name uses 您 with no surrounding spaces.
        textWarn.setText(warnBuilder);

        // The count and the gift name in this line are fixed; only the gift name is colored.
        SpanTextBuilder successBuilder = new SpanTextBuilder("成功获得1个")
                .appendColored("分享大礼包", new ForegroundColorSpan(getResources().getColor(R.color.red_de)));
        textWarn1.setText(successBuilder);

    }

    /**
     * This handler is reached through the debouncing listener the binder sets on share.
     */
    @OnClick(R.id.share)
    public void onClick() {
        // 立即分享
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("mobile", mobile);
        // orderId is null here when the intent carried no orderid extra.
        params.put("orderid", orderId);

        requestPost("https://api.lending-site.example/Weixin/getCodeByOrder", params, AppUtils.buildRequestParams(params), true, true, new ReceiveRewardRequestCallback(this));

    }

}
