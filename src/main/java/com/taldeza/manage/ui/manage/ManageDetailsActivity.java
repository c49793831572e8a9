/*
 * Shows the detail screen for one loan item: it reads the item id and an info URL from the
 * launching Intent and loads that URL into the embedded web view. On every resume it re-requests
 * the item data, and it also requests the user's coupons and bind status when a login token is
 * present. Each response goes to a callback object built with this activity. A tap on the buy
 * label leads to either a trade-count request or a confirmation dialog, depending on platformType.
 * A tap on the coupon label opens the coupon list or the login screen. onDestroy tears down the
 * web view before the base class finishes.
 */
package com.taldeza.manage.ui.manage;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;
import com.taldeza.manage.views.dialog.SweetAlertDialog;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ManageDetailsActivity extends BaseSwipeActivity
        implements View.OnClickListener {


    @Bind(R.id.manage_details_title_bar) TitleBar manage_details_title_bar;
    @Bind(R.id.tv_manager_details_platform) TextView tv_manager_details_platform;
    @Bind(R.id.tv_manage_details_bai_fen_bi) TextView tv_manage_details_bai_fen_bi;
    @Bind(R.id.tv_manage_details_num) TextView tv_manage_details_num;
    @Bind(R.id.tv_manage_details_tou_zi_date_num) TextView tv_manage_details_tou_zi_date_num;
    @Bind(R.id.tv1_manage_details_huan_kuan_mode) TextView tv1_manage_details_huan_kuan_mode;
    @Bind(R.id.rl_investment_quota) RelativeLayout rl_investment_quota;
    @Bind(R.id.tv_manage_details_xian_e) TextView tv_manage_details_xian_e;
    @Bind(R.id.tv_manage_details_bao_zhang_mode) TextView tv_manage_details_bao_zhang_mode;
    @Bind(R.id.tv_manage_details_item_type) TextView tv_manage_details_item_type;
    @Bind(R.id.tv_panic_manage_buying) TextView tv_panic_manage_buying;
    @Bind(R.id.tv_my_card_coupons) TextView tv_my_card_coupons;
    @Bind(R.id.tv_zhitoujiaxi) TextView tv_zhitoujiaxi;
    @Bind(R.id.tv_manage_details_explain) TextView tv_manage_details_explain;
    @Bind(R.id.tv_manage_details_remaining) TextView tv_manage_details_remaining;
    @Bind(R.id.tv_manage_details_remaining_num) TextView tv_manage_details_remaining_num;
    @Bind(R.id.manage_details_error) EmptyLayout manage_details_error;
    @Bind(R.id.tv_manage_details_reward) TextView tv_manage_details_reward;
    @Bind(R.id.web_view_details) ProgressWebView web_view_details;
    @Bind(R.id.manage_ty_jx) TextView manage_ty_jx;
    @Bind(R.id.manage_ty_kq) TextView manage_ty_kq;

    /**
     * loanId comes from the "key" extra and is null if the Intent lacks it; every request sends it
     * as the item id.
     */
    private String loanId;
    private String loanInfoUrl;

    /**
     * typeId and panicBuyingFlag start empty rather than null, and while panicBuyingFlag is empty
     * the buy label ignores taps. platformName and platformType start null.
     */
    String typeId = "";
    String panicBuyingFlag = "";
    String platformName;
    String platformType;

    // 卡券列表
    List<DirectCardData> cardCouponList = new ArrayList<>();
    // 卡券个数
    int cardCouponCount = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_details;
    }

    @Override
    protected void initViews() {
        // Both extras are read first because every later request depends on loanId. When loan_info
        // is missing or empty, the web view is left unloaded.
        loanId = getIntent().getStringExtra("key");
        loanInfoUrl = getIntent().getStringExtra("loan_info");

        manage_details_title_bar.setTitle("标的详情");
        if (!TextUtils.isEmpty(loanInfoUrl)) {
            web_view_details.loadUrl(loanInfoUrl);
        }
    }

    @Override
    protected void onResume() {
        // The requests run on each resume, not just once. So returning from the login screen
        // started in onClick picks up a newly set AppConfig.tokenLogin and fetches coupons and
        // bind status on that pass.
        super.onResume();
        requestLoanInfo(); //获取标的信息
        if (!TextUtils.isEmpty(AppConfig.tokenLogin)) {
            requestMyCardCoupons(); //获取我的卡券
            requestBindStatus(); //绑定状态
        }
    }

    private void requestMyCardCoupons() {
        Map<String, String> params = new HashMap<>();
        // Unlike the other requests, this one sends only the id, without app_name.
        params.put("id", loanId);
        requestPost("http://api.investapp.example/p2plicai/getMyCardCouponsByLoan", params, AppUtils.buildRequestParams(params), false, false,
                new ManageDetailsCallback(this));
    }


    @Override
    protected void initData() {
        // Only the two labels and the error layout get listeners; onClick handles both labels by
        // dispatching on view id, and taps on the error layout go to ManageDetailsClickListener.
        tv_panic_manage_buying.setOnClickListener(this);
        tv_my_card_coupons.setOnClickListener(this);
        manage_details_error.setOnLayoutClickListener(new ManageDetailsClickListener(this));
    }


    //请求标的信息
    final void requestLoanInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", loanId);
        params.put("app_name", AppConfig.appName);
        // Passes the base class's statusBarTinted flag where the other requests pass fixed
        // booleans.
        requestPost("http://api.investapp.example/cpas/loanInfo?terminalType=4", params, AppUtils.buildRequestParams(params), statusBarTinted, false, new ManageDetailsInfoCallback(this));
    }

    private void requestBindStatus() {
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns a null loanId into the text "null" here, whereas
        // requestLoanInfo puts loanId into the map unchanged.
        params.put("loan_id", "" + loanId);
        params.put("app_name", AppConfig.appName);
        requestPost("https://api.investapp.example/cpas/is_bind?terminalType=4", params, AppUtils.buildRequestParams(params), false, false, new BindStatusCallback(this));
    }

    //绑定标的
    final void requestHandleBind() {
        HashMap<String, String> params = new HashMap<>();
        params.put("loan_id", "" + loanId);
        params.put("app_name", AppConfig.appName);
        // Unlike the status check, this request passes true for both flags and hands its response
        // to RedirectCallback.
        requestPost("https://api.investapp.example/cpas/handle_bind?terminalType=4", params, AppUtils.buildRequestParams(params), true, true, new RedirectCallback(this));
    }


    /**
     * 查询用户投资了多少笔
     */
    private void requestUserPlatTradesNum() {
        HashMap<String, String> params = new HashMap<>();
        // Here a header map replaces AppUtils.buildRequestParams. It carries the login token plus
        // a token derived from app_name and typeId, and the body sends typeId under the key
        // "typid".
        HashMap<String, String> headParams = new HashMap<>();
        params.put("typid", "" + typeId);
        params.put("app_name", AppConfig.appName);
        //添加公共头
        headParams.put("tokenlogin", AppConfig.tokenLogin);
        // The token is MD5 applied twice to app_name followed by typeId: app_name "A" with typeId
        // "7" gives md5(md5("A7")). An empty typeId hashes app_name alone.
        String token = AppConfig.appName + typeId;//app_name+id
        headParams.put("token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(token)));
        requestPost("https://api.investapp.example/cpas/userPlatTradesNum?terminalType=4", params, headParams, true, true, new FirstInvestCheckCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_panic_manage_buying:
                // With a flag but no login token, a tap opens the login screen. Otherwise
                // jumpToPlatform runs, and any exception it throws is printed and swallowed, so
                // the screen stays open.
                if (!StringUtils.isEmpty(panicBuyingFlag)) {
                    if (TextUtils.isEmpty(AppConfig.tokenLogin)) {
                        ActivityUtils.startLoginActivityForResult(activity);
                    } else {
                        try {
                            jumpToPlatform();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.tv_my_card_coupons:
                if (TextUtils.isEmpty(AppConfig.tokenLogin)) {
                    ActivityUtils.startLoginActivityForResult(activity);
                } else {
                    // Only a count of exactly 0 shows the toast; the initial -1 still opens the
                    // list, which may then be empty. isFastDoubleClick suppresses a second launch
                    // from rapid taps, and the Serializable cast holds because the field starts as
                    // an ArrayList.
                    if (cardCouponCount == 0) {
                        showToast("您没有可用卡券");
                    } else {
                        if (!AppUtils.isFastDoubleClick()) {
                            ActivityUtils.startActivityWithSerializable(this, MyCardAvailableActivity.class, (Serializable) cardCouponList);
                        }
                    }
                }
                break;
        }
    }


    /**
     * 狂抢后跳转到平台
     */
    private void jumpToPlatform() {
        // A platformType of "1" checks the user's trade count first. Any other value shows a
        // confirmation dialog, whose cancel goes to DismissClickListener and whose confirm goes to
        // ErrorRetryClickListener.
        if (platformType.equals("1")) {
            requestUserPlatTradesNum();
        } else {
            try {
                new SweetAlertDialog(activity)
                        .setContentText("确定要跳转到该平台?")
                        .setContentText("跳转后，平台新用户将自动注册并绑定;\n平台老用户仅绑定账户。")
                        .setCancelText("取消").setConfirmText("确定跳转")
                        .showCancelButton(true)
                        .setCancelClickListener(new DismissClickListener(this))
                        .setConfirmClickListener(new ErrorRetryClickListener(this))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view's history and cache are cleared, the page is blanked and the view is paused
        // before the reference is dropped. The try block lets super.onDestroy still run if any
        // WebView call throws.
        try {
            if (web_view_details != null) {
                web_view_details.clearHistory();

                web_view_details.clearCache(true);
                web_view_details.loadUrl("about:blank");
                web_view_details.freeMemory();
                // onPause stops this WebView only; pauseTimers would stop every WebView in the process.
                web_view_details.onPause();
                web_view_details = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last, so the base class tears down only after the web view has been released.
        super.onDestroy();

    }
}
