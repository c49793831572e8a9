/*
 * Logs a user in with phone number and password, adding an image captcha when codeRequired is 1.
 * The overridden hooks set the layout, prefill the phone field and add the password show/hide
 * toggle, then wire the register, login, forgot-password and back buttons to onClick. For the
 * login button, onClick validates the input, fills the phone, password and verifyCode fields, and
 * calls login, whose response goes to LoginCallback. handleTokenLogin stores the returned token
 * globally, then signs a follow-up check whose result goes to LoginDataCallback together with the
 * original response. showCodeImage reveals the captcha row and loads a fresh image.
 */
package com.taldeza.manage.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.myacount.SetLoginPwdSecondActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.EditTextWithDelete;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseSwipeActivity implements
		View.OnClickListener {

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

    	/*验证码*/
	private String verifyCode;
	/* 手机号 */
	private String phone;
	/* 密码 */
	private String password;
	/* 是否需要验证码 */
	int codeRequired = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_login_layout;
	}

	@Override
	protected void initViews() {
		initInputViews();
	}

	@Override
	protected void initData() {

		findViewById(R.id.rl_regist).setOnClickListener(this);
		findViewById(R.id.rl_login).setOnClickListener(this);
		findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
		findViewById(R.id.login_back).setOnClickListener(this);

	}

	private void initInputViews() {
		// Prefills the last saved "mobile" from loginPrefs, or leaves the field empty when nothing
		// is stored.
		etUserName.setText(loginPrefs.getString("mobile", ""));
		// 密码输入部分
		etPassword.setDrawableRight(
				ContextCompat.getDrawable(activity, R.drawable.password_showhide_drawable));
		etPassword.setDrawableRightClickListener(
				new PasswordToggleListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back:
			finish();
			break;
		case R.id.rl_regist:
			ActivityUtils.startActivity(this, RegisterActivity.class);
			break;
		case R.id.rl_login: {
			phone = etUserName.getText().toString();
			password = etPassword.getText().toString();
			verifyCode = code_edt.getText().toString();
			// The checks run in order and stop at the first failure with a toast: blank phone,
			// length other than 11 characters, blank password, then a missing captcha when one is
			// required. The length counts raw characters, so "1381234567" (10) or " 13812345678"
			// (12) is rejected.
			if (StringUtils.isBlank(phone)) {
				showToast(getResources().getString(R.string.cp_sujestion_hint_phone));
				return;
			} else if (phone.length() != 11) {
				showToast("手机格式不正确");
				return;
			} else if (StringUtils.isBlank(password)) {
				showToast(getResources().getString(R.string.no_pwd));
				return;
			} else {
				if (codeRequired == 1) {
					// isEmpty is used here rather than isBlank, so a captcha made only of spaces
					// passes this check.
					if (StringUtils.isEmpty(verifyCode)) {
						showToast(getResources().getString(R.string.no_code));
						return;
					}
					login(verifyCode);
				} else {
					// Without a captcha, login receives an empty string, which its own check then
					// leaves out of the request.
					login("");
				}
			}

			break;
		}
		case R.id.tv_forget_pwd:
			ActivityUtils.startActivityWithKey(this, SetLoginPwdSecondActivity.class, "forget");
			break;
		default:
			break;
		}
	}

	// 登录，需要验证码时附带验证码
	public void login(String code) {
		// The body holds mobile, password, a fixed app name and the configured terminal type. code
		// is added only when codeRequired is 1 and the argument is non-empty.
		Map<String, String> params = new WeakHashMap<>();
		params.put("mobile", phone);
		params.put("password", password);
		params.put("app_name", "p2plicai");
		params.put("terminal_type", AppConfig.terminalType);

		if (codeRequired == 1 && StringUtils.isNotEmpty(code)) {
			params.put("code", code);
		}
		requestPost("https://www.taldeza.com/member.php?mod=applicai&action=applicailogin", params,
				null, true, true, new LoginCallback(this));
	}


	// 显示验证码
	public void showCodeImage() {
		login_code_line.setVisibility(View.VISIBLE);
		login_code_lyt.setVisibility(View.VISIBLE);
		// The millisecond timestamp gives each request a distinct URL, so a cached image is not
		// reused. The phone number is read from the input at the moment of the call, not from the
		// phone field.
		String url = "http://www.taldeza.com/member.php?mod=applicai&action=vcode" + "&_t=" + System.currentTimeMillis() + "&mobile=" + etUserName.getText().toString();
		httpClient.displayImage(url, code_img);
		// Each call sets a new CaptchaClickListener on the image, built around this activity.
		code_img.setOnClickListener(new CaptchaClickListener(this));
	}

	// 处理登录返回数据
	void handleTokenLogin(JSONObject oj) {

		// The token is stored in AppConfig.tokenLogin before the headers are built, and other
		// screens read it from there.
		AppConfig.tokenLogin = oj.getString("token");

		Map<String,String> heads = new WeakHashMap<>();
		Map<String, String> paras = new WeakHashMap<>();
		paras.put("app_name", "p2plicai");
		paras.put("terminal_type", AppConfig.terminalType);
		// The "token" header is the AppUtils.buildSignature result over the same two parameters
		// that are posted as the body.
		heads.put("token", AppUtils.buildSignature(paras));
		heads.put("tokenlogin", AppConfig.tokenLogin);

		// LoginDataCallback gets the original login JSON as well, so it can use both responses.
		requestPost("https://api.touyouquan.com/P2plicai/checkkh?terminalType=4", paras,heads, false,
				false, new LoginDataCallback(this, oj));
	}

	// 账号绑定结果
	public void bindAccount() {

		// AppConfig.mobile is passed both as the plain parameter map and through
		// AppUtils.buildRequestParams; the result goes to ThirdBindCallback.
		Map<String, String> params = new HashMap<>();
		params.put("mobile", AppConfig.mobile);
		requestGet("http://www.taldeza.com/member.php?mod=login_ty&action=bindingProcess",
				params, AppUtils.buildRequestParams(params), false, false, new ThirdBindCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 1 with result code 1004 also closes this screen; every result still
		// reaches the base class.
		if (requestCode == 1 && resultCode == 1004) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
