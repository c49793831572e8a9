/*
 * First step of a password change or recovery: the user confirms a phone number with an SMS code,
 * and a valid code leads to SetLoginPwdSecondActivity. The "key" extra read in initView sets mode,
 * which bindViews uses to choose the title and whether the phone field is editable, and which
 * verifyCode passes on. Outside forget mode the phone field shows a masked number, so onClick
 * takes the real number from AppConfig in that case.
 */
package com.taldeza.manage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.CountDownTextHelper;
import com.taldeza.manage.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SetLoginPwdFirstActivity extends BaseSwipeActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private TextView titleText;
    private RelativeLayout nextLayout;
    /**
     * Phone number used for code requests and verification; set in bindViews and again on every
     * click.
     */
    String phone;
    /**
     * Value of the "key" extra; the code checks for "forget", "fmarket" and "market", and null is
     * allowed.
     */
    String mode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setloginpwdfirst);

        mode = getIntent().getStringExtra("key");
        bindViews();
    }

    @Override
    protected void initEvents() {
        getCodeText.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
    }

    private void bindViews() {
        findViewById(R.id.ToolbarView).setVisibility(View.VISIBLE);
        phoneEdit = (EditText) findViewById(R.id.et_set_loginpwd_phone);
        codeEdit = (EditText) findViewById(R.id.ed_set_loginpwd_one_code);
        getCodeText = (TextView) findViewById(R.id.tv_get_code_setloginpwd);
        nextLayout = (RelativeLayout) findViewById(R.id.rl_set_loginpwd_next);
        titleText = (TextView) findViewById(R.id.toolbar_text);

        // In forget mode the phone comes from the field's text at bind time; in every other mode,
        // including null, it is the logged-in user's number.
        if (StringUtils.isNotEmpty(mode) && mode.equals("forget")) {
            phone = phoneEdit.getText().toString().trim();
        } else {
            phone = AppConfig.userPhone;
        }
        //找回密码时手机号可编辑，其余不可编辑
        phoneEdit.setEnabled("forget".equals(mode));

        findViewById(R.id.toolbar_back).setOnClickListener(this);
        titleText.setText("修改登录密码");
        // Masks the 4th to 7th digits: "12345678901" becomes "123****8901". substring(7) needs at
        // least 7 characters.
        if (StringUtils.isNotBlank(phone)) {
            String uPhoneStr = phone.substring(0, 3) + "****"
                    + phone.substring(7);
            phoneEdit.setText(uPhoneStr);
            // The title stays "修改登录密码" unless mode is "fmarket" or "market".
            if (StringUtils.isNotEmpty(mode)) {
                if ("fmarket".equals(mode)) {
                    titleText.setText("交易密码找回");
                } else if ("market".equals(mode)) {
                    titleText.setText("修改交易密码");
                }
            }
        } else {
            // With no phone, any non-empty mode sets the recovery title.
            if (StringUtils.isNotEmpty(mode)) {
                titleText.setText("找回密码");
            }
        }
    }


    @Override
    public void onClick(View v) {
        String code = codeEdit.getText().toString().trim();
        // A disabled field holds the masked text, so the real number is taken from AppConfig
        // instead; an enabled field is read as typed.
        if (!phoneEdit.isEnabled()) {
            phone = AppConfig.userPhone;
        } else {
            phone = phoneEdit.getText().toString().trim();
        }

        switch (v.getId()) {
            case R.id.rl_set_loginpwd_next:
                // Next requires a valid phone and a non-blank code before verification starts.
                if (!PhoneUtils.isValidPhone(phone)) {
                    showMessage("请输入格式正确的手机号");
                    return;
                }
                if (StringUtils.isBlank(code)) {
                    showMessage("请输入手机验证码");
                    return;
                }
                verifyCode();
                break;
            case R.id.tv_get_code_setloginpwd:
                if (!PhoneUtils.isValidPhone(phone)) {
                    showMessage("请输入格式正确的手机号");
                    return;
                }
                // A 60-second countdown on the get-code button starts before the code request.
                new CountDownTextHelper(getCodeText, "%s秒后重试", 60).start();
                requestCode(phone);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /***
     * 校验验证码
     */

    private void verifyCode() {
        // Reads the code field again rather than using onClick's local value.
        String code = codeEdit.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("phoneNum", phone);
        // Uses sendRequest rather than request, with false as the fourth argument and no headers.
        sendRequest("https://www.lendsite.example/Usernewmobile/validation_code", params, null, false, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JSONObject jsonObject = JSON.parseObject(s);
                String result = jsonObject.getString("status");
                if (!"success".equals(result)) {
                    showMessage(jsonObject.getString("descr"));
                    return;
                }
                Intent intent = new Intent(
                        SetLoginPwdFirstActivity.this,
                        SetLoginPwdSecondActivity.class);
                // The second screen reads validation_code back when it submits the new password.
                intent.putExtra("phone", phone);
                intent.putExtra("validation_code", code);
                // Forget mode tells the next screen to use the forgot-password endpoint.
                if ("forget".equals(mode)) {
                    intent.putExtra("enableFlag", mode);
                }
                startActivity(intent);

            }
        });
    }
}
