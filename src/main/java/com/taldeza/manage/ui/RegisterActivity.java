/*
 * Registration screen. initViews sets the title and looks up the input views by hand. initData
 * then wires the get-code button and the submit row to this activity's onClick, so it needs those
 * views found first. On each click, onClick reads all four inputs, validates them for the button
 * pressed, and then either starts a 60-second countdown and sends a code, or builds and posts the
 * registration request. The request carries the URL-encoded username and, for two specific
 * distribution channels, a marketing value.
 */
package com.taldeza.manage.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.CountdownTimer;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseSwipeActivity implements View.OnClickListener {
    @Bind(R.id.title_bar)
    TitleBar mTitle;
    private EditText phoneNumEdit;
    private EditText validateCodeEdit;
    private EditText passwordEdit;
    private EditText usernameEdit;
    private TextView getCodeButton;
    private String phoneNum;
    private String validateCode;
    private String password;
    String username;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_layout;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("注册");
        initViews2();
    }

    @Override
    protected void initData() {
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.rl_regist_submit).setOnClickListener(this);
    }

    /**
     * Must run before initData, because getCodeButton is assigned here and initData calls
     * setOnClickListener on it.
     */
    private void initViews2() {
        phoneNumEdit = (EditText) findViewById(R.id.et_regist_phoneNum);
        validateCodeEdit = (EditText) findViewById(R.id.ed_validate_code);
        passwordEdit = (EditText) findViewById(R.id.ed_regist_pwd);
        usernameEdit = (EditText) findViewById(R.id.et_regist_username);

        // 设置可点击的文本
        TextView tvProtocal = (TextView) findViewById(R.id.tv_protocal);
        CharSequence text = tvProtocal.getText();
        SpannableString spanStr = new SpannableString(text);
        // The span covers the whole text, so a tap anywhere on it reaches RegisterAgreementSpan.
        // LinkMovementMethod is what makes the span receive those taps.
        spanStr.setSpan(new RegisterAgreementSpan(this), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(spanStr);
        tvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        // onClick has no case for this id, so a tap here only re-reads the inputs and falls
        // through to default.
        tvProtocal.setOnClickListener(this);

        getCodeButton = (TextView) findViewById(R.id.tv_getCode);

    }

    @Override
    public void onClick(View v) {
        // All four inputs are read on every click, so the values used below are never older than
        // the current tap.
        phoneNum = phoneNumEdit.getText().toString();
        validateCode = validateCodeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        username = usernameEdit.getText().toString();

        switch (v.getId()) {
            case R.id.tv_getCode:
                // Checks for an empty number first, so a blank field shows the "enter phone" hint
                // rather than the invalid-number error.
                if (StringUtils.isEmpty(phoneNum))
                    showToastRes(R.string.cp_sujestion_hint_phone);
                else if (!PhoneUtils.isValidPhone(phoneNum))
                    showToastRes(R.string.error_phone);
                else {
                    // The countdown takes over the button's text, using the format with the
                    // remaining seconds from 60 down.
                    new CountdownTimer(getCodeButton, "%s秒后重试", 60).start();
                    sendVerificationCode(phoneNum);
                    KeyboardUtils.hideKeyboard(validateCodeEdit);
                }
                break;
            case R.id.rl_regist_submit:
                // Submit checks phone, then password, then that the code is not empty, and shows
                // only the first failure. The username is not validated.
                if (!PhoneUtils.isValidPhone(phoneNum))
                    showToastRes(R.string.error_phone);
                else if (!PhoneUtils.isValidPassword(password))
                    showToast("密码只能由6-18位字母、数字组成");
                else if (StringUtils.isEmpty(validateCode))
                    showToastRes(R.string.no_code);
                else {
                    submitRegister();
                }
                break;
            default:
                break;
        }
    }

    private void submitRegister() {
        WeakHashMap<String, String> params = new WeakHashMap<String, String>();
        //校验过后，进行url编码再进行传输
        username = AppUtils.urlEncode(username);
        params.put("username", username);
        params.put("mobile", phoneNum);
        params.put("code", validateCode);
        params.put("password", password);
        params.put("terminal_type", AppConfig.terminalType);

        // Channel names map to marketing "1" or "2". Any other channel sends no marketing key.
        if("豌豆荚".equals(AppUtils.getUmengChannel(activity))){
            params.put("marketing","1");
        }else if("OPPO".equals(AppUtils.getUmengChannel(activity))){
            params.put("marketing","2");
        }


        String url = "https://www.portal.example/member.php?mod=applicai&action=applicairegister&terminalType=4";
        // Unlike the home page requests, this one passes null instead of built request params.
        requestPost(url, params, null, true,true,new RegisterResultCallback(this));
    }
}
