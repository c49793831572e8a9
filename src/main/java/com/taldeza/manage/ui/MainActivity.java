/*
 * Hosts the app's tabbed main screen and runs account checks each time it returns to the
 * foreground. initViews builds one tab per MainTab value, selects the first, prepares the
 * red-packet dialog, creates the update checker and requests storage permission. initData sets up
 * the lock-pattern helper and service, and registers the screen-on, network-change and
 * user-present receivers; onDestroy stops the service and unregisters all three. When a login
 * token exists, onResume starts several network checks, and their callbacks are built around this
 * activity. checkSignIn runs from checkAccountRegistration at most once per instance. onNewIntent
 * chooses a tab from the new intent's extras.
 */
package com.taldeza.manage.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.receiver.NetChangeReceiver;
import com.taldeza.manage.receiver.ScreenOnReceiver;
import com.taldeza.manage.service.LockPatternService;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.LockPatternHelper;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.views.BackPressHelper;
import com.taldeza.manage.views.MainTab;
import com.taldeza.manage.views.MyFragmentTabHost;
import com.taldeza.manage.views.addialog.AddDialog;
import com.taldeza.manage.views.updatefun.UpdateChecker;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

	@Bind(android.R.id.tabhost)
	public MyFragmentTabHost mTabHost;
	boolean tabsInitialized = true;

	// 红包弹窗
	AddDialog redPacketDialog;

	TextView alreadyPastView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initViews() {
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// 去掉分割线
		mTabHost.getTabWidget().setShowDividers(0);
		setupTabs();

		mTabHost.setCurrentTab(0);
		mTabHost.setOnTabChangedListener(this);
		// Index 3 is the fourth indicator, so MainTab must define at least four tabs for this call
		// to find a view.
		mTabHost.getTabWidget().getChildAt(3).setOnTouchListener(new MainTouchListener(this));
		backPressHelper = new BackPressHelper(this);
		// 红包弹窗
		View view = View.inflate(activity, R.layout.red_money_dialog, null);
		TextView redPastView = (TextView) view.findViewById(R.id.tv_red_past);
		alreadyPastView = (TextView) view.findViewById(R.id.tv_already_past);
		TextView redRemindView = (TextView) view.findViewById(R.id.tv_red_remind);
		// The dialog is built once here and kept in redPacketDialog; the sign and close listeners
		// are attached to views inside it.
		redPacketDialog = new AddDialog(activity, view).setWidthRatio(10.0).setHeightRatio(4.0).setOutsideCancelable(true);
		redPastView.setOnClickListener(new SignClickListener(this));
		redRemindView.setOnClickListener(new SignCloseClickListener(this));

		UpdateChecker.getInstance(this);

		try {
			// On API 16 and later the storage permissions go through RxPermissions and
			// PermissionCallback; below that, appContext.initAfterPermission runs directly. Any
			// exception in either path is swallowed, and then neither runs to completion.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				RxPermissions.getInstance(this)
						.request("android.permission.READ_EXTERNAL_STORAGE",
								"android.permission.WRITE_EXTERNAL_STORAGE")
						.subscribe(new PermissionCallback(this));
			}
			else {
				appContext.initAfterPermission();
			}
		} catch (Exception ex) {
		}
	}

	private BackPressHelper backPressHelper;

	@Override
	protected void initData() {
		// 手势解锁
		lockPatternHelper = new LockPatternHelper(this);
		serviceIntent = new Intent(this, LockPatternService.class);
		// 注册在前台时接收广播
		IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
		screenOnReceiver = new ScreenOnReceiver();
		registerReceiver(screenOnReceiver, filter);

		// 注册网络连接状态接收器
		IntentFilter filterNetChange = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		netChangeReceiver = new NetChangeReceiver();
		registerReceiver(netChangeReceiver, filterNetChange);
		// The "protected" preference stores a hashed "yes" or "no" under a hashed key to mirror
		// whether the lock is enabled. The lock service is then started or stopped to match.
		if (!lockPatternHelper.isLockEnabled()) {
			PreferenceUtils.putString(activity,
					Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("no"));
			stopService(serviceIntent);
		} else {
			PreferenceUtils.putString(activity,
					Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("yes"));
			startService(serviceIntent);
		}
		IntentFilter filter_user = new IntentFilter();
		filter_user.addAction(Intent.ACTION_USER_PRESENT);
		// userPresentReceiver is created together with the instance, so it is never null here.
		registerReceiver(userPresentReceiver, filter_user);
	}

	@Override
	protected void onResume() {
		// A non-empty tokenLogin means a user is logged in, and the push alias becomes that user's
		// mobile. Without a token, the alias is reset to an empty string.
		if (!TextUtils.isEmpty(AppConfig.tokenLogin)) {
			checkCertificationExpiry();//检查活体认证是否过期
			checkZjcgAccount();//检查存管开户以及绑卡情况
			JPushInterface.setAliasAndTags(activity, AppConfig.mobile, null, null);
			checkAccountRegistration();
			loadTouyouNotice();
		} else {
			JPushInterface.setAliasAndTags(activity, "", null, null);
		}

		super.onResume();
	}

	private void loadTouyouNotice() {
		Map<String, String> params = new HashMap<>();
		params.put("a", "a");

		requestPost("http://api.touyouquan.com/p2plicainotice/notice", params, AppUtils.buildRequestParams(params), false, false, new UserStatsCallback(this));
	}

	/**
	 * Posts the same single parameter as loadTouyouNotice to a different endpoint, with the result
	 * handled by NoticeCountCallback.
	 */
	final void loadTaldezaNotice() {
		Map<String, String> params = new HashMap<>();
		params.put("a", "a");

		requestPost("http://api.taldeza.com/notice/notice",
				params, AppUtils.buildRequestParams(params), false, false, new NoticeCountCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the lock service and unregisters the receivers that initData registered.
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered, so this relies on initData having run.
		stopService(serviceIntent);
		unregisterReceiver(screenOnReceiver);
		unregisterReceiver(netChangeReceiver);
		unregisterReceiver(userPresentReceiver);// 取消注册
		JPushInterface.onKillProcess(activity);// 杀死进程时调用
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the getIntent call below, and any later one, see the new extras instead
		// of the launch intent.
		setIntent(intent);
		try {
			Intent mintent = getIntent();
			if (mintent != null) {
				String launchId = mintent.getStringExtra(AppConfig.launchIdKey);
				// A launch id starting with "jpush_l" switches to the first tab and passes the id
				// to that tab's fragment, but only if it is a MainFragment.
				if (launchId != null && launchId.startsWith("jpush_l")) {
					mTabHost.setCurrentTab(0);
					if (getCurrentFragment() instanceof com.taldeza.manage.ui.main.MainFragment) {
						((com.taldeza.manage.ui.main.MainFragment) getCurrentFragment())
								.setLaunchId(launchId);
					}
				}

				// "privilege" selects tab 1 and "myaccount" selects tab 4, other non-empty keys
				// keep the current tab, and a missing key returns to tab 0. For example, an intent
				// with only a jpush launch id still ends on tab 0.
				if (StringUtils.isNotEmpty(mintent.getStringExtra("key"))) {
					if (mintent.getStringExtra("key").equals("privilege")) {
						mTabHost.setCurrentTab(1);
					} else if (mintent.getStringExtra("key").equals("myaccount")) {
						mTabHost.setCurrentTab(4);
					}
				} else {
					mTabHost.setCurrentTab(0);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupTabs() {
		for (MainTab mainTab : MainTab.values()) {
			// Each tab's tag is its localized title, and getCurrentFragment looks fragments up by
			// that tag, so the titles must be distinct.
			TabHost.TabSpec tab = mTabHost.newTabSpec(getString(mainTab.getTitleRes()));
			View indicator = LayoutInflater.from(appContext).inflate(R.layout.tab_indicator, null);
			TextView title = (TextView) indicator.findViewById(R.id.tab_title);
			Drawable drawable = this.getResources().getDrawable(mainTab.getIconRes());
			title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
			title.setText(getString(mainTab.getTitleRes()));
			tab.setIndicator(indicator);
			tab.setContent(new TabContentProvider(this));
			// The fragment class from MainTab is attached to the tab here, with no arguments
			// bundle.
			mTabHost.addTab(tab, mainTab.getFragmentClass(), null);
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Only the indicator of the current tab is marked selected, so the selected-state
		// drawables follow the active tab.
		int count = mTabHost.getTabWidget().getTabCount();
		for (int i = 0; i < count; i++) {
			View view = mTabHost.getTabWidget().getChildAt(i);
			if (i == mTabHost.getCurrentTab()) {
				view.setSelected(true);

			} else {
				view.setSelected(false);
			}
		}
	}

	final Fragment getCurrentFragment() {
		return getSupportFragmentManager().findFragmentByTag(
				mTabHost.getCurrentTabTag());
	}

	// 活体认证过期验证
	final void checkCertificationExpiry() {
		try {
			String lasttime = prefs.getString("hTime", "");
			PreferenceUtils.putString(activity, "hTime", DateUtils2.getNowDateTime());
			if (!"".equals(lasttime)) {
				// 获取系统当前时间
				Date beginTime = new Date();
				Date endTime = DateUtils2.parseDate(lasttime);
				// 时间差天数
				long day = (beginTime.getTime() - endTime.getTime()) / (24 * 60 * 60 * 1000);
				if (day > 0 && day < 7) {
					requestCertificationToken();
				} else if (day >= 7) {
					logout("身份认证过期");
				}
			}
		} catch (Exception e) {
		}
	}

	private void requestCertificationToken() {
		Map p = new HashMap();
		// The time is in seconds. validation is MD5 applied twice to the token followed by that
		// time; for token "abc" at time 1000 it is md5(md5("abc1000")).
		Long time = new Date().getTime() / 1000;
		p.put("time", "" + time);
		p.put("token", AppConfig.tokenLogin);
		String str = Md5Utils.getStringMd5(Md5Utils.getStringMd5(AppConfig.tokenLogin + time));
		p.put("validation", str);

		requestGet("https://www.touyouquan.com/Certificationnewmobile/get_token", null, p, false, false, new TokenCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For the back key, BackPressHelper's return value decides whether the event counts as
			// consumed.
			return backPressHelper.handleKey(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Makes the sign-in query run at most once per activity instance, and only after accountState
	 * is non-empty.
	 */
	boolean needSignCheck = true;

	private void checkAccountRegistration() {
		if (!TextUtils.isEmpty(AppConfig.accountState)) {
			if (needSignCheck) {
				needSignCheck = false;
				checkSignIn();
			}

		} else {
			// While accountState is empty, the open-account check runs instead, and its result
			// goes to BankNoticeCallback.
			Map<String, String> params = new HashMap<>();
			params.put("app_name", AppConfig.appName);
			params.put("terminal_type", AppConfig.terminalType);

			requestPost("https://api.touyouquan.com/P2plicai/checkkh?terminalType=4",
					params, AppUtils.buildRequestParams(params), false, false, new BankNoticeCallback(this));
		}
	}

	// 查询是否已签到
	final void checkSignIn() {
		// The query is skipped only when the stored signSwitch is false; it defaults to true when
		// unset.
		if (getBoolPref("signSwitch", true)) {
			Map<String, String> params = new HashMap<>();
			params.put("a", "a");
			requestPost("http://api.taldeza.com/activity/getIsSign", params, AppUtils.buildRequestParams(params), false, false, new SignStatusCallback(this));
		}
	}

	// 查询存管开户，绑卡情况
	private void checkZjcgAccount() {
		HashMap<String, String> formMap = new HashMap<>();
		formMap.put("tokenlogin", AppConfig.tokenLogin);
		// The parameter map is null and tokenlogin goes only in the fourth argument;
		// MobileCallback handles the response.
		requestPost("https://www.touyouquan.com/member/zjcgkh", null, formMap, false, false, new MobileCallback(this));
	}

	// 解锁手势service
	LockPatternHelper lockPatternHelper;
	private Intent serviceIntent;
	// 屏幕唤醒广播接受者
	ScreenOnReceiver screenOnReceiver;
	NetChangeReceiver netChangeReceiver;
	private final BroadcastReceiver userPresentReceiver = new UserPresentReceiver(
			this);
}
