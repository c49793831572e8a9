/*
 * Binds the logged-in user's mobile number to an account on the lending portal. initViews inflates
 * the layout, injects the annotated views with ButterKnife, and shows AppConfig.mobile, or
 * finishes when that value is empty. On submit, a non-empty password is posted together with the
 * stored mobile to the bind endpoint, and the response goes to BindAccountCallback. The
 * forgot-password link opens the portal's password-recovery page in ActivityInfoWebActivity.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.IntentUtils;

import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class BindWdtyUserActivity extends BaseSwipeActivity implements View.OnClickListener {


    private String mobile;
    private String password;
    @Bind(R.id.toolbar_back)
    TextView toolbarBack;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;
    @Bind(R.id.bind_phone)
    TextView bindPhone;
    @Bind(R.id.bind_p2ppwd)
    EditText bindP2ppwd;
    @Bind(R.id.bind_submit)
    TextView bindSubmit;
    @Bind(R.id.bind_forget_pwd)
    TextView bindForgetPwd;
    @Bind(R.id.ToolbarView)
    View mToolbarView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindp2puser);
        // Binding must follow setContentView and precede the next lines, which use the injected
        // toolbar and text fields.
        ButterKnife.bind(this);
        mToolbarView.setVisibility(View.VISIBLE);
        toolbarText.setText("绑定");
        mobile = AppConfig.mobile;

        // finish() only schedules the close, so the rest of initViews still runs and sets the text
        // to the empty or null mobile.
        if(StringUtils.isEmpty(mobile))finish();

        bindPhone.setText(mobile);
    }

    @Override
    protected void bindListeners() {
        toolbarBack.setOnClickListener(this);
        bindSubmit.setOnClickListener(this);
        bindForgetPwd.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bind_submit:
                password = bindP2ppwd.getText().toString();
                // Only emptiness is checked; any non-empty password is sent.
                if (StringUtils.isEmpty(password)) {
                    showToast(getResources().getString(R.string.no_pwd));
                } else {
                    bindWdtyAccount();
                }
                break;
            case R.id.bind_forget_pwd:
                String url = "https://www.lending-portal.example/member.php?mod=getpwd";
                IntentUtils.startWebActivity(context, ActivityInfoWebActivity.class, url, "");
                break;
        }
    }


    private void bindWdtyAccount() {
        String url = "https://www.lending-portal.example/member.php?mod=applicai&action=applicaibind&terminalType=4";
        WeakHashMap<String, String> formParams = new WeakHashMap<>();
        // The mobile comes from AppConfig as read in initViews, not from the displayed text field.
        formParams.put("mobile", mobile);
        formParams.put("password", password);

        // A null header map is passed, so this request carries no token or tokenlogin header.
        postRequest(url, formParams, null, true, true, new BindAccountCallback(this));

    }

}
