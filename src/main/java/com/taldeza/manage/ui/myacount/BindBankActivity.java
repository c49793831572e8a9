/*
 * Collects a bank card number, a mobile number and an SMS code, then starts card binding. Every
 * click goes through onClick. The code button validates the phone and starts a 60-second
 * countdown. The submit button validates all three inputs and then checks the code with the
 * server. The support link opens a web page. bindCard posts the card together with the stored
 * account, name and ID, plus the mobile captured at submit, so it relies on a submit having
 * happened first.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.CountdownTimer;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class BindBankActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.title_bar) TitleBar mTitle;

    private EditText cardNumberInput;
    private View submitButton;
    private EditText codeInput;
    private EditText phoneInput;
    private TextView getCodeButton;
    private TextView supportBankLink;

    /**
     * Set only when submit is pressed and read later by bindCard, so the number sent is the one
     * entered at submit time, even if the field is edited afterwards.
     */
    private String mobile;

    @Override public int getLayoutId(){
        return R.layout.activity_bindbank;
    }

    @Override protected void initViews(){
        mTitle.setTitle("绑定银行卡");
        cardNumberInput = (EditText) findViewById(R.id.bank_ed_num);
        submitButton = findViewById(R.id.bank_submit_btn);
        codeInput = (EditText) findView(R.id.bank_ed_code);
        phoneInput = (EditText) findView(R.id.bank_ed_phone);
        getCodeButton = (TextView) findView(R.id.bank_get_code);
        supportBankLink = (TextView) findView(R.id.accent_support_bank);
    }

    @Override protected void initData(){
        // All three click targets share this activity as their listener, so onClick must dispatch
        // on the view id.
        submitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        supportBankLink.setOnClickListener(this);
    }

    @Override public void onClick(View v){
        switch (v.getId()) {
            case R.id.bank_get_code:
                // A code is requested only for a phone that passes PhoneUtils validation.
                // Otherwise a toast is shown and no countdown starts.
                if(!PhoneUtils.isValidPhone(phoneInput.getText().toString())){
                    showToast("请输入格式正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, and it writes the remaining
                // seconds into the button text through the %s placeholder.
                new CountdownTimer(getCodeButton, "%s秒后重试", 60).start();
                sendVerificationCode(phoneInput.getText().toString());
                KeyboardUtils.hideKeyboard(codeInput);
                break;
            case R.id.bank_submit_btn:
                // Both values are stored before validation, so these fields are updated even when
                // a check below fails.
                cardNumber = cardNumberInput.getText().toString();
                mobile = phoneInput.getText().toString();

                // The checks run in the order card, phone, code. The first failure shows its toast
                // and stops, so each tap shows at most one message.
                if(StringUtils.isEmpty(cardNumber)){
                    showToast("请输入银行卡号");
                    return;
                }
                if(!PhoneUtils.isValidPhone(phoneInput.getText().toString())){
                    showToast("请输入格式正确的手机号");
                    return;
                }

                if(StringUtils.isEmpty(codeInput.getText().toString())){
                    showToast("请输入手机验证码");
                    return;
                }

                // Only the code check is sent here, and its result goes to
                // BindBankVerifyCodeCallback. Binding is not started from this method.
                verifyCode();
                break;
            case R.id.accent_support_bank:
                ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class,
                        "https://www.lending.example/member/supportBank?terminalType=4", "");
                break;
        }

    }

    /**
     * Takes the card number as an argument. realname, idno and the account come from AppConfig,
     * and mobile comes from the field set on submit.
     */
    void bindCard(String cardNo){
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("electronic_account", AppConfig.electronicAccount);
        params.put("card_no", cardNo);
        params.put("realname", AppConfig.realName);
        params.put("idno", AppConfig.scureId);
        params.put("mobile", mobile);

        Map<String, String> headers = new HashMap<>();
        // The token header signs the params built above, so they must be complete before this
        // line.
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        requestPost("https://api.lending.example/P2plicai/bindCard", params, headers, true, true, new BindBankCallback(this));
    }

    /**
     * Card number captured on submit, stored separately from the value passed to bindCard.
     */
    String cardNumber;

    private void verifyCode() {
        // Surrounding spaces are stripped before the code is sent.
        String verifyCode = codeInput.getText().toString().trim();//获取变量验证码
        Map<String, String> params = new HashMap<>();
        params.put("code", verifyCode);
        params.put("phoneNum", mobile);
        // Sent as a GET with no headers and false for the fourth flag, unlike the signed POSTs in
        // this class.
        requestGet("https://www.lending.example/Usernewmobile/validation_code", params, null, false, true, new BindBankVerifyCodeCallback(this));
    }

}
