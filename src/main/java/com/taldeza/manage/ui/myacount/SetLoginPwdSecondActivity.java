/*
 * Second form of the login password flow: phone, SMS code, and a new password entered twice.
 * Clicks capture all four inputs into fields and validate them locally. The code and phone are
 * then sent for validation, with the reply going to SetLoginPwdSecondCallback. submitNewPassword
 * later posts the captured passwords together with a code value it is given, and the reply goes to
 * SetLoginPwdDoneCallback.
 */
package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.CountdownTimer;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class SetLoginPwdSecondActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitle;
    @Bind(R.id.et_set_login_pwd)
    EditText etSetLoginPwd;
    @Bind(R.id.et_set_login_pwd_confirm)
    EditText etSetLoginPwdConfirm;
    @Bind(R.id.ed_mobile_phone)
    EditText edMobilePhone;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.ed_mobile_pwd)
    EditText edMobilePwd;
    @Bind(R.id.rl_set_login_pwd_submit)
    RelativeLayout rlSetLoginPwdSubmit;
    /**
     * These hold the values from the most recent click, which submitNewPassword reuses after
     * validation.
     */
    private String newPassword;
    private String confirmPassword;
    String phoneNumber;
    private String verifyCode;
    String actionType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setloginpwdsecond;
    }

    @Override
    protected void initViews() {
        actionType = getIntent().getStringExtra("key");
        // A missing "key" extra means a password change; any value, even empty, means recovery.
        if(actionType==null) {
            mTitle.setTitle("修改登录密码");
        }else{
            mTitle.setTitle("找回密码");
        }
        // A known number is shown masked; otherwise the field starts empty for the user to type.
        edMobilePhone.setText(TextUtils.isEmpty(AppConfig.phoneNumber) ? ""
                : AppUtils.maskPhone(AppConfig.phoneNumber));
    }

    @Override
    protected void initData() {
        rlSetLoginPwdSubmit.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four inputs are read before the switch, whichever view was tapped.
        newPassword = etSetLoginPwd.getText().toString().trim();
        confirmPassword = etSetLoginPwdConfirm.getText().toString().trim();
        // The stored number wins, because the field may hold only the masked text.
        phoneNumber = TextUtils.isEmpty(AppConfig.phoneNumber) ? edMobilePhone.getText().toString().trim()
                : AppConfig.phoneNumber;
        verifyCode = edMobilePwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_set_login_pwd_submit:
                // Checks run in order and stop at the first failure, e.g. two well-formed but
                // different passwords reach the mismatch toast.
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToast("请输入格式正确的手机号");
                } else if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入手机验证码");
                } else if (!PhoneUtils.isValidPassword(newPassword)) {
                    showToast("密码只能由6-18位字母、数字组成");
                } else if (!PhoneUtils.isValidPassword(confirmPassword)) {
                    showToast("密码只能由6-18位字母、数字组成");
                } else if (!newPassword.equals(confirmPassword)) {
                    showToast("两次输入的密码不一致");
                } else {
                    submitValidationCode();
                }
                break;
            case R.id.tv_getCode://获取验证码

                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToast("请输入格式正确的手机号");
                } else {
                    // The countdown starts before the request and runs for 60 seconds regardless
                    // of the result.
                    CountdownTimer timer=new CountdownTimer(tvGetCode, "%s秒后重试", 60);
                    timer.start();
                    sendVerificationCode(phoneNumber);
                }
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void submitValidationCode() {
        Map<String, String> maps = new HashMap<>();
        maps.put("code", verifyCode);
        maps.put("phoneNum", phoneNumber);
        requestGet("https://www.wealth-app.example/Usernewmobile/validation_code", maps, null, false, true, new SetLoginPwdSecondCallback(this));
    }

    /**
     * 提交密码
     *
     * @param data 作为 code 参数提交的值
     */
    void submitNewPassword(String data) {
        Map<String, String> maps = new HashMap<>();
        // Uses the passwords captured at the last click, not the current field text.
        maps.put("passwd", newPassword);
        maps.put("passwdconfirm", confirmPassword);
        maps.put("code", data);
        requestPost("https://www.wealth-app.example/Usernewmobile/forget_pwd", maps, null, true, true, new SetLoginPwdDoneCallback(this));
    }
}
