/*
 * Settings screen for contract status, sharing, feedback, customer service, cache clearing, a sign
 * switch, version checks and a further list. initViews looks up the rows not bound by ButterKnife
 * and restores the switch from preferences. initData then sets the title, registers this activity
 * as every row's click listener and shows the cache size. On each resume, when an electronic
 * account is known, two contract-status requests are sent, and ContractStatusCallback gets the
 * type to tell them apart; otherwise both status labels read unsigned. onClick branches on that
 * label text to choose between showing the agreement page and starting a signing flow.
 */
package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.config.AppGlobals;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.FileUtils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ToggleButton;
import com.taldeza.manage.views.updatefun.UpdateChecker;

import java.io.File;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class SettingActivity extends BaseSwipeActivity implements View.OnClickListener {
    private RelativeLayout aboutLayout;
    private RelativeLayout shareLayout,feedbackLayout,callPhoneLayout;
    private RelativeLayout creditInvestAuthLayout;
    private RelativeLayout authorLayout;
    /**
     * Status labels whose text onClick compares with "已签约" to choose between opening the agreement
     * page and starting a signing flow.
     */
    TextView authorStatusText, creditInvestAuthText;
    @Bind(R.id.title_bar)
    TitleBar mTitle;
    @Bind(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @Bind(R.id.rela_setting_cleancache)
    RelativeLayout rela_setting_cleancache;
    @Bind(R.id.sign_switch)
    ToggleButton signSwitch;
    @Bind(R.id.update_version)
    RelativeLayout update_version;
    /**
     * Title, link and text passed to shareWithDefaultImage when the share row is tapped while a
     * network is available.
     */
    String shareTitle="P2P理财";
    String shareUrl="https://www.lending-app.example/Notifybackmobile/terminal_download_p2plicai";
    String shareContent="来这里，一网打尽P2P理财稳定安全高收益。";
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

        mTitle.setTitle("设置");
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        callPhoneLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        authorLayout.setOnClickListener(this);
        rela_setting_cleancache.setOnClickListener(this);
        creditInvestAuthLayout.setOnClickListener(this);
        signSwitch.setOnClickListener(this);
        update_version.setOnClickListener(this);
        findViewById(R.id.more_user_more).setOnClickListener(this);
        updateCacheSize();
    }

    @Override
    protected void initViews() {
        aboutLayout = (RelativeLayout) findViewById(R.id.more_user_about);
        shareLayout = (RelativeLayout) findViewById(R.id.about_share);
        feedbackLayout = (RelativeLayout) findViewById(R.id.about_feedback);
        callPhoneLayout = (RelativeLayout) findViewById(R.id.about_call_phone);
        authorLayout = (RelativeLayout) findViewById(R.id.more_user_author);
        authorStatusText = (TextView) findViewById(R.id.more_user_author_tx);
        creditInvestAuthText = (TextView) findView(R.id.more_user_CreditInvestAuth_tx);
        creditInvestAuthLayout = (RelativeLayout) findViewById(R.id.more_user_CreditInvestAuth);
        // signSwitch is a ButterKnife field, so it must be bound before this runs; the stored flag
        // defaults to true when no value is saved.
        signSwitch.setChecked(getBoolPref("signSwitch", true));
    }

    @Override
    public void onResume() {
        // With an empty or null electronicAccount no status request is sent, and both labels are
        // set to unsigned instead.
        if (!StringUtils.isEmpty(AppConfig.electronicAccount)) {
            // Type 1 queries the auto credit-investment endpoint and type 2 the auto-bid-sign
            // endpoint; see requestAutoSign.
            requestAutoSign(1);
            requestAutoSign(2);
            // Member info is refetched only when the ID number is still empty.
            if(TextUtils.isEmpty(AppConfig.scureId)){
                AppUtils.fetchUserInfo(activity);
            }
        }else {
            authorStatusText.setText("未签约");
            creditInvestAuthText.setText("未签约");
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // isFastDoubleClick filters rapid repeat taps, so a quick second tap is ignored.
        if (!AppUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.more_user_author:
                    // Both contract entries first require an opened bank account. When
                    // pinStatus is "0", the user is sent to set a trade password instead.
                    if (AppUtils.checkBankOpened(activity)) {
                        if ("0".equals(AppConfig.pinStatus)) {
                            ActivityStack.getInstance().showBindDialog(activity, getResources().getString(R.string.set_market_psw), SetMarketPwdActivity.class);
                        } else {
                            // Once signed, the license agreement page opens in a web view;
                            // otherwise AutoBidSignActivity starts with id 2, the same number as
                            // the auto-bid status request.
                            if ("已签约".equals(authorStatusText.getText().toString())) {
                                ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class, "https://www.lending-app.example/member/licenseAgreement?terminalType=4", "");
                            } else {
                                ActivityUtils.startActivityWithId(activity, AutoBidSignActivity.class, 2);
                            }
                        }
                    }
                    break;
                case R.id.more_user_CreditInvestAuth:
                    if (AppUtils.checkBankOpened(activity)) {
                        if ("0".equals(AppConfig.pinStatus)) {
                            ActivityStack.getInstance().showBindDialog(activity, getResources().getString(R.string.set_market_psw), SetMarketPwdActivity.class);
                        } else {
                            // Same flow for the credit-investment authorization, using id 1 to
                            // match status request type 1.
                            if ("已签约".equals(creditInvestAuthText.getText().toString())) {
                                ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class, "https://www.lending-app.example/member/delegationominis?terminalType=4", "");
                            } else {
                                ActivityUtils.startActivityWithId(activity, AutoBidSignActivity.class, 1);
                            }
                        }
                    }
                    break;
                case R.id.more_user_about:
                    ActivityUtils.startActivity(this,AboutBriefActivity.class);
                    break;
                case R.id.about_share:
                    // Sharing needs the network, so without it only an error toast is shown.
                    if (!NetworkUtils.isNetworkAvailable(appContext)) {
                        showToast(getResources().getString(R.string.networkerror));
                    } else {
                        shareWithDefaultImage(shareTitle, shareUrl, shareContent);
                    }
                    break;
                case R.id.about_feedback:
                    // Feedback opens only for a logged-in user, and the SDK is initialised on each
                    // tap just before its screen opens.
                    if(AppUtils.checkLoggedIn(activity)){
                        FeedbackAPI.init(appContext, "YOUR_FEEDBACK_APP_KEY");
                        FeedbackAPI.openFeedbackActivity();
                    }
                    break;
                case R.id.rela_setting_cleancache:
                    // The cache is cleared only if the user confirms; CacheClearClickListener is
                    // given this activity.
                    showConfirm("是否清空缓存?", new CacheClearClickListener(this));//清空本地缓存的文件
                    break;
                case R.id.about_call_phone:
                    AppUtils.callCustomerService(activity);
                    break;
                case R.id.sign_switch:
                    // The new checked state is the inverse of isSelected, and that same isSelected
                    // value is then saved under "signSwitch", the key initViews reads at startup.
                    signSwitch.setChecked(signSwitch.isSelected() ? false : true);
                    putBoolPref("signSwitch", signSwitch.isSelected());
                    break;
                case R.id.update_version:
                    //检查版本更新
                    AppGlobals.initialized = true;
                    // The global flag is set before UpdateChecker is constructed, and the checker
                    // is not kept in any field.
                    new UpdateChecker(activity);
                    break;
                case R.id.more_user_more:
                    ActivityUtils.startActivity(this,DowListActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    private void updateCacheSize() {
        // Adds the sizes of the app's files and cache directories; a total of zero shows "0KB"
        // without calling formatSize. Example: a files size of 2048 and a cache size of 0 give a
        // total of 2048, which goes to formatSize.
        File filesDir = activity.getFilesDir();
        File cacheDir = activity.getCacheDir();
        long fileSize = 0;
        long cacheSize = 0;
        fileSize += FileUtils.getDirSize(filesDir);
        cacheSize += FileUtils.getDirSize(cacheDir);
        long totalSize = fileSize + cacheSize;
        String sizeText = "0KB";
        if (totalSize > 0) {
            sizeText = FileUtils.formatSize(cacheSize + fileSize);
        }
        mTvCacheSize.setText(sizeText);
    }

    /**
     * Posts a signed request for one contract status. A type of 1 selects the credit-investment
     * endpoint and any other value selects the auto-bid endpoint, and the type also goes to
     * ContractStatusCallback. The body's "type" parameter is "1" in both cases.
     */
    public void requestAutoSign(final int type) {
        WeakHashMap<String, String> paramMap = new WeakHashMap<>();
        paramMap.put("electronic_account", AppConfig.electronicAccount);
        paramMap.put("type", "1");
        WeakHashMap<String, String> headMap = new WeakHashMap<>();
        // The signature covers paramMap as filled above, so any new parameter must be added before
        // this line.
        headMap.put("token", AppUtils.buildSignature(paramMap));
        headMap.put("tokenlogin", AppConfig.tokenLogin);
        requestPost(type == 1 ? "https://api.lending-app.example/P2plicai/autoCreditInves?terminalType=4" : "https://api.lending-app.example/P2plicai/autoBidSign", paramMap, headMap, false, true, new ContractStatusCallback(this, type));
    }

}
