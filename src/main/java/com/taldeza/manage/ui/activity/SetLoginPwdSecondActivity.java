/*
 * Final step of a password change or recovery: takes the new password twice, validates it and
 * submits it to one of two endpoints. The "enableFlag" extra, which SetLoginPwdFirstActivity sends
 * only in forget mode, selects the recovery title, the forget_pwd endpoint and its parameter
 * names. Without it, the change endpoint is used with AppConfig keys and the token header. The
 * validation_code extra from the first step is sent in both cases, and success shows a dialog
 * whose confirm button opens LoginActivity.
 */
package com.taldeza.manage.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码
 */
public class SetLoginPwdSecondActivity extends BaseSwipeActivity implements View.OnClickListener {

    private EditText pwdEdit;
    private EditText confirmEdit;
    private String pwd, confirmPwd;
    private TextView titleText;
    /**
     * Non-null only when the screen is reached in forget mode; only its null test matters, not its
     * value.
     */
    private String enableFlag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setloginpwdsecond);
        findViewById(R.id.ToolbarView).setVisibility(View.VISIBLE);
        // getExtras() is assumed non-null; SetLoginPwdFirstActivity always puts the phone and
        // validation_code extras.
        enableFlag = getIntent().getExtras().getString("enableFlag");
        titleText = (TextView) findViewById(R.id.toolbar_text);
        pwdEdit = (EditText) findViewById(R.id.et_set_loginpwd_phone);
        confirmEdit = (EditText) findViewById(R.id.et_set_loginpwd_two_confirm);
        if (enableFlag != null) {
            titleText.setText("找回密码");
        } else {
            titleText.setText("修改登录密码");
        }

    }

    @Override
    protected void initEvents() {
        findViewById(R.id.rl_set_loginpwd_submit).setOnClickListener(this);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_set_loginpwd_submit:
                pwd = pwdEdit.getText().toString().trim();
                confirmPwd = confirmEdit.getText().toString().trim();
                // Both entries must pass the 6-to-18 letters-or-digits rule and match exactly
                // after trimming; the first failing check shows its message and returns.
                if (!PhoneUtils.isValidPassword(pwd)) {
                    showMessage("密码只能由6-18位字母、数字组成");
                    return;
                }
                if (!PhoneUtils.isValidPassword(confirmPwd)) {
                    showMessage("密码只能由6-18位字母、数字组成");
                    return;
                }
                if (!pwd.equals(confirmPwd)) {
                    showMessage("两次输入的密码不一致");
                    return;
                }
                submitNewPassword();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    private void submitNewPassword() {
        // Reads the fields again instead of using the values stored by onClick; both are trimmed
        // the same way.
        String pwd = pwdEdit.getText().toString().trim();
        String confirmPwd = confirmEdit.getText().toString().trim();
        Bundle extras = getIntent().getExtras();
        String url = "https://www.lendsite.example/Generalsituationnewmobile/modify_login_pwd";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        // Recovery sends passwd, passwdconfirm and code with an empty header map; the phone extra
        // is not sent.
        if (extras.getString("enableFlag") != null) {
            url = "https://www.lendsite.example/Usernewmobile/forget_pwd";

            params.put("passwd", pwd);
            params.put("passwdconfirm", confirmPwd);
            params.put("code", extras.getString("validation_code"));
        } else {
            params.put(AppConfig.NEW_PWD_KEY, pwd);
            params.put(AppConfig.CONFIRM_PWD_KEY, confirmPwd);
            params.put(AppConfig.CODE_KEY, extras.getString("validation_code"));
            // Only the change path sends AppConfig.token, under the token header.
            headMap.put("token", AppConfig.token);
        }

        request(url, params, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if (!"success".equals(jsonObject.getString("status"))) {
                    showMessage(jsonObject.getString("descr"));
                    return;
                }
                String str = null;
                // The extra is checked again here to choose the success text; extras is captured
                // by the listener.
                if (extras.getString("enableFlag") != null) {
                    str = "请下载“示例理财”礼包码哟！！！XXXXXX！";
                } else {
                    str = "下次登录使用新密码！";

                }
                showAlert(SetLoginPwdSecondActivity.this, "恭喜，密码修改成功！\n" + str);

            }
        });
    }


    /**
     * Builds a dialog showing tipMsg; confirming it opens LoginActivity with isRegister "1" and
     * then dismisses the dialog. Exceptions while building or showing the dialog are printed and
     * swallowed.
     */
    public void showAlert(final Context context, String tipMsg) {
        try {
            new SweetAlertDialog(context)
                    .setTitleText("提示")
                    .setContentText(tipMsg)
                    .setConfirmText("确定")
                    .setConfirmClickListener(
                            new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    Intent intent = new Intent((Activity) context,
                                            LoginActivity.class);
                                    intent.putExtra("isRegister", "1");
                                    startActivity(intent);
                                    sDialog.dismiss();

                                }
                            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
