/*
 * First step of a password change or recovery flow. The intent extra "key" sets actionType, which
 * picks the title and whether the phone field can be edited. One listener, onClick, serves both
 * buttons. It requests an SMS code behind a 60-second countdown, or validates phone and code
 * locally and sends them to the server, whose reply goes to SetLoginPwdFirstCallback.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.CountdownTimer;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SetLoginPwdFirstActivity extends BaseSwipeActivity implements View.OnClickListener {
    @Bind(R.id.title_bar)
    TitleBar mTitle;

    /**
     * These are looked up in setupViews rather than bound, and initData dereferences two of them,
     * so initViews must run before initData.
     */
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeButton;
    private RelativeLayout nextButton;

    /**
     * Re-derived on every click, so requests use the number current at the last tap.
     */
    String phoneNumber;
    String actionType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setloginpwdfirst;
    }

    @Override
    protected void initViews() {
        actionType = getIntent().getStringExtra("key");
        setupViews();
    }

    private void setupViews() {
        phoneEdit = (EditText)findViewById(R.id.et_set_loginpwd_phone);
        codeEdit = (EditText)findViewById(R.id.ed_set_loginpwd_one_code);
        getCodeButton = (TextView)findViewById(R.id.tv_get_code_setloginpwd);
        nextButton = (RelativeLayout)findViewById(R.id.rl_set_loginpwd_next);
        // In "forget" mode the number comes from the editable field; every other mode uses the
        // stored account number.
        if (StringUtils.isNotEmpty(actionType)&&actionType.equals("forget")) {
            phoneNumber=phoneEdit.getText().toString().trim();
        }else {
            phoneNumber = AppConfig.phoneNumber;
        }

        // onClick reads isEnabled back to decide where the number comes from, so this line also
        // selects the number source.
        phoneEdit.setEnabled("forget".equals(actionType));

        mTitle.setTitle( "修改登录密码");
        if (StringUtils.isNotBlank(phoneNumber)) {
            // Masks digits 4–7, e.g. "13812345678" becomes "138****5678"; substring(7) needs at
            // least 7 characters.
            String tmpPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            phoneEdit.setText(tmpPhone);
            // Only the three listed modes change the title, so "forget" keeps the login-password
            // title set above.
            if (StringUtils.isNotEmpty(actionType)) {
                if ("fmarket".equals(actionType)) {
                    mTitle.setTitle("交易密码找回");
                } else if ("market".equals(actionType)) {
                    mTitle.setTitle("修改交易密码");
                } else if ("bindforget".equals(actionType)) {
                    mTitle.setTitle("找回密码");
                }
            }
        } else {

            // With no number, any non-empty actionType gets the recovery title.
            if (StringUtils.isNotEmpty(actionType)) {
                mTitle.setTitle("找回密码");
            }
        }
    }

    @Override
    protected void initData() {
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = codeEdit.getText().toString().trim();//手机验证码
        // A disabled field shows the masked text, so the real number is taken from AppConfig
        // instead.
        if (!phoneEdit.isEnabled()) {
            phoneNumber = AppConfig.phoneNumber;
        }else {
            phoneNumber = phoneEdit.getText().toString().trim();

        }
        switch (v.getId()) {
            case R.id.tv_get_code_setloginpwd://获取验证码

                // An invalid number returns before the timer starts, so the button stays usable.
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToast("请输入格式正确的手机号");
                    return;
                } else {
                    // The countdown starts before the code request goes out and runs for 60
                    // seconds whatever the request's outcome.
                    CountdownTimer timer=new CountdownTimer(getCodeButton, "%s秒后重试", 60);
                    timer.start();
                    sendVerificationCode(phoneNumber);
                }
                break;
            case R.id.rl_set_loginpwd_next://下一步
                // Checks run in order, phone then code, and only the first failure shows a toast.
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToast("请输入格式正确的手机号");
                } else if (StringUtils.isBlank(code)) {
                    showToast("请输入手机验证码");
                } else {
                    submitValidationCode();
                }
                break;
        }

    }

    /**
     * 提交验证码
     */
    private void submitValidationCode() {
        // Re-reads the field rather than reusing onClick's local value.
        String code = codeEdit.getText().toString().trim();//手机验证码
        Map<String, String> maps = new HashMap<>();
        maps.put("code", code);
        maps.put("phoneNum", phoneNumber);
        // No extra headers are sent; the reply goes to SetLoginPwdFirstCallback, which receives
        // this activity.
        requestGet("https://www.wealth-app.example/Usernewmobile/validation_code", maps, null, false, true, new SetLoginPwdFirstCallback(this));
    }
}
