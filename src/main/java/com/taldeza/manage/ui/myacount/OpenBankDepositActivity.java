/*
 * Collects a name, ID card number, phone number and debit card number to open a bank deposit
 * account. It checks the values on the device, then posts them with the login token sent as a
 * header. When the views are set up, it also posts a request carrying only the token header, and
 * that result goes to DepositInfoCallback. Form views are looked up by id in initViews and click
 * listeners are attached in initData. onClick either validates and submits the form or opens the
 * agreement page in a web screen. Both callbacks receive the activity.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.PhoneUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 开通银行存管
 */
public class OpenBankDepositActivity extends BaseSwipeActivity implements View.OnClickListener {
    @Bind(R.id.title_bar)
    TitleBar mTitle;
    EditText nameEdit;
    EditText idCardEdit;
    private EditText phoneEdit;
    private EditText bankCardEdit;
    private TextView agreementText;
    private TextView confirmText;
    private RelativeLayout agreeLayout;
    private CheckBox agreeCheckBox;

    String realName;
    String idCardNo;
    String phoneNo;
    String bankCardNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_bankdeposit;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("开通银行存管");
        nameEdit = (EditText) findViewById(R.id.bank_ed_name);
        idCardEdit = (EditText) findViewById(R.id.bank_ed_num);
        phoneEdit = (EditText) findViewById(R.id.bank_ed_phone);
        bankCardEdit = (EditText) findViewById(R.id.bank_ed_bank);
        agreementText = (TextView) findViewById(R.id.bank_agreement);
        confirmText = (TextView) findViewById(R.id.bank_re_true);
        agreeLayout = (RelativeLayout) findViewById(R.id.re_image_agree);
        agreeCheckBox = (CheckBox) findViewById(R.id.bank_agree_image);
        loadBankInfo();
    }

    @Override
    protected void initData() {
        agreementText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_re_true:
                // Each field's text is copied into the activity's fields before the checks run, so
                // submitBankInfo sends exactly the values that were validated.
                realName = nameEdit.getText().toString();
                idCardNo = idCardEdit.getText().toString();
                phoneNo = phoneEdit.getText().toString();
                bankCardNo = bankCardEdit.getText().toString();
                // Checks stop at the first failure and show a single toast, in this order:
                // agreement, name, ID card, phone, card. For example, with the box checked, a name
                // filled in and an invalid ID card, only the ID card message appears and the phone
                // is never checked.
                if (agreeCheckBox.isChecked()) {
                    // StringUtils.isEmpty is false for a string of spaces, so whitespace alone
                    // passes the name and card checks.
                    if (StringUtils.isEmpty(realName)) {
                        showToast("请输入真实姓名");
                    } else if (!PhoneUtils.isValidIdCard(idCardNo)) {
                        showToast("请输入格式正确的身份证号");
                    } else if (!PhoneUtils.isValidPhone(phoneNo)) {
                        showToast("请输入格式正确的手机号");
                    } else if (StringUtils.isEmpty(bankCardNo)) {
                        showToast("请输入借记卡");
                    } else {
                        submitBankInfo();
                    }
                } else {
                    showToast("请选择同意协议");
                }
                break;
            case R.id.bank_agreement:
                //银行存管开户协议
                ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class, "https://www.lending-site.example/member/zjcgagreement?terminalType=4", "");
                break;
        }
    }



    private void submitBankInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phoneNo);
        params.put("scureID", idCardNo);
        params.put("realname", realName);
        params.put("card_no", bankCardNo);
        // The token is sent as a tokenlogin header, while the four form values go as parameters
        // under the keys above.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        requestPost("https://www.lending-site.example/member/zjcgkh", params, headers, true, true, new OpenDepositCallback(this));
    }

    private void loadBankInfo() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // Passes null params, so this post sends only the tokenlogin header.
        requestPost("https://www.lending-site.example/member/zjcgkh", null, headers, true, true, new DepositInfoCallback(this));
    }
}
