/*
 * Shows details for one loan, identified by the "key" intent extra, and loads its data as soon as
 * listeners are attached. Each request builds a body with the key and app name, plus a "token"
 * header made by passing the app name joined with an id through ProtectionTextUtils.encrypt twice.
 * Requests that need a signed-in user also send AppConfig.loginToken as "tokenlogin". The detail
 * button starts a bind check through IsBindCallback, but only while bindInfo is non-empty.
 * handleBind and loadTradesNum are not called in this class. They are package-visible, so classes
 * in this package, such as the callbacks, can call them.
 */
package com.taldeza.manage.ui.privilege;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.ProtectionTextUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class PrivilegeDetailActivity extends BaseSwipeActivity implements View.OnClickListener {


    String detailUrl;
    TextView name;
    TextView yearRate;
    TextView interRate;
    TextView addbackRate;
    TextView lucre;
    TextView sum;
    TextView sumRange;
    TextView sumTime;
    TextView sumAssure;
    TextView sumStyle;
    TextView takeCare;
    TextView detailIntentButton;
    /**
     * Stays empty until set outside this class; loadTradesNum sends it as "typid".
     */
    String typeId = "";
    /**
     * While this is empty, tapping the detail button does nothing.
     */
    String bindInfo = "";
    private TextView intentLink;
    private String loanKey;
    private LinearLayout backLayout;
    ScrollView scrollView;

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_privilege_detail);
        initViews();
    }

    @Override
    protected void setListeners() {
        // setFlags in initViews replaces every paint flag with the underline flag alone, so
        // anti-aliasing is switched back on here.
        intentLink.getPaint().setAntiAlias(true);
        intentLink.setOnClickListener(this);
        detailIntentButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        loadLoanInfo();
    }


    private void initViews() {
        loanKey = getIntent().getStringExtra("key");
        detailIntentButton = (TextView) findViewById(R.id.privilege_detail_intent);
        backLayout = (LinearLayout) findViewById(R.id.iv_privilege_back);
        scrollView = (ScrollView) findViewById(R.id.inter_scroll);
        name = (TextView) findViewById(R.id.privilege_d_name);
        yearRate = (TextView) findViewById(R.id.privilege_d_yearrate);
        interRate = (TextView) findViewById(R.id.privilege_d_interrate);
        addbackRate = (TextView) findViewById(R.id.privilege_d_addback_rate);
        lucre = (TextView) findViewById(R.id.privilege_lucre);
        sum = (TextView) findViewById(R.id.privilege_sum);
        sumRange = (TextView) findViewById(R.id.privilege_sum_rang);
        sumTime = (TextView) findViewById(R.id.privilege_sum_time);
        sumAssure = (TextView) findViewById(R.id.privilege_sum_assure);
        sumStyle = (TextView) findViewById(R.id.privilege_sum_style);
        takeCare = (TextView) findViewById(R.id.privilege_take_care);
        intentLink = (TextView) findViewById(R.id.privilege_intent);
        intentLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_privilege_back:
                finish();
                break;
            case R.id.privilege_intent:
                // The help page URL goes as the first extra, with an empty second extra.
                IntentUtils.startWithExtras(context, ActivityInfoWebActivity.class, "http://finance.example/loans/help?terminalType=4", "");
                break;
            case R.id.privilege_detail_intent:
                if (!StringUtils.isEmpty(bindInfo)) {
                    // An empty login token counts as signed out, so the user is sent to log in
                    // rather than to the bind check.
                    if (AppConfig.loginToken.equals("")) {
                        IntentUtils.toLogin(context);
                    } else {
                        try {
                            // Any exception while building the request is printed and dropped, so
                            // the tap has no visible effect.
                            checkBind();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    private void loadLoanInfo() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> head = new HashMap<>();
        // With no "key" extra, loanKey is null, and string concatenation sends the text "null" as
        // the id.
        map.put("id", "" + loanKey);
        map.put("app_name", AppConfig.appName);
        // request token derived from the app name and the loan key
        head.put("token", ProtectionTextUtils.encrypt(ProtectionTextUtils.encrypt(AppConfig.appName + loanKey)));
        String url = "http://api.example/cpas/loanInfo?terminalType=4";
        // The URL, body, headers and LoanInfoCallback, which holds this activity, are handed to b.
        b(url, map, head, true, true, new LoanInfoCallback(this));
    }

    private void checkBind() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> head = new HashMap<>();
        map.put("loan_id", "" + loanKey);
        map.put("app_name", AppConfig.appName);
        head.put("tokenlogin", AppConfig.loginToken);
        // Same token rule as loadLoanInfo, so is_bind and handle_bind for one loan carry the same
        // token value.
        head.put("token", ProtectionTextUtils.encrypt(ProtectionTextUtils.encrypt(AppConfig.appName + loanKey)));
        String url = "https://api.example/cpas/is_bind?terminalType=4";
        b(url, map, head, true, true, new IsBindCallback(this));
    }

    final void handleBind() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> head = new HashMap<>();
        map.put("loan_id", "" + loanKey);
        map.put("app_name", AppConfig.appName);
        head.put("tokenlogin", AppConfig.loginToken);
        head.put("token", ProtectionTextUtils.encrypt(ProtectionTextUtils.encrypt(AppConfig.appName + loanKey)));
        String url = "https://api.example/cpas/handle_bind?terminalType=4";
        // The result is handed to HandleBindCallback, bound to this activity.
        b(url, map, head, true, true, new HandleBindCallback(this));
    }

    final void loadTradesNum() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> head = new HashMap<>();
        map.put("typid", "" + typeId);
        map.put("app_name", AppConfig.appName);
        head.put("tokenlogin", AppConfig.loginToken);
        // Unlike the loan requests, this token is built from typeId rather than loanKey, so with
        // an empty typeId it is made from the app name alone.
        head.put("token", ProtectionTextUtils.encrypt(ProtectionTextUtils.encrypt(AppConfig.appName + typeId)));
        String url = "https://api.example/cpas/userPlatTradesNum?terminalType=4";
        b(url, map, head, true, true, new TradesNumCallback(this));
    }
}
