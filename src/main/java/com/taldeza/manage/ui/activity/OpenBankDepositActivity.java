/*
 * Collects a user's real name, ID card number, mobile number and debit card number and submits
 * them to open a bank deposit account. initView binds the form and immediately requests existing
 * account data to prefill the phone field. initEvents wires the clicks, and onClick validates the
 * form, calling submitBankDeposit only when every check passes. The four String fields carry the
 * values read in onClick to submitBankDeposit, so the submit must follow that read. Both network
 * calls send the login token from AppConfig in the tokenlogin header.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OpenBankDepositActivity extends BaseSwipeActivity implements View.OnClickListener {

    EditText nameEdit;//姓名
    EditText idCardEdit;//身份证号

    /**
     * Filled from the edit fields on each submit click and read by submitBankDeposit when it
     * builds the request.
     */
    String realName, idCardNum, phone, bankCardNum;//真实姓名，身份证号码，电话号码，银行卡号

    private EditText phoneEdit;//电话
    private EditText bankCardEdit;//借记卡号
    private CheckBox agreeCheckBox;//同意协议复选框
    private TextView agreementText;//签署协议
    private TextView submitText;//提交
    private RelativeLayout agreeLayout;//同意协议
    private LinearLayout backLayout;//返回

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_bankdeposit);
        nameEdit = (EditText) findViewById(R.id.bank_ed_name);
        idCardEdit = (EditText) findViewById(R.id.bank_ed_num);
        phoneEdit = (EditText) findViewById(R.id.bank_ed_phone);
        bankCardEdit = (EditText) findViewById(R.id.bank_ed_bank);
        agreementText = (TextView) findViewById(R.id.bank_agreement);
        submitText = (TextView) findViewById(R.id.bank_re_true);
        agreeLayout = (RelativeLayout) findViewById(R.id.re_image_agree);
        agreeCheckBox = (CheckBox) findViewById(R.id.bank_agree_image);
        backLayout = (LinearLayout) findViewById(R.id.iv_bank_back);

        loadBankInfo();//加载银行卡信息
        // Set right after the prefill request is issued; if that request later succeeds, its
        // mobile value replaces this one.
        phoneEdit.setText(AppConfig.userPhone);
    }

    @Override
    protected void initEvents() {
        agreementText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bank_back:
                finish();
                break;
            case R.id.bank_agreement:
                // Opens the agreement page in ActivityInfoWebActivity with an empty title.
                IntentUtils.openWeb(context, ActivityInfoWebActivity.class, "https://www.lendsite.example/member/zjcgagreement?terminalType=4", "");
                break;
            case R.id.bank_re_true:
                realName = nameEdit.getText().toString();
                idCardNum = idCardEdit.getText().toString();
                phone = phoneEdit.getText().toString();
                bankCardNum = bankCardEdit.getText().toString();
                // The agreement box is checked first; when it is unchecked, no field is validated
                // and only the agree prompt is shown.
                if (agreeCheckBox.isChecked()) {
                    // Checks run in the order name, ID card, phone, card number; the first failure
                    // shows its message and returns, so at most one message appears per click.
                    // Name and card number are only tested for emptiness, so " " passes.
                    if (StringUtils.isEmpty(realName)) {
                        showMessage("请输入真实姓名");
                        return;
                    }
                    if (!PhoneUtils.isValidIdCard(idCardNum)) {
                        showMessage("请输入格式正确的身份证号");
                        return;
                    }
                    if (!PhoneUtils.isValidPhone(phone)) {
                        showMessage("请输入格式正确的手机号");
                        return;
                    }
                    if (StringUtils.isEmpty(bankCardNum)) {
                        showMessage("请输入借记卡");
                        return;
                    }
                    submitBankDeposit();
                } else {
                    showMessage("请选择同意协议");
                }
                break;
        }
    }

    /**
     * 提交开户信息
     */
    private void submitBankDeposit() {
        // Keys follow the server's field names, including "scureID" for the ID card number.
        Map<String, String> args = new HashMap<>();
        args.put("mobile", phone);
        args.put("scureID", idCardNum);
        args.put("realname", realName);
        args.put("card_no", bankCardNum);

        Map<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.token);
        // On status "success" the server's descr text is shown and the screen closes; any other
        // status shows a fixed failure message and keeps the form open for another try.
        request("https://www.lendsite.example/member/zjcgkh", args, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if ("success".equals(jsonObject.getString("status"))) {
                    showMessage(jsonObject.getString("descr"));
                    finish();
                } else {
                    showMessage("开户失败");
                }
            }
        });
    }

    /**
     * 加载银行卡信息
     */
    private void loadBankInfo() {
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.token);
        // Same path as the submit call, but with no body arguments and a terminalType query.
        request("https://www.lendsite.example/member/zjcgkh?terminalType=4", null, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // On success, descr is an object whose mobile value fills the phone field;
                // otherwise descr is shown as a message.
                if ("success".equals(jsonObject.getString("status"))) {
                    JSONObject bankObject = jsonObject.getJSONObject("descr");
                    phoneEdit.setText(bankObject.getString("mobile"));
                } else {
                    showMessage(jsonObject.getString("descr"));
                }
            }
        });
    }
}
