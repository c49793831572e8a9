/*
 * Shows the detail screen for one investment product picked by the "id" extra, and turns the
 * amount the user enters into a purchase URL. onInit reads the intent extras, maps the id to
 * productType 1, 2 or 3, and then calls initViews. initViews sets up the cover flow, the
 * animations and four description WebViews, starts the product-item request, and requests coupons
 * when the user is logged in. Each selected cover position goes through updateSelectedProduct,
 * which fills the term, minimum-amount and transfer texts and may ask the server for the buyable
 * amount. Submit checks the input, builds a URL for the productType and hands it to verifyPin;
 * every listener and runnable gets this activity and so shares its fields.
 */
package com.taldeza.manage.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.RedData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.platmanage.PlatformHomeActivity;
import com.taldeza.manage.utils.CommonUtils;
import com.taldeza.manage.utils.DialogUtils;
import com.taldeza.manage.utils.HashUtils;
import com.taldeza.manage.utils.JumpUtils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.ScreenUtils;
import com.taldeza.manage.views.fancyCover.FancyCoverFlow;
import com.taldeza.manage.views.fancyCover.FancyCoverFlowSampleAdapter;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class ManagerInforActivity extends BaseSwipeActivity implements View.OnClickListener {
    /**
     * Defaults to "1", so without an intent the switch in onInit picks productType 1.
     */
    String productId = "1";
    /**
     * One map per cover position. updateSelectedProduct and submit read the keys "available",
     * "personal_amount", "deadline" and "id" from the map at the selected index.
     */
    List<Map<String, String>> productList = new ArrayList<>();
    List<Map<String, String>> coverItems = new ArrayList<>();
    TextView guaranteeView;
    TextView deadlineView;
    TextView topTipView;
    TextView canBuyAmountView;
    TextView tripAccountView;
    TextView submitButton;
    TextView returnView;
    TextView interestDateView;
    TextView homeNameView;
    TextView transferView;
    TranslateAnimation slideInAnimation;
    TranslateAnimation slideOutAnimation;
    String platformId;
    String deadline;
    String transferFee;
    String extraData;
    /**
     * Submit shows this text and stops whenever it is not empty, so it blocks every purchase until
     * it is cleared.
     */
    String errorMessage;
    EditText investmentAmountInput;
    ScrollView infoScrollView;
    /**
     * Set to a TopTipShowRunnable in initViews.
     */
    Runnable pendingTask;
    FancyCoverFlowSampleAdapter coverAdapter;
    List<RedData> redDataList = new ArrayList<>();
    Comparator<RedData> redDataComparator = new RedDataComparator(this);
    Handler handler = new Handler();
    /**
     * productType is set only in onInit from productId. It controls the layout, the share text,
     * the purchase URL and the auto-sign endpoint.
     */
    int currentIndex = 0, productType = 1;
    boolean animationRunning = false;
    private WebView ensureWeb;
    private WebView tripWeb;
    private WebView orgWeb;
    private WebView decWeb;
    private TextView ensureTab;
    private TextView tripTab;
    private TextView orgTab;
    private TextView decTab;
    private TextView titleView;
    private String totalNum;
    private RelativeLayout infoLayout;
    private FancyCoverFlow coverFlow;
    private String productName;
    private ImageView detailIcon;
    private View guideViewA, guideViewB, guideViewC;

    @Override
    protected void onInit(Bundle bundle) {
        setContentView(R.layout.activity_manager_info);
        Intent intent = getIntent();
        if (intent != null) {
            extraData = intent.getStringExtra(AppConfig.extraDataKey);
            productName = intent.getStringExtra("name");
            totalNum = intent.getStringExtra("total_num");
            // getStringExtra does not throw for a missing key; it returns null. A null id then
            // falls back to "1".
            try {
                productId = intent.getStringExtra("id");
                if (productId == null)
                    productId = "1";
            } catch (Exception e) {
                productId = "1";
            }
        }
        // Maps "1" to 1, "2" to 2 and any other id, for example "7", to 3. This must run before
        // initViews, because initViews branches on productType.
        switch (productId) {
            case "1":
                productType = 1;
                break;
            case "2":
                productType = 2;
                break;
            default:
                productType = 3;
                break;
        }
        initViews();
    }

    @Override
    protected void initListeners() {
        titleView.setText(productName);
        ensureWeb.setVerticalScrollBarEnabled(false);
        tripWeb.setVerticalScrollBarEnabled(false);
        orgWeb.setVerticalScrollBarEnabled(false);
        decWeb.setVerticalScrollBarEnabled(false);
        submitButton.setOnClickListener(this);
        // Submit stays disabled until updateSelectedProduct finds an item with available above 0
        // and personal_amount not equal to "0".
        submitButton.setEnabled(false);
        detailIcon.setOnClickListener(this);

        ensureTab.setOnClickListener(this);
        tripTab.setOnClickListener(this);
        orgTab.setOnClickListener(this);
        decTab.setOnClickListener(this);

        guideViewA.setOnClickListener(this);
        findViewById(R.id.ll_manage_infor_share).setOnClickListener(this);
        guideViewB.setOnClickListener(this);
        guideViewC.setOnClickListener(this);
        findViewById(R.id.ll_manage_infor_back).setOnClickListener(this);
    }

    private void initViews() {
        guideViewA = findViewById(R.id.ll_guidea);
        guideViewB = findViewById(R.id.ll_guideb);
        guideViewC = findViewById(R.id.ll_guidec);
        // The guide is shown once. An empty preference shows guideViewB and stores a non-empty
        // marker, so later launches skip it. commit() writes the marker at once.
        if (preferences.getString("ffGuidea", "").equals("")) {
            guideViewB.setVisibility(View.VISIBLE);
            preferences.edit().putString("ffGuidea", "ffGuidea").commit();
        }

        coverFlow = (FancyCoverFlow) findView(R.id.fancyCoverFlow);
        coverFlow.setUnselectedAlpha(1.0f);
        // Wider spacing is used only when ScreenUtils reports a width above 480. Otherwise the
        // cover flow keeps its default spacing.
        if (ScreenUtils.getScreenWidth(this) > 480) {
            coverFlow.setSpacing(50);
        }
        coverFlow.setUnselectedSaturation(0.0f);
        coverFlow.setUnselectedScale(0.4f);
        coverFlow.setScaleDownGravity(0.5f);
        coverFlow.setActionDistance(Integer.MAX_VALUE);
        guaranteeView = (TextView) findView(R.id.manage_guarantee);
        deadlineView = (TextView) findView(R.id.tv_manager_deadline);
        infoScrollView = (ScrollView) findView(R.id.sv_manage_infor);
        infoLayout = (RelativeLayout) findView(R.id.manage_syfs);
        submitButton = (TextView) findView(R.id.manage_submit);
        returnView = (TextView) findViewById(R.id.manage_Return);
        interestDateView = (TextView) findViewById(R.id.manage_interest_date);
        homeNameView = (TextView) findViewById(R.id.manage_home_name);
        transferView = (TextView) findViewById(R.id.manage_transfer);
        titleView = (TextView) findViewById(R.id.web_title);
        ensureWeb = (WebView) findView(R.id.ll_manage_ensure_web);
        tripWeb = (WebView) findView(R.id.ll_manage_trip_web);
        orgWeb = (WebView) findView(R.id.ll_manage_org_web);
        decWeb = (WebView) findView(R.id.ll_manage_dec_web);
        tripAccountView = (TextView) findViewById(R.id.ll_myaccount_trip);
        topTipView = (TextView) findViewById(R.id.ll_myaccount_toptip);
        detailIcon = (ImageView) findView(R.id.ll_manage_infor_xiangqing);
        homeNameView.setOnClickListener(this);
        canBuyAmountView = (TextView) findViewById(R.id.can_buy_amount);
        // One client instance is shared by all four description WebViews.
        DescWebViewClient wvClient = new DescWebViewClient(this);
        ensureWeb.setWebViewClient(wvClient);
        tripWeb.setWebViewClient(wvClient);
        orgWeb.setWebViewClient(wvClient);
        decWeb.setWebViewClient(wvClient);
        ensureTab = (TextView) findView(R.id.ll_manage_ensure);
        tripTab = (TextView) findView(R.id.ll_manage_trip);
        orgTab = (TextView) findView(R.id.ll_manage_org);
        decTab = (TextView) findView(R.id.ll_manage_dec);
        investmentAmountInput = (EditText) findView(R.id.manage_Investment_amount);
        // Slides the view up from one full height below into place in 200 ms. It is used only by
        // the amount watcher that product type 2 gets.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnim.setDuration(200);
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnimation.setDuration(500);
        pendingTask = new TopTipShowRunnable(this);
        // Moves the top tip from its place down by its own height in 500 ms. setFillAfter keeps it
        // at the end position, and the listener gets this activity.
        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutAnimation.setDuration(500);
        slideOutAnimation.setFillAfter(true);
        slideOutAnimation.setAnimationListener(new TopTipAnimationListener(this));
        // Types 1 and 2 grey out and disable homeNameView, so its click cannot open the platform
        // page. Type 3 keeps it enabled, relabels three tabs, hides the ensure tab and shows the
        // detail icon that starts the top-tip animation.
        if (productType == 1) {
            homeNameView.setTextColor(getResources().getColor(R.color.b12));
            infoLayout.setVisibility(View.VISIBLE);
            homeNameView.setEnabled(false);
        } else {
            if (productType == 2) {
                investmentAmountInput.setHint("请输入100的整数倍");
                infoLayout.setVisibility(View.VISIBLE);
                homeNameView.setTextColor(getResources().getColor(R.color.b12));
                homeNameView.setEnabled(false);
                // Only type 2 watches the amount input. Types 1 and 3 get no watcher.
                investmentAmountInput.addTextChangedListener(new AmountTextWatcher(this, translateAnim));
            } else {
                investmentAmountInput.setHint("请输入100的整数倍");
                decTab.setText("项目介绍");
                orgTab.setText("机构介绍");
                tripTab.setText("风险提示");
                infoLayout.setVisibility(View.VISIBLE);
                ensureTab.setVisibility(View.GONE);
                detailIcon.setVisibility(View.VISIBLE);
            }
        }
        // The four pages differ only in type 1 to 4 and all carry productId. They load now,
        // whatever their visibility, so opening a tab later only toggles visibility.
        decWeb.loadUrl("https://www.invest-portal.example/fmmobile/desc_item?type=1&product_id=" + productId);
        orgWeb.loadUrl("https://www.invest-portal.example/fmmobile/desc_item?type=2&product_id=" + productId);
        tripWeb.loadUrl("https://www.invest-portal.example/fmmobile/desc_item?type=3&product_id=" + productId);
        ensureWeb.loadUrl("https://www.invest-portal.example/fmmobile/desc_item?type=4&product_id=" + productId);
        loadProductItem();
        // Coupons are requested only when loginToken is not empty, since the request sends it as
        // "tokenlogin".
        if (!AppConfig.loginToken.equals(""))
            loadCoupons();
    }

    @SuppressLint("SetTextI18n")
    public void updateSelectedProduct(int omgPage) {
        try {
            // Parses "available" as an int. For example, available "5" with personal_amount "0"
            // disables submit, and "5" with "200" enables it. A non-numeric value throws
            // NumberFormatException and skips the rest of this method.
            if (Integer.parseInt(productList.get(omgPage).get("available")) > 0
                    && !productList.get(omgPage).get("personal_amount").equals("0"))
                submitButton.setEnabled(true);
            else
                submitButton.setEnabled(false);
            // The deadline picks the shown term and the minimum amount written to guaranteeView,
            // which submit later parses as the minimum. For example, a month account shows "1个月"
            // and 1000. An unknown deadline is shown as it is, with 100.
            deadline = productList.get(omgPage).get("deadline");
            if ("日账户".equals(deadline)) {
                deadlineView.setText("灵活赎回");
                guaranteeView.setText("1");
                transferView.setText(transferFee);
            } else if ("月账户".equals(deadline)) {
                deadlineView.setText("1个月");
                transferView.setText("无");
                guaranteeView.setText("1000");
            } else if ("季账户".equals(deadline)) {
                deadlineView.setText("3个月");
                transferView.setText("无");
                guaranteeView.setText("1000");
            } else if ("1月".equals(deadline)) {
                deadlineView.setText("1个月");
                guaranteeView.setText("100");
            } else if ("3月".equals(deadline)) {
                deadlineView.setText("3个月");
                guaranteeView.setText("100");
            } else if ("6月".equals(deadline)) {
                deadlineView.setText("6个月");
                guaranteeView.setText("100");
            } else if ("12月".equals(deadline)) {
                deadlineView.setText("12个月");
                guaranteeView.setText("100");
            } else {
                deadlineView.setText(deadline);
                guaranteeView.setText("100");
            }
            if (StringUtils.isNotEmpty(AppConfig.loginToken)) {
                Map<String, String> params = new HashMap<String, String>();
                Map<String, String> headers = new HashMap<String, String>();
                // For product "1", position 0 sends type "1" and a token made by applying
                // HashUtils.hash twice to "1". The response goes to CanBuyListener through
                // postRequest.
                switch (productId) {
                    case "1":
                        params.put("type", (omgPage + 1) + "");
                        headers.put("token", HashUtils.hash(HashUtils.hash((omgPage + 1) + "")));
                        headers.put("tokenlogin", AppConfig.loginToken);
                        postRequest(params, headers, "https://www.invest-portal.example/Ltbappmobile/getcanbuyrights");
                        break;

                    // For product "2", an empty item id shows personal_amount locally instead of
                    // asking the server.
                    case "2":
                        params.put(AppConfig.productIdKey, productList.get(omgPage).get("id"));
                        headers.put("token", AppConfig.loginToken);
                        if (productList.get(omgPage).get("id").equals(""))
                            canBuyAmountView.setText("可购：" + productList.get(omgPage).get("personal_amount"));
                        else
                            postRequest(params, headers, "https://www.invest-portal.example/Ldcnewmobile/ldc_buy");
                        break;
                    default:
                        canBuyAmountView.setText("可购：" + productList.get(omgPage).get("personal_amount"));
                        break;
                }
            } else
                canBuyAmountView.setText("可购：" + productList.get(omgPage).get("personal_amount"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds coverItems to the cover flow. Selection changes go to a CoverItemSelectedListener that
     * holds this activity. The adapter is rebuilt on every call.
     */
    final void setupCoverFlow() {
        coverAdapter = new FancyCoverFlowSampleAdapter(coverItems, this, coverFlow);
        coverFlow.setAdapter(coverAdapter);
        coverFlow.setOnItemSelectedListener(new CoverItemSelectedListener(this));
    }

    @Override
    public void onClick(View view) {
        try {
            // The catch-all below means an exception in any branch is only logged and the click
            // does nothing more.
            switch (view.getId()) {
                case R.id.ll_manage_dec:
                    // Each tab toggles its own WebView between GONE and VISIBLE and leaves the
                    // others as they are.
                    decWeb.setVisibility(CommonUtils.isVisible(decWeb) ? View.GONE : View.VISIBLE);
                    break;
                case R.id.ll_manage_org:
                    orgWeb.setVisibility(CommonUtils.isVisible(orgWeb) ? View.GONE : View.VISIBLE);
                    break;
                case R.id.ll_manage_trip:
                    tripWeb.setVisibility(CommonUtils.isVisible(tripWeb) ? View.GONE : View.VISIBLE);
                    // Only for type 3, and only when the trip page has just become visible, a
                    // scroll is posted. Posting lets it run after the visibility change has been
                    // laid out.
                    if (productType == 3) {
                        if (CommonUtils.isVisible(tripWeb)) {
                            infoScrollView.post(new TripScrollRunnable(this));
                        }

                    }
                    break;
                case R.id.ll_manage_ensure:
                    ensureWeb.setVisibility(CommonUtils.isVisible(ensureWeb) ? View.GONE : View.VISIBLE);
                    if (CommonUtils.isVisible(ensureWeb)) {
                        infoScrollView.post(new EnsureScrollRunnable(this));
                    }
                    break;
                case R.id.ll_manage_infor_share:
                    // Without a connection, a toast is shown and nothing is shared.
                    if (!NetworkUtils.isConnected(context)) {
                        showToast(getResources().getString(R.string.networkerror));
                        break;
                    }
                    // Types 1 and 2 append totalNum to the share text, so a missing "total_num"
                    // extra appears as the text "null".
                    if (productType == 1) {
                        share("P2P理财", "https://www.invest-portal.example/Notifybackmobile/terminal_download_p2plicai",
                                "【P2P理财】乐投宝-1元起投的活期，最高年化收益" + totalNum + "%");
                    } else if (productType == 2) {
                        share("P2P理财", "https://www.invest-portal.example/Notifybackmobile/terminal_download_p2plicai",
                                "【P2P理财】乐定存-100元起投，最高年化收益" + totalNum + "%");
                    } else {
                        share("P2P理财", "https://www.invest-portal.example/Notifybackmobile/terminal_download_p2plicai",
                                "【P2P理财】网贷理财基金高收益，平台本息担保");
                    }
                    break;
                case R.id.ll_manage_infor_back:
                    finish();
                    break;
                case R.id.ll_manage_infor_xiangqing:
                    topTipView.setVisibility(View.VISIBLE);
                    topTipView.startAnimation(slideOutAnimation);
                    break;
                case R.id.manage_home_name:
                    // Nothing happens while platformId is empty. With an id, a logged-out user
                    // goes to login and a logged-in one opens PlatformHomeActivity with that id.
                    if (!StringUtils.isEmpty(platformId))
                        if (AppConfig.loginToken.equals("")) {
                            JumpUtils.toLogin(activity);
                        } else
                            JumpUtils.start(activity, PlatformHomeActivity.class, platformId);
                    break;
                case R.id.manage_submit:
                    String amountStr = investmentAmountInput.getText().toString();
                    // The checks run in a fixed order: login, electronic account, blank amount,
                    // errorMessage, minimum amount, then multiple of 100 for types 2 and 3. The
                    // first failure returns before any URL is built.
                    if (AppConfig.loginToken.equals("")) {
                        JumpUtils.toLogin(activity);
                        break;
                    }
                    if (StringUtils.isEmpty(AppConfig.electronicAccount)) {
                        DialogUtils dialog = DialogUtils.getInstance();
                        dialog.showDialog(activity, "提示", getResources().getString(R.string.open_bank_text));
                        return;
                    }

                    if (StringUtils.isBlank(amountStr)) {
                        showToast("请输入投资金额");
                        return;
                    }
                    if (!errorMessage.equals("")) {
                        showToast(errorMessage);
                        return;
                    }
                    //判断,投资金额不能小于起售金额
                    NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                    try {
                        // guaranteeView holds the minimum set by updateSelectedProduct. For
                        // example, "1000" parses to 1000, so an amount of "500" gets the toast. A
                        // ParseException is only logged, and the check is skipped.
                        Number n = numberFormat.parse(guaranteeView.getText().toString());
                        Long l = (Long) n;
                        if (Double.parseDouble(amountStr) < l.longValue()) {
                            showToast("投资金额不能小于起售金额");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String url = "";

                    // Types 1 and 2 put in the id of the item at the cover flow's selected
                    // position. Type 3 uses productId from the intent.
                    if (productType == 1) {
                        url = "https://www.invest-portal.example/ltbetf/apptoh5?amount=" + amountStr + "&product_id="
                                + productList.get(coverFlow.getSelectedItemPosition()).get("id");
                    } else if (productType == 2) {
                        // For example, "250" gives 250 % 100 = 50 and is rejected, while "300"
                        // passes. A non-integer such as "300.5" throws NumberFormatException,
                        // which the outer catch logs.
                        if (Integer.parseInt(amountStr) % 100 != 0) {
                            showToast("请输入100的整数倍");
                            return;
                        }
                        url = "https://www.invest-portal.example/ledeposit/buyitem?id="
                                + productList.get(coverFlow.getSelectedItemPosition()).get("id") + "&amount_val=" + amountStr;
                    } else {
                        if (Integer.parseInt(amountStr) % 100 != 0) {
                            showToast("请输入100的整数倍");
                            return;
                        }
                        url = "https://www.invest-portal.example/fmmobile/buy?product_id=" + productId + "&amount=" + amountStr;
                    }
                    // The URL is not opened here. It goes to verifyPin, which hands it to
                    // PinCheckListener after the PIN-status request.
                    verifyPin(url);
                    break;
                case R.id.ll_guidea:
                    guideViewA.setVisibility(View.GONE);
                    break;
                // The guide goes B, then C, then A, and a click on A closes it. initViews shows B
                // only on first launch.
                case R.id.ll_guideb:
                    guideViewB.setVisibility(View.GONE);
                    guideViewC.setVisibility(View.VISIBLE);
                    this.runOnUiThread(new GuideRunnable(this));
                    break;
                case R.id.ll_guidec:
                    guideViewC.setVisibility(View.GONE);
                    guideViewA.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends app_name, current_time and product_id, with a "token" header signed over those params
     * by CommonUtils.sign. Because current_time is in the signed map, the signature differs on
     * every call. "tokenlogin" is added only when logged in.
     */
    private void loadProductItem() {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        String currentTime = String.valueOf(System.currentTimeMillis());
        params.put("app_name", AppConfig.appName);
        params.put("current_time", currentTime);
        params.put("product_id", productId);
        WeakHashMap<String, String> headers = new WeakHashMap<>();
        headers.put("token", CommonUtils.sign(params));
        if (!AppConfig.loginToken.equals(""))
            headers.put("tokenlogin", AppConfig.loginToken);
        sendRequest("https://api.invest-portal.example/P2plicai/product_item?terminalType=4", params, headers, true, true,
                new ProductItemListener(this));
    }

    /**
     * Signs only app_name and terminal_type. It always sends "tokenlogin", so initViews calls it
     * only when loginToken is not empty.
     */
    private void loadCoupons() {
        WeakHashMap<String, String> headers = new WeakHashMap<>();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("app_name", AppConfig.appName);
        params.put("terminal_type", AppConfig.terminalType);
        headers.put("token", CommonUtils.sign(params));
        headers.put("tokenlogin", AppConfig.loginToken);
        sendRequest("https://api.invest-portal.example/ledeposit/coupon?terminalType=4", params, headers, false, false,
                new CouponListener(this));
    }

    /**
     * Uses fetch rather than sendRequest. Every buyable-amount response from updateSelectedProduct
     * is handled by a new CanBuyListener.
     */
    private void postRequest(Map<String, String> params, Map<String, String> headers, String url) {
        fetch(url, params, headers, false, true, new CanBuyListener(this));
    }

    /**
     * Type 1 calls the credit endpoint with terminalType=4, and types 2 and 3 call the bid-sign
     * endpoint. nextUrl is passed to AutoSignListener unchanged.
     */
    public void requestAutoSign(final String nextUrl) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("electronic_account", AppConfig.electronicAccount);
        params.put("type", "1");
        WeakHashMap<String, String> headers = new WeakHashMap<>();
        headers.put("token", CommonUtils.sign(params));
        headers.put("tokenlogin", AppConfig.loginToken);
        sendRequest(productType == 1 ? "https://api.invest-portal.example/P2plicai/autoCreditInves?terminalType=4"
                        : "https://api.invest-portal.example/P2plicai/autoBidSign", params,
                headers, false, true, new AutoSignListener(this, nextUrl));
    }

    /**
     * Sends a fixed app_name literal instead of AppConfig.appName, plus the electronic account and
     * terminal type. It signs them for the "token" header and passes realPostUrl on to
     * PinCheckListener.
     */
    private void verifyPin(final String realPostUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", "p2plicai");
        params.put("electronic_account", AppConfig.electronicAccount);
        params.put("terminal_type", AppConfig.terminalType);
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CommonUtils.sign(params));
        headers.put("tokenlogin", AppConfig.loginToken);
        sendRequest("https://api.invest-portal.example/P2plicai/isPIN?terminalType=4", params, headers,
                false, true, new PinCheckListener(this, realPostUrl));
    }

    @Override
    public void onDestroy() {
        // Each WebView has its child views removed before it is destroyed. Any exception is only
        // logged, so super.onDestroy still runs.
        try {
            ensureWeb.removeAllViews();
            tripWeb.removeAllViews();
            orgWeb.removeAllViews();
            decWeb.removeAllViews();
            ensureWeb.destroy();
            tripWeb.destroy();
            orgWeb.destroy();
            decWeb.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
