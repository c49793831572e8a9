/*
 * Runs the SMS login screen. initViews makes the agreement notice tappable, initData routes five
 * views' clicks to onClick, and onClick reads both inputs and then acts on the clicked id. Asking
 * for a code checks the phone number and starts a 60-second countdown on the button. Submitting
 * checks the number and the code. The remaining ids go back, open registration or switch to
 * password login.
 */
package com.taldeza.manage.ui;

import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.CountdownTimer;
import com.taldeza.manage.utils.PhoneUtils;

public class SMSLoginActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.sms_login_back)
    LinearLayout sms_login_back;
    @Bind(R.id.sms_regist)
    TextView sms_regist;
    @Bind(R.id.ed_set_sms_phone_number)
    EditText ed_set_sms_phone_number;
    @Bind(R.id.tv_get_sms_verification_Code)
    TextView tv_get_sms_verification_Code;
    @Bind(R.id.ed_sms_verification_Code)
    EditText ed_sms_verification_Code;
    @Bind(R.id.tv_sms_login_notice)
    TextView tv_sms_login_notice;
    @Bind(R.id.tv_submit_login)
    TextView tv_submit_login;
    @Bind(R.id.tv_password_login)
    TextView tv_password_login;
    @Bind(R.id.sms_login_code_line)
    View sms_login_code_line;
    @Bind(R.id.ll_sms_login_code_lyt)
    LinearLayout ll_sms_login_code_lyt;
    @Bind(R.id.et_sms_login_code_image)
    EditText et_sms_login_code_image;
    @Bind(R.id.iv_sms_login_code_img)
    ImageView iv_sms_login_code_img;

    private String phoneNumber;
    private String verificationCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smslogin;
    }

    @Override
    protected void initViews() {
        // The link runs from the first 《 to the end of the notice. For example, in a 12-character
        // notice with 《 at index 7, characters 7 to 11 become tappable. If the notice has no 《,
        // indexOf gives -1 and setSpan throws, so the layout text must contain one.
        CharSequence sms_login_notice = tv_sms_login_notice.getText();
        String str = sms_login_notice.toString();
        String Agreement = "《";
        int start = str.indexOf(Agreement);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sms_login_notice);
        SmsAgreementSpan smsAgreementSpan = new SmsAgreementSpan(this);
        spannableStringBuilder.setSpan(smsAgreementSpan, start, sms_login_notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sms_login_notice.setText(spannableStringBuilder);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the link would
        // only look styled.
        tv_sms_login_notice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        tv_get_sms_verification_Code.setOnClickListener(this);    //获取验证码
        tv_submit_login.setOnClickListener(this);      //提交登录
        tv_password_login.setOnClickListener(this);    //密码登陆
        sms_login_back.setOnClickListener(this);      //返回
        sms_regist.setOnClickListener(this);          //跳转注册
    }

    @Override
    public void onClick(View v) {
        // Both inputs are read and trimmed on every click, including back and register, where they
        // go unused.
        verificationCode = ed_sms_verification_Code.getText().toString().trim();
        phoneNumber = ed_set_sms_phone_number.getText().toString().trim();
        switch (v.getId()) {
            case R.id.sms_login_back:
                finish();
                break;
            case R.id.sms_regist:
                ActivityUtils.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_get_sms_verification_Code:
                // An empty number and a malformed one get different toasts, and either stops
                // before the countdown starts.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToastRes(R.string.error_phone);
                    return;
                }
                // Each valid tap creates its own timer, which counts 60 seconds on the button
                // using the %s pattern.
                new CountdownTimer(tv_get_sms_verification_Code, "%s秒后重试", 60).start();
                break;
            case R.id.tv_submit_login:
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToastRes(R.string.error_phone);
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    showToast("请输入验证码");
                    return;
                }
                break;
            case R.id.tv_password_login:
                ActivityUtils.startActivity(this, LoginActivity.class);
                // The 500 ms delay keeps this screen up while LoginActivity opens, and
                // FinishActivityRunnable then closes it.
                new Handler()
                        .postDelayed(
                                new FinishActivityRunnable(this),
                                500);
                break;
        }
    }

    private int retryCount = 0;
}
