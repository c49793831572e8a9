/*
 * Shows the details of one trade in one of two modes, chosen by whether the "paracel" extra holds
 * an object. Without it, the trade id and name extras are sent to the trading-records endpoint,
 * and TradeInforCallback handles the reply. With it, the object's transaction type and card number
 * go to the status endpoint, TradeStatusCallback handles the reply, and four views are hidden.
 * Both requests carry the login token in a header. initView runs before either branch, so the view
 * fields are already filled when they are hidden or when the callbacks, built with this activity,
 * run. On destroy, MainActivity is started if the stack holds none.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.bean.NewAccountData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易详情
 */
public class TradeInforActivity extends BaseSwipeActivity {
    /**
     * Null selects the trading-records mode; non-null selects the status mode.
     */
    NewAccountData newAccountData;
    List<AccountData> accountList;
    private String tradeId;
    private String tradeName;
    TextView gotoDetail;

    ImageView tradeIcon;
    /**
     * These views are found by hand in initView, not bound, and stay null until it runs.
     */
    TextView resultText, styleTitle, swiftNumberTitle, moneyTitle,
            procedureTitle, actualTitle, buyerTitle, investName, cardName, productTitle,
            dateTitle, style2Title, bankTitle;
    LinearLayout detailLayout;
    ForegroundColorSpan colorSpan;

    @Bind(R.id.title_bar)
    TitleBar mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tradeinfor;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("交易详情");
        Intent intent = getIntent();
        initView();
        // The span is built once from the black6 color resource.
        colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black6));
        newAccountData = (NewAccountData) intent.getSerializableExtra("paracel");
        if (newAccountData == null) {
            // If these extras are absent, null values go into the request map unchanged.
            tradeId = intent.getStringExtra("id");
            tradeName = intent.getStringExtra("name");
            loadTradingRecords();
        } else {
            loadTradeDetail();
            // In the status view the product, fee and bank rows and the flow link are hidden, as
            // that response does not fill them.
            productTitle.setVisibility(View.GONE);
            procedureTitle.setVisibility(View.GONE);
            bankTitle.setVisibility(View.GONE);
            gotoDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        tradeIcon = (ImageView) findViewById(R.id.iv_trade_icon);
        resultText = (TextView) findViewById(R.id.tv_trade_result);
        styleTitle = (TextView) findViewById(R.id.tv_tradeinfor_style_title);
        style2Title = (TextView) findViewById(R.id.tv_tradeinfor2_style_title);
        swiftNumberTitle = (TextView) findViewById(R.id.tv_tradeinfor_swiftnumber_title);
        moneyTitle = (TextView) findViewById(R.id.tv_tradeinfor_money_title);
        procedureTitle = (TextView) findViewById(R.id.tv_tradeinfor_procedure_title);
        actualTitle = (TextView) findViewById(R.id.tv_tradeinfor_actual_title);
        buyerTitle = (TextView) findViewById(R.id.tv_tradeinfor_buyer_title);
        productTitle = (TextView) findViewById(R.id.tv_tradeinfor_product_title);
        dateTitle = (TextView) findViewById(R.id.tv_tradeinfor_date_title);
        bankTitle = (TextView) findViewById(R.id.tv_tradeinfor_banke_title);
        cardName = (TextView) findViewById(R.id.tv_tradeinfor_card_name);
        investName = (TextView) findViewById(R.id.tv_tradeinfor_invest_name);
        detailLayout = (LinearLayout) findViewById(R.id.iv_trade_layout);
        gotoDetail = (TextView) findViewById(R.id.goto_detail);
        // The flow link's click goes to TradeDetailClickListener, which is built with this
        // activity; in status mode the link is hidden.
        gotoDetail.setOnClickListener(new TradeDetailClickListener(this));
    }

    /**
     * 交易记录详情
     */
    private void loadTradingRecords() {
        Map<String, String> params = new HashMap<>();
        // The keys come from AppConfig constants, while loadTradeDetail uses the literal keys "tt"
        // and "fc".
        params.put(AppConfig.tradeIdKey, tradeId);
        params.put(AppConfig.tradeNameKey, tradeName);

        Map<String, String> headMap = new HashMap<>();
        // AppConfig.tokenLogin is read when the request is built, so the token current at that
        // moment is the one sent.
        headMap.put("token", AppConfig.tokenLogin);
        requestGet("https://www.wealth-hub.example/Generalsituationnewmobile/detail_trading_records", params, headMap,
                true, true, new TradeInforCallback(this));
    }

    /**
     * 交易状态
     */
    private void loadTradeDetail() {
        Map<String, String> params = new HashMap<>();
        // Both values come straight from the extra object, read without a null check.
        params.put("tt", newAccountData.getTRANTYPE());
        params.put("fc", newAccountData.getFORCARDNBR());

        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", AppConfig.tokenLogin);
        requestGet("https://www.wealth-hub.example/Generalsituationnewmobile/tradedetail", params, headMap,
                true, true, new TradeStatusCallback(this, headMap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //判断堆栈中是否存在mainActivity
        //如不存在，则启动;
        //如存在，那么不会再次启动
        //也就是实现了单例模式的原理
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
