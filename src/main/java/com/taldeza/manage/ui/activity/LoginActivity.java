/*
 * Logs a user in with phone and password, and adds an image captcha once one has been requested.
 * After login it checks the account before opening MainActivity. The login click validates the
 * fields and calls login, whose callback either shows a message or hands the msg object to
 * onLoginSuccess. onLoginSuccess stores the token in AppConfig and sends a second, signed request;
 * only code 1 from that request opens MainActivity and closes this screen. loadCaptcha sets
 * needCode to 1, shows the captcha row and loads a fresh image, so every later login must carry a
 * code.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.EditTextWithDelete;

import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseSwipeActivity implements View.OnClickListener {

    /**
     * Set by the login click and read by login when it builds the request, so login relies on a
     * click having filled it first; password works the same way.
     */
    String phone;
    @Bind(R.id.et_login_username)
    EditTextWithDelete etUserName;
    @Bind(R.id.et_login_pwd)
    EditTextWithDelete etPassword;
    @Bind(R.id.login_code_lyt)
    View login_code_lyt;
    @Bind(R.id.login_code_line)
    View login_code_line;
    @Bind(R.id.login_code_edt)
    EditText code_edt;
    @Bind(R.id.login_code_img)
    ImageView code_img;
    private String password;
    private String captcha;
    /**
     * Starts at 0 and only loadCaptcha sets it to 1. Nothing here resets it, so once a captcha
     * appears it stays required for this screen.
     */
    int needCode = 0;//是否需要输入验证码


    @Override
    protected void initData(Bundle saveInstance) {
        setContentView(R.layout.activity_login_layout);
        ButterKnife.bind(this);


        fillUsername();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_regist).setOnClickListener(this);
        findViewById(R.id.rl_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.login_back).setOnClickListener(this);
    }

    /**
     * 取出用户名填充输入框
     */
    private void fillUsername() {
        // Prefills the value stored under "mobile" in preferences, falling back to an empty field.
        etUserName.setText(preferences.getString("mobile", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.rl_regist:
                IntentUtils.startActivity(this, RegisterActivity.class);
                break;
            case R.id.rl_login:
                phone = etUserName.getText().toString();
                password = etPassword.getText().toString();
                captcha = code_edt.getText().toString();
                // isBlank rejects an empty or whitespace-only phone or password. The captcha check
                // further down uses isEmpty, so a captcha of only spaces passes.
                if (StringUtils.isBlank(phone)) {
                    showToast(getResources().getString(R.string.cp_sujestion_hint_phone));
                    break;
                }
                if (StringUtils.isBlank(password)) {
                    showToast(getResources().getString(R.string.no_pwd));
                    break;
                }
                /**
                 * 判断是否需要输入图片验证码
                 */
                if(needCode == 1){
                    if(StringUtils.isEmpty(captcha)){
                        showToast(getResources().getString(R.string.no_code));
                        break;
                    }
                    login(captcha);
                }else{
                    login("");
                }

                break;
            case R.id.tv_forget_pwd:
                IntentUtils.startActivity(this, SetLoginPwdFirstActivity.class, "forget");
                break;
        }
    }
    /**
     * 登陆请求
     */
    public void login(String code) {
        String url = "https://www.portal.example/member.php?mod=applicai&action=applicailogin";
        Map<String, String> params = new WeakHashMap<String, String>();
        params.put("mobile", phone);
        params.put("password", password);
        // The code is sent only when a captcha is required and was typed, so a call with "" never
        // adds it.
        if (needCode == 1 && StringUtils.isNotEmpty(code)) {
            params.put("code", code);
        }
        sendRequest(url, params, null, true, true, new HttpCallback() {
            @Override
            public void onResponseSuccess(JSONObject dataObject, String errorMsg) {
                // Code 0 shows the callback's errorMsg, and code 1 treats msg as the logged-in
                // account. Codes 31 and 20 show msg's own "msg" string, and any other code shows
                // that value through toString.
                int resultCode = dataObject.getIntValue("code");
                JSONObject msg = dataObject.getJSONObject("msg");

                switch (resultCode) {
                    case 0:
                        showToast(errorMsg);
                        break;
                    case 1:
                        //成功登陆
                        onLoginSuccess(msg);
                        break;
                    case 31:
                    case 20:
                        showToast(msg.getString("msg"));
                        break;
                    default:
                        showToast(msg.get("msg").toString());
                        break;
                }
            }

            @Override
            public void onFailure(String title, Exception exception) {
                showToast(title);
            }

            @Override
            public void onTokenExpired() {
               // For this request the expired-token callback is taken as the sign that a captcha
               // is needed, so it shows one.
               loadCaptcha();
            }
        });
    }

    /**
     * 显示图片验证码
     */
    public void loadCaptcha(){
        // Set first so the next login click checks for a code and sends it.
        needCode = 1;
        login_code_line.setVisibility(View.VISIBLE);
        login_code_lyt.setVisibility(View.VISIBLE);
        // Appending the current time in milliseconds as _t makes each call request a distinct URL,
        // so a cached image is not reused.
        imageLoader.displayImage("https://www.portal.example/member.php?mod=applicai&action=vcode"+"&_t="+System.currentTimeMillis(), code_img);
        // Tapping the image loads a new one. Each call sets a fresh listener that replaces the
        // previous one.
        code_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });

    }

    /**
     * 登陆成功后逻辑
     */
    private void onLoginSuccess(JSONObject msg) {
        // The token is stored before the check request is sent, because that request's tokenlogin
        // header reads it from AppConfig.
        AppConfig.token = msg.getString("token");
        Map<String, String> checkMap = new WeakHashMap<String, String>();

        // qp serves both as the request parameters and as the input to SignUtils.sign, whose
        // result is sent as the token header.
        Map<String, String> qp = new WeakHashMap<String, String>();
        qp.put("app_name", "p2plicai");
        qp.put("terminal_type", AppConfig.terminalType);

        checkMap.put("token", SignUtils.sign(qp));
        checkMap.put("tokenlogin", AppConfig.token);
        sendRequest("https://api.service.example/P2plicai/checkkh?terminalType=4", qp, checkMap, false, false, new HttpCallback() {
            @Override
            public void onResponseSuccess(JSONObject dataObject, String errorMsg) {
                int resultCode = dataObject.getIntValue("code");

                switch (resultCode) {
                    case 1:
                        //跳转至主页
                        IntentUtils.startActivity(context, MainActivity.class);
                        // Finishing after MainActivity starts means back does not return to the
                        // login form.
                        finish();
                        break;
                    default:
                        showToast(errorMsg);
                        break;
                }
            }

            @Override
            public void onFailure(String title, Exception exception) {
                showToast(title);
                // On failure two toasts show: the callback's title first, then a fixed
                // login-failed message.
                Toast.makeText(context, "登陆失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTokenExpired() {

            }
        });
    }
}
