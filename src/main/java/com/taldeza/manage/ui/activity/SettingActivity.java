/*
 * Settings screen for a logged-in user: gesture lock, login and trade passwords, bank card bind
 * and unbind, auto-bid and auto-credit signing, sharing, hotline and online support, and logout.
 * initViews sets the layout, looks up the views and registers the user with UdeskSDKManager.
 * initListeners wires every row to onClick and creates lockHelper. onResume then refreshes the
 * lock state and starts the status requests through apiRequest. onClick branches on login state
 * and AppConfig.electronicAccount, then on fields such as bankCardNo, marketPwdStatus and balance,
 * and on the auth status labels.
 */
package com.taldeza.manage.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.GestureLockHelper;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.ProtectionStatsUtils;
import com.taldeza.manage.utils.ProtectionTextUtils;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.ToggleButton;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class SettingActivity extends BaseSwipeActivity implements View.OnClickListener {
	private RelativeLayout aboutLayout,
			updCsbPswLayout, exitLayout,  bankBindLayout;
	RelativeLayout updTraPswLayout;


	private RelativeLayout updPswLayout, shareLayout,callPhoneLayout,feedbackLayout;
	private TextView csbHintView;
	private ToggleButton csbToggle;

	RelativeLayout authLayout, creditAuthLayout;

	TextView authStatusView;
	TextView creditAuthStatusView;
	TextView updTraPswTextView;
	private final int defaultCode = 0;



	/**
	 * Read from the "key" intent extra in initViews; an empty value makes the bank row call
	 * requestLucre instead of handleBindBank, and handleBindBank allows unbinding only when it
	 * equals "0.00" exactly.
	 */
	String balance;


	String shareTitle = "P2P理财";
	String shareUrl = "https://www.portal.example/Notifybackmobile/terminal_download_p2plicai";
	String shareContent = "来这里，一网打尽P2P理财稳定安全高收益。";
	/**
	 * Set by requestGestureLock to the pwd argument before the gesture-lock request is sent.
	 */
	String pendingPwd;

	GestureLockHelper lockHelper;
	/**
	 * Compared only with "0": "0" routes to SetMarketPwdActivity, and any other value, null
	 * included, counts as a trade password already set.
	 */
	String marketPwdStatus;
	String bankCardNo;
	String bindExtraOne;
	String bindExtraTwo;
	/**
	 * Passed to requestPermissions by callService; onRequestPermissionsResult checks only
	 * grantResults[0], the CALL_PHONE entry.
	 */
	final String[] permissions = {Manifest.permission.CALL_PHONE};
	private static final int CALL_PHONE_REQUEST = 1;
	/**
	 * Registers the user with UdeskSDKManager before any chat can be launched from onClick.
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		findViews();
		UdeskSDKManager.getInstance().initApiKey(activity, AppConfig.udeskDomain, AppConfig.udeskSecretKey);
		// When AppConfig.customerId is empty, a fresh random UUID is used, so each creation of
		// this screen registers a different support identity.
		String getCustomerID = AppConfig.customerId;
		if (StringUtils.isEmpty(getCustomerID)) {
			getCustomerID = UUID.randomUUID().toString();
		}
		UdeskSDKManager.getInstance().setUserInfo(activity, getCustomerID, buildUserInfo());
		balance = getIntent().getStringExtra("key");

	}

	/**
	 * Besides wiring listeners, this looks up exitLayout and creates lockHelper; onResume and
	 * refreshProtectionState both depend on these, so they must exist before the first resume.
	 */
	@Override
	protected void initListeners() {

		findViewById(R.id.more_user_more).setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		callPhoneLayout.setOnClickListener(this);
		findViewById(R.id.more_ol_kf).setOnClickListener(this);
		findViewById(R.id.ll_settings_back).setOnClickListener(this);
		csbToggle.setOnTouchListener(new ToggleTouchListener(this));
		// Looked up here rather than in findViews; onResume toggles its visibility, so the lookup
		// must happen before onResume runs.
		exitLayout = (RelativeLayout) findViewById(R.id.more_user_exit);
		updCsbPswLayout.setOnClickListener(this);
		updPswLayout.setOnClickListener(this);
		updTraPswLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		exitLayout.setOnClickListener(this);
		bankBindLayout.setOnClickListener(this);
		creditAuthLayout.setOnClickListener(this);
		authLayout.setOnClickListener(this);
		findViewById(R.id.rl_myaccount_query).setOnClickListener(this);
		lockHelper = new GestureLockHelper(this);
		// Sets the toggle and the csb password row from lockHelper.isOpen() and records the state
		// through ProtectionStatsUtils; unlike refreshProtectionState, the open branch leaves
		// csbHintView's visibility unchanged.
		if (!lockHelper.isOpen()) {
			csbToggle.setChecked(false);
			updCsbPswLayout.setVisibility(View.GONE);
			ProtectionStatsUtils.record(activity, ProtectionTextUtils.convert("protected"),
					ProtectionTextUtils.convert("no"));
			csbHintView.setVisibility(View.GONE);
		} else {
			csbToggle.setChecked(true);
			updCsbPswLayout.setVisibility(View.VISIBLE);
			ProtectionStatsUtils.record(activity, ProtectionTextUtils.convert("protected"),
					ProtectionTextUtils.convert("yes"));
		}
	}

	// 用户自定义信息结构
	private Map<String, String> buildUserInfo() {
		// Profile passed to UdeskSDKManager.setUserInfo, built from the current AppConfig login
		// values at the moment initViews runs.
		Map<String, String> info = new HashMap<>();
		info.put("sdk_token", AppConfig.loginToken);
		info.put("nick_name", AppConfig.nickName);
		info.put("cellphone", AppConfig.cellphone);
		info.put("description", "P2P理财客户端 " + "用户id"+AppConfig.userId);
		return info;
	}

	/**
	 * Looks up every row except exitLayout; the two auth rows are disabled here, so taps on them
	 * do not reach onClick until something enables them again.
	 */
	private void findViews() {
		updTraPswLayout =  (RelativeLayout) findViewById(R.id.more_user_updTraPsw);
		updTraPswTextView = (TextView) findViewById(R.id.more_user_updTraPsw_tv);
		aboutLayout = (RelativeLayout) findViewById(R.id.more_user_about);
		updCsbPswLayout = (RelativeLayout) findViewById(R.id.more_user_updcsbPsw);
		bankBindLayout = (RelativeLayout) findViewById(R.id.bank_bind);
		csbToggle = (ToggleButton) findViewById(R.id.csb_button);
		updPswLayout = (RelativeLayout) findViewById(R.id.more_user_updPsw);
		csbHintView = (TextView) findViewById(R.id.csw_lview);
		shareLayout = (RelativeLayout) findViewById(R.id.about_share);
		feedbackLayout = (RelativeLayout) findViewById(R.id.about_feedback);
		callPhoneLayout = (RelativeLayout) findViewById(R.id.about_call_phone);
		authLayout = (RelativeLayout) findViewById(R.id.more_user_author);
		creditAuthLayout = (RelativeLayout) findView(R.id.more_user_CreditInvestAuth);
		authLayout.setEnabled(false);
		creditAuthLayout.setEnabled(false);
		authStatusView = (TextView) findViewById(R.id.more_user_author_tx);
		creditAuthStatusView = (TextView) findView(R.id.more_user_CreditInvestAuth_tx);
	}

	/**
	 * Work is done before super.onResume(). With an empty loginToken the logout row is hidden and
	 * nothing is requested. With a login but no electronicAccount, both auth labels are reset to
	 * "未签约" without any request.
	 */
	@Override
	public void onResume() {
		if (AppConfig.loginToken.equals("")) {
			exitLayout.setVisibility(View.GONE);
		} else {
			refreshProtectionState();
			exitLayout.setVisibility(View.VISIBLE);
			// Four independent requests: both auto-sign statuses (type 1 for credit, type 2 for
			// bid), the trade-password status and member info, each handled by its own callback.
			if (!StringUtils.isEmpty(AppConfig.electronicAccount)) {
//				更新签约状态
				requestAutoSign(1);
				requestAutoSign(2);
				requestPinStatus();
				requestMemberInfo();
			} else {
				authStatusView.setText("未签约");
				creditAuthStatusView.setText("未签约");
			}
		}
		super.onResume();
	}

	/**
	 * Mirrors lockHelper.isOpen() into the toggle, the csb password row and the hint, and records
	 * "yes" through ProtectionStatsUtils only when the lock is open.
	 */
	public void refreshProtectionState() {
		if (lockHelper.isOpen()) {
			csbToggle.setChecked(true);
			updCsbPswLayout.setVisibility(View.VISIBLE);
			ProtectionStatsUtils.record(activity, ProtectionTextUtils.convert("protected"),
					ProtectionTextUtils.convert("yes"));
			csbHintView.setVisibility(View.VISIBLE);

		} else {
			csbToggle.setChecked(false);
			csbHintView.setVisibility(View.GONE);
			updCsbPswLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// Most account rows check in the same order: an empty loginToken shows the no_login toast,
		// an empty electronicAccount shows the open-bank tip dialog, and only then does the action
		// run.
		switch (view.getId()) {
			case R.id.ll_settings_back:
				this.finish();
				break;
			// The "1" is stored in pendingPwd once the login password is confirmed in the dialog.
			case R.id.more_user_updcsbPsw:
				showMarketPwdDialog("1");
				break;
			case R.id.rl_myaccount_query://账户信息
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else if (StringUtils.isEmpty(AppConfig.electronicAccount)) {
					ActivityStack.getInstance().showTipDialog(activity, "提示", getResources().getString(R.string.open_bank_text));
				} else {
					IntentUtils.startActivity(activity, PersonInfoActivity.class);
				}
					break;
			// Example: with balance empty, a tap calls requestLucre; with balance "0.00" and a
			// card number present, it goes straight to the unbind dialog.
			case R.id.bank_bind: //绑定银行卡
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else if (StringUtils.isEmpty(AppConfig.electronicAccount)) {
					ActivityStack.getInstance().showTipDialog(activity, "提示", getResources().getString(R.string.open_bank_text));
				} else if (clickEnabled) {


					// Nothing happens here unless clickEnabled is true.
					if (TextUtils.isEmpty(balance)) {
						requestLucre();
					} else {
						handleBindBank();
					}
				}
				break;
			case R.id.more_user_updPsw:
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else {
					 IntentUtils.startActivity(this, SetLoginPwdFirstActivity.class);
				}
				break;
			// With no bank card, a jump dialog leads to BindBankActivity first. With a card,
			// marketPwdStatus "0" opens SetMarketPwdActivity, and any other value opens
			// SetMarketPwdTwoActivity with "market".
			case R.id.more_user_updTraPsw: //交易密码
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else if (StringUtils.isEmpty(AppConfig.electronicAccount)) {
					ActivityStack.getInstance().showTipDialog(activity, "提示", getResources().getString(R.string.open_bank_text));
				} else if (clickEnabled) {
					if (StringUtils.isEmpty(bankCardNo)) {
						ActivityStack.getInstance().showJumpDialog(activity, getResources().getString(R.string.bind_bank_number), BindBankActivity.class);
					} else{//进行密码设置
						if ("0".equals(marketPwdStatus)) {
							IntentUtils.startActivity(this, SetMarketPwdActivity.class);
						} else {
							IntentUtils.startActivity(this, SetMarketPwdTwoActivity.class, "market");
						}
					}
				}
				break;
			case R.id.more_user_author: //	自动投标签约
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else if (StringUtils.isEmpty(AppConfig.electronicAccount)) {
					ActivityStack.getInstance().showTipDialog(activity, "提示", getResources().getString(R.string.open_bank_text));
				} else {
					// The label text set elsewhere is the only signed-state check: "已签约" opens the
					// agreement web page, and anything else opens AutoBidSignActivity with 2 for
					// bidding.
					if ("0".equals(marketPwdStatus)) {
						ActivityStack.getInstance().showJumpDialog(activity, getResources().getString(R.string.set_market_psw), SetMarketPwdActivity.class);
					} else {
						if ("已签约".equals(authStatusView.getText().toString())) {
							IntentUtils.startWebActivity(activity, ActivityInfoWebActivity.class, "https://www.portal.example/member/licenseAgreement?terminalType=4","");
						} else {
							IntentUtils.startActivity(activity, AutoBidSignActivity.class, 2);
						}
					}
				}
				break;
			case R.id.more_user_CreditInvestAuth: // 自动债权签约
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else if (StringUtils.isEmpty(AppConfig.electronicAccount)) {
					ActivityStack.getInstance().showTipDialog(activity, "提示", getResources().getString(R.string.open_bank_text));
				} else {
					// Same flow as the auto-bid row, but checks creditAuthStatusView and passes 1,
					// the same number requestAutoSign uses for the credit type.
					if ("0".equals(marketPwdStatus)) {
						ActivityStack.getInstance().showJumpDialog(activity, getResources().getString(R.string.set_market_psw), SetMarketPwdActivity.class);
					} else {
						if ("已签约".equals(creditAuthStatusView.getText().toString())) {
							IntentUtils.startWebActivity(activity, ActivityInfoWebActivity.class, "https://www.portal.example/member/delegationominis?terminalType=4","");
						} else {
							IntentUtils.startActivity(activity, AutoBidSignActivity.class, 1);
						}
					}
				}
				break;
			case R.id.more_user_about:
				IntentUtils.startActivity(this, AboutBriefActivity.class);
				break;
				case R.id.about_share:
					// Sharing is blocked only by the connectivity check; login state is not
					// required.
					if (!NetworkUtils.isConnected(context)) {
						showToast(getResources().getString(R.string.networkerror));
					} else {
						share(shareTitle, shareUrl, shareContent);
					}
					break;
			case R.id.about_feedback://意见反馈
				IntentUtils.startActivity(activity, FeddBackActivity.class);
				break;
			case R.id.more_ol_kf://在线客服
				if (AppConfig.loginToken.equals("")) {
					showToast(getResources().getString(R.string.no_login));
				} else {
					UdeskSDKManager.getInstance().toLanuchChatAcitvity(activity);//进入聊天
					overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
				}
				break;
			case R.id.about_call_phone://热线电话
				callService();
				break;

			case R.id.more_user_more:
				IntentUtils.startActivity(this, DowListActivity.class);
				break;
			// The exit dialog receives exitLayout, the row onResume hides when no one is logged
			// in.
			case R.id.more_user_exit:
				ActivityStack.getInstance().showExitDialog(activity, exitLayout);
				break;
		}
	}

	/**
	 * The Udesk database is released after the base class has finished its own teardown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 释放掉数据库
		UdeskSDKManager.getInstance().releaseDB();
	}

	/**
	 * 拨打客服
	 */
	private void callService() {
		// The outer catch covers building and showing the confirm dialog; the inner catch covers
		// starting the call, and both show the same toast.
		try {
			new SweetAlertDialog(this)
					.setTitleText("提示")
					.setContentText("确定拨打客服电话:"+"400-123-4567"+"\n(服务时间:周"+"一"+"到周"+"日"+" "+"9:00-21:00)")
                            .setCancelText("取消").setConfirmText("确定")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
									// On API 23 and above, without CALL_PHONE this only requests
									// the permission and returns. The call is retried through
									// onRequestPermissionsResult, which reopens this confirm
									// dialog.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
											&& SettingActivity.this.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
										SettingActivity.this.requestPermissions(permissions, CALL_PHONE_REQUEST);
										return;
									}
									Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-123-4567"));
									try {
                                        SettingActivity.this.startActivity(dialIntent);
									} catch (Exception e) {
										e.printStackTrace();
										showToast("无拨打电话权限");
									}
								}
                            }).show();
		} catch (Exception e) {
			e.printStackTrace();
			showToast("无拨打电话权限");
		}

	}




	/**
	 * Only a grant for CALL_PHONE_REQUEST leads anywhere, by calling callService again; a denial
	 * or an empty result does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == CALL_PHONE_REQUEST && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			callService();
		}
	}

	/**
	 * 输入登录密码的对话框
	 *
	 * @param pwd
	 */
	public void showMarketPwdDialog(final String pwd) {
		// The dialog is closed before the request starts, and the text typed into dialog_MarketPas
		// is sent as the login password.
		try {
			View view = getLayoutInflater().inflate(R.layout.dialog_marketview, null);
			final EditText marketPwd = (EditText) view.findViewById(R.id.dialog_MarketPas);
			new SweetAlertDialog(SettingActivity.this).setContentText("请输入登录密码").setCancelText("取消")
					.setConfirmText("确定")
					.showCancelButton(true)
					.setView(view)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							sweetAlertDialog.cancel();
						}
					})
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							sweetAlertDialog.cancel();
							requestGestureLock(pwd, marketPwd.getText().toString());
						}
					}).show();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 开通手势密码
	 *
	 * @param pwd
	 * @param loginPwd
	 */
	private void requestGestureLock(String pwd, final String loginPwd) {
		// The login password goes in a header keyed by AppConfig.passwordKey, while only the token
		// goes in the parameters; GestureLockCallback handles the reply.
		pendingPwd = pwd;
		HashMap<String, String> sParams = new HashMap<>();
		sParams.put("token", AppConfig.loginToken);
		HashMap<String, String> sHeader = new HashMap<>();
		sHeader.put(AppConfig.passwordKey, loginPwd);
		request("https://www.portal.example/Certificationnewmobile/gestures_lock", sHeader,
				sParams, true, true, new GestureLockCallback(this));
	}

	/**
	 * 签约状态 TYPE ： 1-自动债权签约  其它-自动投标签约
	 */
	public void requestAutoSign(final int type) {
		// Only the URL depends on type: 1 selects the auto-credit endpoint, and any other value
		// selects auto-bid. Both send "type" = "1" and the signed electronic account, and
		// AutoSignCallback receives the type to tell the replies apart.
		String url;
		if (type == 1) {//自动债权签约
			url = "https://api.portal.example/P2plicai/autoCreditInves?terminalType=4";
		} else {
			url = "https://api.portal.example/P2plicai/autoBidSign";
		}
		WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
		weakHashMap.put("electronic_account", AppConfig.electronicAccount);
		weakHashMap.put("type", "1");

		WeakHashMap<String, String> headers = new WeakHashMap<>();
		// The "token" header is the SignUtils signature of the body parameters, so it must be
		// computed after every parameter is in the map.
		headers.put("token", SignUtils.sign(weakHashMap));
		headers.put("tokenlogin", AppConfig.loginToken);
		apiRequest(url, weakHashMap, headers,
				false, true, new AutoSignCallback(this, type));
	}

	/**
	 * 获取会员信息
	 */
	final void requestMemberInfo() {
		// Sends only the login token header and the terminal type, with no signature; the reply
		// goes to MemberInfoCallback.
		HashMap<String, String> headerMap = new HashMap<>();
		headerMap.put("tokenlogin", AppConfig.loginToken);

		Map<String, String> params = new HashMap<>();
		params.put("terminal_type", AppConfig.terminalType);

		apiRequest("https://api.portal.example/member/info?terminalType=4", params, headerMap, false,
				true, new MemberInfoCallback(this));
	}


	/**
	 * 处理用户银行卡 绑定/解绑
	 */
	final void handleBindBank() {
		// With no card, this opens BindBankActivity with the two bind extras. With a card and an
		// empty balance it does nothing; otherwise it unbinds only at "0.00" and shows a toast for
		// any other balance.
		if (StringUtils.isEmpty(bankCardNo)) {
			IntentUtils.startActivity(activity, BindBankActivity.class, bindExtraOne, bindExtraTwo);
		} else if (!StringUtils.isEmpty(balance)) {
			if (balance.equals("0.00")) {
				showUnbindDialog(bankCardNo);
			} else {
				showToast("您的的账户总资产不为零，请提现后再解绑。");
			}
		}
	}

	/**
	 * 解绑银行卡确认
	 *
	 * @param bankNo
	 */
	private void showUnbindDialog(String bankNo) {
		try {
			// Keeps the first 3 characters and everything from index 12 on; for example,
			// "1234567890123456" becomes "123******3456". A number shorter than 12 characters
			// makes substring throw, the catch logs it, and no dialog appears.
			final String item = bankNo.substring(0, 3) + "******" + bankNo.substring(12);
			new SweetAlertDialog(activity)
					.setTitleText("解绑银行卡")
					.setContentText("银行卡号：" + item)
					.setConfirmText("确定")
					.setCancelText("取消")
					.showCancelButton(true)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							sweetAlertDialog.cancel();
						}
					}).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					unbindCard();
				}
			}).show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 解绑银行卡
	 */
	final void unbindCard() {
		// Signs the account and card number into the "token" header as the other signed requests
		// do, and hands the reply to UnbindCardCallback.
		Map<String, String> params = new HashMap<>();
		params.put("electronic_account", AppConfig.electronicAccount);
		params.put("card_no", bankCardNo);

		Map<String, String> headers = new HashMap<>();
		headers.put("token", SignUtils.sign(params));
		headers.put("tokenlogin", AppConfig.loginToken);

		apiRequest("https://api.portal.example/P2plicai/unbindCard", params, headers, true, true, new UnbindCardCallback(this));
	}

	/**
	 * 是否存在交易密码
	 */
	private void requestPinStatus() {
		// Asks whether a trade password exists for the electronic account; PinStatusCallback
		// handles the reply.
		Map<String, String> params = new HashMap<>();
		params.put("app_name", AppConfig.appName);
		params.put("electronic_account", AppConfig.electronicAccount);
		params.put("terminal_type", AppConfig.terminalType);
		Map<String, String> headers = new HashMap<>();
		headers.put("token", SignUtils.sign(params));
		headers.put("tokenlogin", AppConfig.loginToken);
		apiRequest("https://api.portal.example/P2plicai/isPIN?terminalType=4", params, headers,
				false, true, new PinStatusCallback(this));
	}

	/**
	 * 获取账户资金信息
	 */
	private void requestLucre() {
		// Only called from the bank row when balance is empty; LucreCallback handles the fund
		// information reply.
		Map<String, String> params = new HashMap<>();
		params.put("app_name", AppConfig.appName);
		params.put("electronic_account", AppConfig.electronicAccount);
		params.put("terminal_type", AppConfig.terminalType);
		Map<String, String> headers = new HashMap<>();
		headers.put("token", SignUtils.sign(params));
		headers.put("tokenlogin", AppConfig.loginToken);
		apiRequest("https://api.portal.example/P2plicai/getLucre?terminalType=4", params, headers,
				true, true, new LucreCallback(this));
	}
}
