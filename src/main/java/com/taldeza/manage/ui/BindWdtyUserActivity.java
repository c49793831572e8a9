/*
 * Lets a user enter a password to bind the account for the mobile number stored in AppConfig. The
 * mobile number and password are posted to the bind endpoint, and BindResultCallback handles the
 * reply. The screen closes when no mobile number is stored, and the forgot-password link opens the
 * recovery page in ActivityInfoWebActivity.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * @desc 绑定用户
 */
public class BindWdtyUserActivity extends BaseSwipeActivity implements View.OnClickListener {
    @Bind(R.id.title_bar)
    TitleBar mTitle;
    @Bind(R.id.bind_phone)
    TextView bindPhone;
    @Bind(R.id.bind_p2ppwd)
    EditText bindP2ppwd;
    @Bind(R.id.bind_submit)
    TextView bindSubmit;
    @Bind(R.id.bind_forget_pwd)
    TextView bindForgetPwd;
    private String mobile, password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindp2puser;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("绑定");
        mobile = AppConfig.mobile;
        // finish() does not return early here, so the empty number is still set on bindPhone
        // before the activity closes.
        if (StringUtils.isEmpty(mobile)) finish();
        bindPhone.setText(mobile);
    }

    @Override
    protected void initData() {
        bindSubmit.setOnClickListener(this);
        bindForgetPwd.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_submit:
                password = bindP2ppwd.getText().toString();
                // An empty password only shows a toast, and no request is sent.
                if (StringUtils.isEmpty(password)) {
                    showToast(getResources().getString(R.string.no_pwd));
                } else {
                    bindAccount();
                }
                break;
                case R.id.bind_forget_pwd:
                ActivityUtils.startWebActivity(activity,ActivityInfoWebActivity.class,"http://www.lendinghub.example/member.php?mod=getpwd","");
                break;
        }
    }
    private void bindAccount() {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        requestPost("https://www.lendinghub.example/member.php?mod=applicai&action=applicaibind&terminalType=4", params, null, true, true, new BindResultCallback(this));

    }
}
