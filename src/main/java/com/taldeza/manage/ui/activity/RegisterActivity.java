/*
 * Registers a new account from a phone number, verification code, password and user name. onClick
 * reads all four fields on every click, then finishes, requests an SMS code after checking the
 * phone, or validates the form and calls register. register URL-encodes the user name, posts the
 * form without headers and closes the screen on success. The protocol text in bindViews becomes a
 * single clickable span without an underline.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.CountDownTextHelper;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.ViewUtils;

import java.net.URLEncoder;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseSwipeActivity implements View.OnClickListener {


    private EditText phoneEdit;//电话
    private EditText codeEdit;//验证码
    private EditText pwdEdit;//密码
    private EditText usernameEdit;//用户名
    private TextView getCodeText;//获取验证码
    //手机号，验证码，密码，用户名
    private String phone, code, password, username;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_regist_layout);
        bindViews();
    }

    @Override
    protected void initEvents() {

        getCodeText.setOnClickListener(this);
        findViewById(R.id.rl_regist_submit).setOnClickListener(this);
        findViewById(R.id.iv_regist_back).setOnClickListener(this);//返回
    }

    private void bindViews() {

        phoneEdit = (EditText) findViewById(R.id.et_regist_phoneNum);
        codeEdit = (EditText) findViewById(R.id.ed_validate_code);
        pwdEdit = (EditText) findViewById(R.id.ed_regist_pwd);
        usernameEdit = (EditText) findViewById(R.id.et_regist_username);
        // The span covers the whole text, from 0 to its length, and its own onClick is empty; the
        // view's click listener set below routes taps to this activity's onClick.
        TextView mytext3 = (TextView) findViewById(R.id.tv_protocal);
        CharSequence text = mytext3.getText();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color from ClickableSpan's default drawing but removes its
                // underline.
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mytext3.setText(spannableString);
        mytext3.setMovementMethod(LinkMovementMethod.getInstance());//使协议文字可点击
        mytext3.setOnClickListener(this);

        // Bound last, and initEvents attaches its listener, so bindViews must run before
        // initEvents.
        getCodeText = (TextView) findViewById(R.id.tv_getCode);

    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so every click, even back, refreshes these fields.
        phone = phoneEdit.getText().toString();
        code = codeEdit.getText().toString();//验证码
        password = pwdEdit.getText().toString();//密码
        username = usernameEdit.getText().toString();//用户名
        switch (v.getId()) {
            case R.id.iv_regist_back://返回
                finish();
                break;
            case R.id.tv_getCode://获取验证码
                // An empty phone and a malformed phone get different messages; only the empty
                // check uses the hint string.
                if (StringUtils.isEmpty(phone)) {
                    showMessage(R.string.cp_sujestion_hint_phone);
                    return;
                }
                if (!PhoneUtils.isValidPhone(phone)) {
                    showMessage(R.string.error_phone);
                    return;
                }
                // A 60-second countdown with the "%s秒后重试" pattern starts before the code request,
                // and the keyboard over the code field is hidden afterwards.
                new CountDownTextHelper(getCodeText, "%s秒后重试", 60).start();
                requestCode(phone);
                ViewUtils.hideKeyboard(codeEdit);
                break;
            case R.id.rl_regist_submit:
                // Submit checks the phone format, then the password rule (6 to 18 letters or
                // digits, per the message), then a non-empty code; the first failure returns.
                if (!PhoneUtils.isValidPhone(phone)) {
                    showMessage(R.string.error_phone);
                    return;
                }
                if (!PhoneUtils.isValidPassword(password)) {
                    showMessage("密码只能由6-18位字母、数字组成");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showMessage(R.string.no_code);
                    return;
                }
                register();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // Encoded in place; onClick rereads the raw text before each submit, so the name is never
        // encoded twice.
        username = urlEncode(username);
        params.put("username", username);
        params.put("mobile", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("terminal_type", AppConfig.terminalType);

        // No header map is passed. On success the screen finishes and the server's descr is shown;
        // on failure descr is shown and the form stays open.
        request("https://www.peerportal.example/member.php?mod=applicai&action=applicairegister&terminalType=4", params, null, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                JSONObject resultJo = JSON.parseObject(s);
                String result = resultJo.getString("status");
                if ("success".equals(result)) {
                    finish();
                    showMessage(resultJo.getString("descr"));
                } else {
                    showMessage(resultJo.getString("descr"));
                }
            }
        });
    }

    /**
     * 中文编码转化
     */
    public String urlEncode(String str) {
        try {
            str = URLEncoder.encode(str, "UTF-8");
            System.out.println("encode :" + str);
        } catch (Exception e) {
            System.out.println("encoding cause,change failure");
        }
        return str;
    }
}
