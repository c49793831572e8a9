/*
 * Lock screen that asks for the gesture pattern. initViews tints the bars and wires the pattern
 * view to patternListener, and the listener and runnables share this activity's failedAttempts,
 * countDownTimer and handler. verifyGesture sends a pattern to the server with
 * CheckPasswordCallback. Back launches the home screen instead of closing the lock, and resuming
 * finishes the screen once the lock is disabled. The forget link broadcasts ACTION_FORGET_GESTURE
 * and opens a login-password dialog.
 */
package com.taldeza.manage.ui.myacount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.taldeza.manage.utils.LockPatternHelper;
import com.taldeza.manage.views.LockPatternView;
import com.taldeza.manage.views.StatusBarTintHelper;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class UnlockGesturePasswordActivity extends BaseActivity implements View.OnClickListener {

    TextView headerText;
    LockPatternView lockPatternView;
    Animation shakeAnimation;
    private TextView forgetText;
    private String packageName;
    LockPatternHelper lockHelper;

    StatusBarTintHelper statusBarHelper;

    /**
     * Counts failed pattern attempts; countDownTimer is created by the retry countdown logic.
     */
    int failedAttempts = 0;
    CountDownTimer countDownTimer = null;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there.
     */
    Handler handler = new Handler();
    /**
     * Field initializers like this one, patternListener and lockoutRunnable run at construction,
     * so they exist before initViews uses them.
     */
    Runnable clearPatternRunnable = new ClearPatternRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.gesturepassword_unlock;
    }

    @Override
    protected void initViews() {
        lockHelper = new LockPatternHelper(this);
        statusBarHelper = new StatusBarTintHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(getResources().getColor(R.color.bluetitle));

        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        // patternListener is already set here because it is a field initializer, even though its
        // declaration appears further down.
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);
        headerText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        forgetText = (TextView) findViewById(R.id.gesturepwd_unlock_forget);
        forgetText.setOnClickListener(this);
        // Stored from the "packname" extra; the forget broadcast sends getPackageName instead.
        packageName = getIntent().getStringExtra("packname");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so if the lock is turned off elsewhere this screen closes the
        // next time it comes to the front.
        if (!lockHelper.isLockEnabled()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //cancel the countdown timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starting the home category instead of calling super sends the user home and leaves
            // this screen in place; returning true consumes the key.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_MONKEY);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected LockPatternView.OnPatternListener patternListener = new PatternListener(this);

    Runnable lockoutRunnable = new RetryCountdownStarter(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gesturepwd_unlock_forget:
                //显示密码登录
                Intent intent = new Intent();
                intent.setAction(AppConfig.ACTION_FORGET_GESTURE);
                intent.putExtra("packname", getPackageName());
                sendBroadcast(intent);
                // activity is passed as the context, which the dialog code casts to Activity to
                // get its inflater.
                showPasswordDialog(activity);
                break;
        }

    }

    /**
     * 弹出密码登录框
     */
    public void showPasswordDialog(Context context) {
        // Any failure while building or showing the dialog is printed and swallowed, leaving no
        // dialog on screen.
        try {
            final SweetAlertDialog dialog = new SweetAlertDialog(this);
            // context must be an Activity for this cast, while the dialog itself is built on this
            // activity.
            final View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_marketview, null);
            final EditText pas = (EditText) view.findViewById(R.id.dialog_MarketPas);
            dialog.setView(view);
            dialog.setTitleText("请输入登录密码")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setCancelClickListener(new DismissClickListener(this))
                    .setConfirmClickListener(new PasswordInputClickListener(this,pas))
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验手势密码
     */
    void verifyGesture(String gesture) {
        Map<String, String> headers = new HashMap();
        // The pattern goes under KEY_GESTURE, with the current login token in a token header.
        headers.put("token", AppConfig.tokenLogin);
        Map<String, String> params = new HashMap();
        params.put(AppConfig.KEY_GESTURE, gesture);
        requestGet("https://api.example/Certificationnewmobile/gestures_lock",
                params, headers, true, true, new CheckPasswordCallback(this));
    }


}
