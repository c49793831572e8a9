/*
 * Security center screen: on each resume it syncs the gesture lock toggle from LockPatternHelper.
 * When an electronic account exists, it also shows the trade password row labelled by
 * AppConfig.pinStatus, asks the server for that status when it is unknown, and fetches user info
 * when userId is empty. Every click first passes a login check and then routes to a balance
 * request, a login or trade password screen, or a login password dialog. csbMode records which of
 * the two gesture actions opened that dialog. submitGesturePassword is package-private, so other
 * classes in this package can send the gesture password once they have one.
 */
package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.LockPatternHelper;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ToggleButton;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/***
 * 安全中心
 */
public class SecurityActivity extends BaseSwipeActivity {

    @Bind(R.id.bank_bind)
    RelativeLayout bankBind;
    @Bind(R.id.more_user_updPsw)
    RelativeLayout moreUserUpdPsw;
    @Bind(R.id.more_user_updTraPsw)
    RelativeLayout moreUserUpdTraPsw;

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.more_user_updcsbPsw)
    RelativeLayout moreUserUpdcsbPsw;
    @Bind(R.id.csb_button)
    ToggleButton csbButton;
    @Bind(R.id.more_user_updTraPsw_tv)
    TextView moreUserUpdTraPswTv;

    /**
     * Written just before each showPasswordDialog call, so it always holds the mode of the most
     * recently opened dialog.
     */
    String csbMode = "0";//0:设置  1：修改 或者验证
    String lastMessage;
    /**
     * refreshCsbState dereferences this, so it must be created in initViews before the first
     * onResume.
     */
    LockPatternHelper gestureHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("安全中心");
        gestureHelper = new LockPatternHelper(activity);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the toggle and the modify row follow the helper's current
        // lock state.
        refreshCsbState();
        // With no electronic account the whole block is skipped, and the trade password row keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(AppConfig.electronicAccount)) {
            if (TextUtils.isEmpty(AppConfig.pinStatus)) {
                // Row visibility is not changed on this path; the server's answer goes to
                // SecurityPinStatusCallback.
                checkPinStatus();
            } else {
                moreUserUpdTraPsw.setVisibility(View.VISIBLE);
                // "0" gets the set label; any other non-empty status, e.g. "1", gets the modify
                // label.
                if ("0".equals(AppConfig.pinStatus)) {
                    moreUserUpdTraPswTv.setText("设置交易密码");
                } else {
                    moreUserUpdTraPswTv.setText("修改交易密码");
                }
            }
            if (TextUtils.isEmpty(AppConfig.userId)) {
                AppUtils.fetchUserInfo(activity);
            }
        }
    }

    public void refreshCsbState() {
        // Lock off means toggle unchecked and the modify row hidden; lock on means toggle checked
        // and the row shown.
        if (!gestureHelper.isLockEnabled()) {
            csbButton.setChecked(false);
            moreUserUpdcsbPsw.setVisibility(View.GONE);
        } else {
            csbButton.setChecked(true);
            moreUserUpdcsbPsw.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bank_bind, R.id.more_user_updPsw, R.id.more_user_updTraPsw, R.id.more_user_updcsbPsw, R.id.csb_button})
    public void onClick(View view) {
        // A user who is not logged in gets none of the branches below.
        if (!AppUtils.checkLoggedIn(activity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bank_bind:
                // The && short-circuits, so the bound check runs only when the bank account is
                // open.
                if (AppUtils.checkBankOpened(activity) && AppUtils.checkBankBound(activity)) {
                    fetchLucre();
                }
                break;
            case R.id.more_user_updPsw:
                ActivityUtils.startActivity(this,SetLoginPwdSecondActivity.class);
                break;
            case R.id.more_user_updTraPsw:
                if (AppUtils.checkBankOpened(activity) && AppUtils.checkBankBound(activity)) {
                    // "0".equals also tolerates a null pinStatus, which falls through to the
                    // modify screen opened with key "market".
                    if ("0".equals(AppConfig.pinStatus)) {
                        ActivityUtils.startActivity(this, SetMarketPwdActivity.class);
                    } else {
                        ActivityUtils.startActivityWithKey(this, SetMarketPwdTwoActivity.class, "market");
                    }
                }
                break;
            case R.id.csb_button:
                // The toggle's checked state is not changed here; refreshCsbState sets it again on
                // the next resume.
                csbMode = "0";
                showPasswordDialog();
                break;
            case R.id.more_user_updcsbPsw:
                csbMode = "1";
                showPasswordDialog();
                break;
        }
    }

    /**
     * 检查pin状态
     */
    private void checkPinStatus() {
        Map<String, String> maps = new HashMap<>();
        maps.put("app_name", AppConfig.appName);
        maps.put("electronic_account", AppConfig.electronicAccount);
        maps.put("terminal_type", AppConfig.terminalType);
        // Both the raw map and the built params are passed to requestPost.
        Map<String, String> params = AppUtils.buildRequestParams(maps);
        requestPost("https://api.wealth-app.example/P2plicai/isPIN?terminalType=4", maps, params, false, true, new SecurityPinStatusCallback(this));
    }

    /**
     * 获取余额
     */
    private void fetchLucre() {
        // Same three fields as checkPinStatus; only the endpoint, the two flags and the callback
        // differ.
        Map<String, String> maps = new HashMap<>();
        maps.put("app_name", AppConfig.appName);
        maps.put("electronic_account", AppConfig.electronicAccount);
        maps.put("terminal_type", AppConfig.terminalType);
        Map<String, String> params = AppUtils.buildRequestParams(maps);
        requestPost("https://api.wealth-app.example/P2plicai/getLucre?terminalType=4", maps, params, true, false, new SecurityBalanceCallback(this));
    }

    /**
     * 密码提示对话框
     */
    public void showPasswordDialog() {
        // Any exception while inflating or building the dialog is printed and swallowed, so the
        // click ends with no dialog.
        try {
            LayoutInflater inflater = getLayoutInflater();

            // Inflated without a parent, so the root's layout params from XML are not applied.
            View login_input = inflater.inflate(R.layout.dialog_marketview, null);
            // Declared final because it is handed, together with the activity, to the confirm
            // listener built below.
            final EditText ps = (EditText) login_input.findViewById(R.id.dialog_MarketPas);

            SweetAlertDialog passWordMarketDialog = new SweetAlertDialog(this);

            passWordMarketDialog.setContentText("请输入登录密码").setCancelText("取消").setConfirmText("确定").showCancelButton(true).setView(login_input)
                    .setCancelClickListener(new DialogDismissListener(this))
                    .setConfirmClickListener(new PasswordConfirmClickListener(this, ps))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void submitGesturePassword(String gesturePassword) {
        HashMap<String, String> headerMap = new HashMap<>();
        // The login token travels as a request header; the gesture password goes as a query value
        // under the key from AppConfig.
        headerMap.put("token", AppConfig.tokenLogin);
        HashMap<String, String> maps = new HashMap<>();
        maps.put(AppConfig.gesturePasswordKey, gesturePassword);
        requestGet("https://www.wealth-app.example/Certificationnewmobile/gestures_lock", maps, headerMap, true, true, new GesturePasswordCheckCallback(this));
    }
}
