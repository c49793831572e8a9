/*
 * One screen serves two modes, chosen by the "key" extra: "namebind" asks for a user name, and
 * "pwbind" asks for a password to link an existing account. initViews sets the labels, hint, input
 * type and forgot-link visibility for the mode. onClick sends the URL-encoded input, with the
 * stored mobile number, to the matching GET endpoint. Any other or missing key keeps the layout's
 * defaults, and then the submit button sends nothing.
 */
package com.taldeza.manage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class CompleInforActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolBar)
    com.taldeza.manage.utils.TitleBar mTitle;

    @Bind(R.id.tv_tip_content)
    TextView tv_tip_content;


    @Bind(R.id.tv_property_name)
    TextView tv_property_name;

    @Bind(R.id.et_content)
    EditText et_content;

    @Bind(R.id.tv_click)
    TextView tv_click;

    @Bind(R.id.tv_forget_click)
    TextView tv_forget_click;


    Bundle extras = null;
    String infoType;

    @Override
    public int getLayoutId() {
        // Sets result code 1004 while the layout id is fetched, so the caller receives that code
        // when this screen closes unless it is set again.
        setResult(1004);
        return R.layout.activity_comple_infor;
    }

    @Override
    protected void initViews() {
        extras = getIntent().getExtras();
        if (extras != null) {
            infoType = extras.getString("key");
        }
        if ("namebind".equals(infoType)) {
            tv_tip_content.setText("为了获得更多服务，请您完善您的用户名");
            mTitle.setTitle("完善信息");
            tv_property_name.setText("用户名");
            et_content.setHint("请设置3-15位字符");
            tv_forget_click.setVisibility(View.GONE);
        } else if ("pwbind".equals(infoType)) {
            tv_tip_content.setText("已是云帆老用户，请输入密码进行绑定");
            tv_click.setText("绑定");
            tv_property_name.setText("密 码");
            et_content.setHint("请设置6-20位字符");
            et_content.setInputType(129);
            tv_forget_click.setVisibility(View.VISIBLE);
            mTitle.setTitle("提示信息");
        }
    }

    @Override
    protected void initData() {

        tv_click.setOnClickListener(this);
        tv_forget_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped by AppUtils.isFastDoubleClick.
        if (!AppUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.tv_click:
                    try {
                        // Any exception from encoding or sending is logged, and the tap ends with
                        // nothing more done.
                        String userinfo = AppUtils.urlEncode(et_content.getEditableText().toString());
                        if ("namebind".equals(infoType)) {
                            bindUsername(userinfo);
                        } else if ("pwbind".equals(infoType)) {
                            bindPassword(userinfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.tv_forget_click:
                    ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class,"https://www.lendinghub.example/member.php?mod=getpwd", "找回密码");
                    break;
            }
        }
    }

    /**
     * Sends the encoded name with the stored mobile number. The map is passed both directly and
     * through AppUtils.buildRequestParams, and CompleteInfoCallback handles the result.
     */
    public void bindUsername(String username) {
        Map<String, String> maps = new HashMap<>();
        maps.put("username", username);
        maps.put("mobile", AppConfig.mobile);
        requestGet("http://www.lendinghub.example/member.php?mod=login_ty&action=create_binding", maps, AppUtils.buildRequestParams(maps), false, false, new CompleteInfoCallback(this));
    }

    /**
     * Uses the same request shape as bindUsername, but with the password field, a different
     * endpoint and CompleInforCallback for the reply.
     */
    public void bindPassword(String pwd) {
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", AppConfig.mobile);
        maps.put("password", pwd);
        requestGet("https://www.lendinghub.example/member.php?mod=login_ty&action=binding", maps, AppUtils.buildRequestParams(maps), false, false, new CompleInforCallback(this));

    }
}
