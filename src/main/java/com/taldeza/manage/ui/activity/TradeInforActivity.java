/*
 * Shows the details of a single trade, fetched from the server in one of two ways. If the
 * launching intent carries a serialized NewAccountData under "paracel", the screen posts its
 * transaction type and card number to the tradedetail endpoint and hides the product, fee and bank
 * rows. Otherwise it posts the intent's "id" and "name" extras to detail_trading_records. Each
 * response is handled by TradeInfoCallback or TradeDetailCallback, both of which receive this
 * activity. When the screen is destroyed, it starts MainActivity if none is tracked on
 * ActivityStack.
 */
package com.taldeza.manage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.bean.NewAccountData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.IntentUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易详情页
 */
public class TradeInforActivity extends BaseSwipeActivity implements View.OnClickListener {
    private String tradeId;
    private String tradeName;
    TextView resultView;
    TextView tradeStyleTitle;
    TextView tradeStyle2Title;
    TextView swiftNumberTitle;
    TextView moneyTitle;
    TextView procedureTitle;
    TextView actualTitle;
    TextView buyerTitle;
    TextView productTitle;
    TextView dateTitle;
    ImageView tradeIcon;
    TextView gotoDetailView;
    LinearLayout layout;
    TextView bankTitle;
    ForegroundColorSpan colorSpan;
    NewAccountData accountData;
    List<AccountData> accountList;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tradeinfor);
        Intent intent = getIntent();
        // The views must be found before the extras are read, because the detail branch below
        // hides some of them.
        initViews();
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black6));
        accountData = (NewAccountData) intent.getSerializableExtra("paracel");
        // This is null when the intent has no "paracel" extra; in that case the id/name path is
        // used.
        if (accountData == null) {
            tradeId = intent.getStringExtra("id");
            tradeName = intent.getStringExtra("name");
            loadTradeInfo();
        } else {
            loadTradeDetail();
            // These three rows are hidden only in the "paracel" mode; the id/name mode leaves them
            // visible.
            productTitle.setVisibility(View.GONE);
            procedureTitle.setVisibility(View.GONE);
            bankTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_tradeinfor_back).setOnClickListener(this);
    }

    private void initViews() {
        tradeIcon = (ImageView) findViewById(R.id.iv_trade_icon);
        resultView = (TextView) findViewById(R.id.tv_trade_result);
        tradeStyleTitle = (TextView) findViewById(R.id.tv_tradeinfor_style_title);
        tradeStyle2Title = (TextView) findViewById(R.id.tv_tradeinfor2_style_title);
        swiftNumberTitle = (TextView) findViewById(R.id.tv_tradeinfor_swiftnumber_title);
        moneyTitle = (TextView) findViewById(R.id.tv_tradeinfor_money_title);
        procedureTitle = (TextView) findViewById(R.id.tv_tradeinfor_procedure_title);
        actualTitle = (TextView) findViewById(R.id.tv_tradeinfor_actual_title);
        buyerTitle = (TextView) findViewById(R.id.tv_tradeinfor_buyer_title);
        productTitle = (TextView) findViewById(R.id.tv_tradeinfor_product_title);
        dateTitle = (TextView) findViewById(R.id.tv_tradeinfor_date_title);
        bankTitle = (TextView) findViewById(R.id.tv_tradeinfor_banke_title);
        layout = (LinearLayout) findViewById(R.id.iv_trade_layout);
        gotoDetailView = (TextView) findViewById(R.id.goto_detail);
        gotoDetailView.setOnClickListener(new GotoDetailClickListener(this));
    }

    private void loadTradeInfo() {
        Map<String, String> params = new HashMap<>();
        // The trade name is sent as the type parameter; for example, TraderecAccounActivity opens
        // this screen with the name "1".
        params.put(AppConfig.KEY_ID, tradeId);
        params.put(AppConfig.KEY_TYPE, tradeName);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.TOKEN);
        httpRequest("https://www.wealth-app.example/Generalsituationnewmobile/detail_trading_records", params, headers, true, true, new TradeInfoCallback(this));
    }

    private void loadTradeDetail() {
        Map<String, String> params = new HashMap<>();
        // The detail request is keyed only by the bean's transaction type and card number, sent as
        // "tt" and "fc".
        params.put("tt", accountData.getTRANTYPE());
        params.put("fc", accountData.getFORCARDNBR());
        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppConfig.TOKEN);
        httpRequest("https://www.wealth-app.example/Generalsituationnewmobile/tradedetail", params, headers, true, true, new TradeDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back layout uses this listener; the detail link has its own
        // GotoDetailClickListener.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When no MainActivity is on the stack, leaving this screen starts one, so closing the
        // details does not leave the app without its main screen.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            IntentUtils.startActivity(context, MainActivity.class);
        }
    }
}
