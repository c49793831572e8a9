/*
 * Gates the app behind a gesture pattern. When a pattern is drawn, GestureLockHelper encodes it
 * and the result is posted with the token to the gestures_lock endpoint; UnlockGestureCallback
 * handles the reply. On each resume the screen closes itself if the gesture lock is turned off.
 * The "forget" link broadcasts ACTION_FORGET_GESTURE and opens a login-password dialog, whose
 * confirm button broadcasts ACTION_LOGIN_PASSWORD with the typed text. The back key sends the user
 * to the home screen instead of closing this screen.
 */
package com.taldeza.manage.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.GestureLockHelper;
import com.taldeza.manage.views.LockPatternView;
import com.taldeza.manage.views.StatusBarTintHelper;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;

public class UnlockGesturePasswordActivity extends BaseActivity implements View.OnClickListener {
	StatusBarTintHelper tintManager;
	GestureLockHelper gestureLockHelper;
	/**
	 * Counted up by delayedRunnable, which compares it against
	 * LockPatternView.patternFailedMaxNum.
	 */
	int failCount = 0;
	LockPatternView patternView;
	TextView messageView;
	Animation shakeAnimation;
	private TextView forgetView;
	private String packName;
	/**
	 * Cancelled in onDestroy whenever it has been set, so it cannot keep ticking after the screen
	 * is gone.
	 */
	CountDownTimer countDownTimer = null;

	Handler handler = new Handler();

	@Override
	protected void onInit(Bundle savedInstanceState) {

		setContentView(R.layout.gesturepassword_unlock);
		gestureLockHelper = new GestureLockHelper(this);
		
		tintManager = new StatusBarTintHelper(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(getResources().getColor(R.color.bluetitle));
		
		patternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(true);
		messageView = (TextView) findViewById(R.id.gesturepwd_unlock_text);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
		forgetView=(TextView) findViewById(R.id.gesturepwd_unlock_forget);
		forgetView.setOnClickListener(this);
		// Taken from the launching intent and passed on only in the login-password broadcast. The
		// forget broadcasts use this app's own getPackageName instead.
		packName=getIntent().getStringExtra("packname");
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is checked on every resume, so if the lock is disabled while this screen is in the
		// background, it closes as soon as the user returns.
		if (!gestureLockHelper.isGestureLockEnabled()) {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	protected LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

		@Override
		public void onPatternStart() {
		}

		@Override
		public void onPatternCleared() {
		}

		@Override
		public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
		}

		@Override
		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			// The encoded bytes are turned into a String with the platform default charset before
			// being sent.
			String str = new String(gestureLockHelper.encodePattern(pattern));
			submitGesture(str);
			// The pattern is cleared as soon as the request has been issued, without waiting for
			// the reply.
			patternView.clearPattern();
		}
	};

	Runnable clearRunnable = new Runnable(){

		@Override
		public void run() {
			patternView.clearPattern();
		}};

	Runnable delayedRunnable = new Runnable() {
		@Override
		public void run() {
			// The check runs before the increment. When the limit is reached, the forget broadcast
			// and password dialog fire and the count is reset to 0, but the increment below still
			// runs, so the count restarts at 1.
			if (failCount >= LockPatternView.patternFailedMaxNum) {
				Intent intent = new Intent();
				intent.setAction(AppConfig.ACTION_FORGET_GESTURE);
				intent.putExtra("packname",getPackageName());
				sendBroadcast(intent);
				showPasswordDialog(context);
				failCount = 0;
				patternView.clearPattern();
				patternView.enableInput();
			}
			failCount += 1;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The event is consumed and the home screen is launched, so this activity stays in place
		// rather than being finished.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 点击back键后跳转到桌面
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addCategory("android.intent.category.MONKEY");
			startActivity(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The case has no break, but it only falls through into the default's break.
		case R.id.gesturepwd_unlock_forget:
			Intent intent = new Intent();
			intent.setAction(AppConfig.ACTION_FORGET_GESTURE);
			intent.putExtra("packname",getPackageName());
			sendBroadcast(intent);
			showPasswordDialog(context);
		default:
			break;
		}
	}
	
	/**
	 * The context is cast to Activity in order to inflate the layout; a non-Activity context
	 * throws, and the exception is caught and printed below.
	 */
	public void showPasswordDialog(Context context){
		try{
			final SweetAlertDialog mSweetAlertDialog=new  SweetAlertDialog(this);
			View dialogView =((Activity) context).getLayoutInflater().inflate(R.layout.dialog_marketview,null);
			final EditText etPas = (EditText) dialogView.findViewById(R.id.dialog_MarketPas);
			mSweetAlertDialog.setView(dialogView);
			mSweetAlertDialog.setTitleText("请输入登录密码").setCancelText("取消").setConfirmText("确定").showCancelButton(true)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sd) {
							// Cancelling only closes the dialog; no broadcast is sent.
							sd.dismissWithAnimation();
						}
					})
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sd) {
							sd.cancel();
							Intent intent = new Intent();
							intent.setAction(AppConfig.ACTION_LOGIN_PASSWORD);
							// Setting the package limits delivery to receivers in this app, unlike
							// the two forget broadcasts.
							intent.setPackage(getPackageName());
							intent.putExtra("POP", etPas.getText().toString());
							intent.putExtra("packname", packName);
							sendBroadcast(intent);
						}
					}).show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void submitGesture(String gestureKey) {
		HashMap<String, String> headMap = new HashMap<>();
		headMap.put("token", AppConfig.TOKEN);
		HashMap<String, String> paramMap = new HashMap<>();
		// The encoded pattern is the only parameter; the user is identified by the token header.
		paramMap.put(AppConfig.KEY_GESTURE, gestureKey);
		String url = "https://www.wealth-app.example/Certificationnewmobile/gestures_lock";
		httpRequest(url, paramMap, headMap, true, true, new UnlockGestureCallback(this));
	}

}
