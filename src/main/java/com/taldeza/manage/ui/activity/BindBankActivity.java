/*
 * Collects a bank card number, a phone number and an SMS code for binding a card. The get-code tap
 * checks the phone format, starts a 60-step countdown on the button text, requests a code and
 * moves focus to the code field. The submit tap stores the card number and phone in fields,
 * validates the inputs in a fixed order, and then posts the entered code for verification.
 * bindCard builds a signed binding form from the identity values in AppConfig plus a card number
 * and the stored phone.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.CountDownTextHelper;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class BindBankActivity extends BaseSwipeActivity implements View.OnClickListener {

    private RelativeLayout backView;
    private EditText bankCardInput;
    private TextView getCodeText;
    private EditText codeInput;
    private EditText phoneInput;
    private View submitButton;
    private TextView supportBankText;
    String bankCardNo;
    /**
     * Set only by the submit tap; sendSmsCode and bindCard read it, so it stays null until a
     * submit has been made.
     */
    private String phone;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindbank);

        backView =  (RelativeLayout)findViewById(R.id.bank_back);
        bankCardInput = (EditText) findViewById(R.id.bank_ed_num);
        submitButton = findViewById(R.id.bank_submit_btn);
        codeInput = (EditText) findView(R.id.bank_ed_code);
        phoneInput = (EditText) findView(R.id.bank_ed_phone);
        getCodeText = (TextView) findView(R.id.bank_get_code);
        supportBankText = (TextView) findView(R.id.accent_support_bank);
    }

    @Override
    protected void bindListeners() {
        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        supportBankText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_back:
                finish();
                break;
            case R.id.bank_get_code:
                // The countdown and the code request run only for a number that passes
                // PhoneUtils.isMobile.
                if (!PhoneUtils.isMobile(phoneInput.getText().toString())) {
                    showToast("请输入格式正确的手机号");
                } else {
                    // A new helper is created on every valid tap.
                    new CountDownTextHelper(getCodeText, "%s秒后重试", 60).start();
                    requestSmsCode(phoneInput.getText().toString());
                    ViewUtils.requestFocus(codeInput);
                }
                break;
            case R.id.bank_submit_btn:
                bankCardNo = bankCardInput.getText().toString();
                phone = phoneInput.getText().toString();
                // The checks run in order: empty card number, bad phone format, then empty code.
                // Only the first failure is shown, and the request runs only when all three pass.
                // The card number is checked for emptiness only, not for format.
                if (StringUtils.isEmpty(bankCardNo)) {
                    showToast("请输入银行卡号");
                } else if (!PhoneUtils.isMobile(phoneInput.getText().toString())) {
                    showToast("请输入格式正确的手机号");
                } else if (StringUtils.isEmpty(codeInput.getText().toString())) {
                    showToast("请输入手机验证码");
                } else {
                    sendSmsCode();
                }
                break;
            case R.id.accent_support_bank:
                // Opens the supported-banks page with terminalType=4 and an empty second string
                // argument.
                IntentUtils.startWebActivity(context, ActivityInfoWebActivity.class,
                        "https://www.invest-portal.example/member/supportBank?terminalType=4", "");
                break;
            default:
                break;
        }
    }


    /**
     * Combines the account, name and ID number from AppConfig with cardNo and the phone stored by
     * the submit tap. The signature is computed after all five fields are in the map, so the token
     * covers the whole form.
     */
    private void bindCard(String cardNo) {
        String url = "https://api.invest-portal.example/P2plicai/bindCard";
        WeakHashMap<String, String> formParams = new WeakHashMap<>();
        formParams.put("electronic_account", AppConfig.electronicAccount);
        formParams.put("card_no", cardNo);
        formParams.put("realname", AppConfig.realName);
        formParams.put("idno", AppConfig.idNo);
        formParams.put("mobile", phone);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("token", SignUtils.sign(formParams));
        headerParams.put("tokenlogin", AppConfig.loginToken);
        postRequest(url, formParams, headerParams, true, true, new BindCardCallback(this));
    }

    private void sendSmsCode() {
        // The code is trimmed here, while the emptiness check in onClick uses the untrimmed text.
        // A code made only of spaces therefore passes that check and is sent as an empty string.
        String code = codeInput.getText().toString().trim();
        String url = "https://www.invest-portal.example/Usernewmobile/validation_code";
        Map<String, String> formParams = new HashMap<>();
        formParams.put("code", code);
        formParams.put("phoneNum", phone);
        // This call goes through sendRequest with a null header map, so unlike bindCard it sends
        // no token or tokenlogin header.
        sendRequest(url, formParams, null, false, true, new SmsCodeCallback(this));
    }

}
