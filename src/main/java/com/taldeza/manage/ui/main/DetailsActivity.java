/*
 * Shows one investment product's details and starts its purchase. initViews reads the product id,
 * name and line date from the launching intent, derives the product type from the id, sets up the
 * title bar, and loads four section pages into web views. initData wires the click handlers and
 * requests the product details, and onResume re-fetches member status every time the screen
 * returns. A buy tap checks login, builds a purchase URL by product type, and posts a PIN check
 * whose callback is handed that URL. Listeners and callbacks in other classes receive this
 * activity and reach its package-private fields.
 */
package com.taldeza.manage.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.nineoldandroids.animation.ObjectAnimator;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.DetailsData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 详情页面
 */
public class DetailsActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.tv_details_shou_yi)
    TextView tv_details_shou_yi;
    @Bind(R.id.tv_details_bai_fen_bi)
    TextView tv_details_bai_fen_bi;
    @Bind(R.id.tv_details_zhuan_ye)
    TextView tv_details_zhuan_ye;
    @Bind(R.id.tv_details_date)
    TextView tv_details_date;
    @Bind(R.id.tv_details_mode)
    TextView tv_details_mode;// 还款方式
    @Bind(R.id.tv_details_qi_gou)
    TextView tv_details_qi_gou;// 起购
    @Bind(R.id.tv_details_qi_xi_date)
    TextView tv_details_qi_xi_date;// 起息时间
    @Bind(R.id.tv_details_shou_yi_mode)
    TextView tv_details_shou_yi_mode;// 收益方式
    @Bind(R.id.tv_details_dan_bao_mechanism)
    TextView tv_details_dan_bao_mechanism;// 担保机构
    @Bind(R.id.tv_panic_buying)
    TextView tv_panic_buying;// 立即抢购
    @Bind(R.id.details_sv)
    ScrollView details_sv;
    @Bind(R.id.details_error)
    EmptyLayout details_error;
    @Bind(R.id.details_title_bar)
    TitleBar details_title_bar;
    @Bind(R.id.ll_manage_dec)
    TextView ll_manage_dec;// 项目介绍
    @Bind(R.id.ll_manage_dec_web)
    WebView ll_manage_dec_web;// 项目介绍

    @Bind(R.id.ll_manage_org)
    TextView ll_manage_org;// 机构介绍
    @Bind(R.id.ll_manage_org_web)
    WebView ll_manage_org_web;// 机构介绍

    @Bind(R.id.ll_manage_trip)
    TextView ll_manage_trip;
    @Bind(R.id.ll_manage_trip_web)
    WebView ll_manage_trip_web;

    @Bind(R.id.ll_manage_ensure)
    TextView ll_manage_ensure;
    @Bind(R.id.ll_manage_ensure_web)
    WebView ll_manage_ensure_web;

    @Bind(R.id.ll_myaccount_toptip)
    TextView ll_myaccount_toptip; //顶部提示

    private String baseRate, extraRate, bidReward;
    String rateDesc;
    String rate;
    /**
     * A type 1 purchase stops silently while this is null or empty.
     */
    String amount;//投资金额
    /**
     * For types 1 and 2, the id of the first entry in its sub list goes into the purchase URL.
     */
    DetailsData details;
    String pendingField;
    /**
     * Stays "1" when the activity has no intent, which leads to product type 1.
     */
    private String productId = "1";// 产品Id
    //产品类型 1: 乐投宝   2: 乐定存   3: 理财基金
    int productType = 1;
    private String productName;//产品名称
    /**
     * Sent with the details request for every type except 3.
     */
    private String lineDate;

    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // 产品Id
                productId = intent.getStringExtra("id");
            } catch (Exception e) {
                productId = "1";
            }
            productName = intent.getStringExtra("name");
            lineDate = intent.getStringExtra("line_date");
        }
        // Examples: "1" gives type 1, "2" gives type 2, and any other id, such as "57", gives type
        // 3. Type 3 also relabels the section headers, hides the fourth header, and adds the
        // toggle action.
        switch (productId) {
            case "1"://乐投宝
                productType = 1;
                details_title_bar.setTitle("乐投宝");
                break;
            case "2"://乐定存
                productType = 2;
                details_title_bar.setTitle("乐定存");
                break;
            default:
                productType = 3;
                details_title_bar.setTitle("理财基金");
                ll_manage_dec.setText("项目介绍");
                ll_manage_org.setText("机构介绍");
                ll_manage_trip.setText("风险提示");
                ll_manage_ensure.setVisibility(View.GONE);

                // Must run before the toggle action is added, because TitleBarToggleListener reads
                // showAnim and hideAnim. For types 1 and 2 both stay null, and no toggle action
                // exists.
                initAnimations();// 初始化动画资源
                ImageView rightImg = (ImageView) details_title_bar.addAction(new TitleBarToggleListener(this, R.drawable.manage_xiangxi));
                // addAction's return value is cast to ImageView. Its layout params are cast to
                // LinearLayout.LayoutParams, so the title bar must hold its actions in a
                // LinearLayout.
                LinearLayout.LayoutParams rightImgLp = (LinearLayout.LayoutParams) rightImg.getLayoutParams();
                rightImgLp.gravity = Gravity.CENTER_VERTICAL;
                // 32 dp is converted to pixels for the screen density. At density 2.0 this is 64
                // px.
                rightImgLp.rightMargin = DensityUtils.dp2px(activity, 32);
                rightImg.setLayoutParams(rightImgLp);
                break;
        }

        details_title_bar.setLeftClickListener(new BackClickListener(this));

        // 分享
        details_title_bar.addAction(new ShareClickListener(this, R.drawable.manage_fenxiang));

        // One client instance is shared by all four web views.
        DetailsWebViewClient client = new DetailsWebViewClient(this);
        ll_manage_ensure_web.setWebViewClient(client);
        ll_manage_trip_web.setWebViewClient(client);
        ll_manage_org_web.setWebViewClient(client);
        ll_manage_dec_web.setWebViewClient(client);

        // The type parameter 1 to 4 selects the section page for this product. All four pages
        // start loading here, including the one under the hidden header for type 3. Toggling a
        // section later only changes visibility and does not reload the page.
        ll_manage_dec_web.loadUrl("https://www.wealthsite.example/fmmobile/desc_item?type=1&product_id=" + productId);
        ll_manage_org_web.loadUrl("https://www.wealthsite.example/fmmobile/desc_item?type=2&product_id=" + productId);
        ll_manage_trip_web.loadUrl("https://www.wealthsite.example/fmmobile/desc_item?type=3&product_id=" + productId);
        ll_manage_ensure_web.loadUrl("https://www.wealthsite.example/fmmobile/desc_item?type=4&product_id=" + productId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start, so member status is
        // refreshed after visiting other screens.
        loadMemberStatus();// 获取会员状态
    }

    ObjectAnimator showAnim;
    ObjectAnimator hideAnim;

    /**
     * Both animators move the top tip along Y by 24 dp over 500 ms. The show animation moves it
     * from 24 dp down to its resting place, and the hide animation moves it back down. At density
     * 2.0 that distance is 48 px.
     */
    private void initAnimations() {
        // 初始化显示动画
        showAnim = ObjectAnimator.ofFloat(ll_myaccount_toptip, "translationY", new float[]{DensityUtils.dp2px(activity, 24), 0}).setDuration(500);
        // 隐藏动画
        hideAnim = ObjectAnimator.ofFloat(ll_myaccount_toptip, "translationY", new float[]{0, DensityUtils.dp2px(activity, 24)}).setDuration(500);
        // 监听动画结束
        hideAnim.addListener(new DelayedRefreshListener(this));
    }

    @Override
    protected void initData() {
        // The four section headers and the buy button all route to onClick. The error layout's
        // click reloads the details.
        tv_panic_buying.setOnClickListener(this);
        ll_manage_dec.setOnClickListener(this);
        ll_manage_org.setOnClickListener(this);
        ll_manage_trip.setOnClickListener(this);
        ll_manage_ensure.setOnClickListener(this);
        details_error.setOnLayoutClickListener(new ReloadClickListener(this));
        loadProductDetails();// 获取产品详情
    }

    @Override
    public void onClick(View view) {
        String authUrl;
        switch (view.getId()) {
            case R.id.ll_manage_org:
                // Each header tap flips its web view: visible becomes GONE, and anything else
                // becomes VISIBLE.
                ll_manage_org_web.setVisibility(AppUtils.isViewVisible(ll_manage_org_web) ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_manage_dec:
                ll_manage_dec_web.setVisibility(AppUtils.isViewVisible(ll_manage_dec_web) ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_manage_trip:
                ll_manage_trip_web.setVisibility(AppUtils.isViewVisible(ll_manage_trip_web) ? View.GONE : View.VISIBLE);
                // Only for type 3 does opening this section scroll the page. The runnable is
                // posted so it runs after the view change has been queued and laid out.
                if (productType == 3 && AppUtils.isViewVisible(ll_manage_trip_web)) {
                    details_sv.post(new FullScrollRunnable(this));
                }
                break;
            case R.id.ll_manage_ensure:
                ll_manage_ensure_web.setVisibility(AppUtils.isViewVisible(ll_manage_ensure_web) ? View.GONE : View.VISIBLE);
                // Applies to every type, using the delayed variant. The check comes after the
                // flip, so scrolling happens only when the section was just opened.
                if (AppUtils.isViewVisible(ll_manage_ensure_web)) {
                    details_sv.post(new FullScrollDelayRunnable(this));
                }
                break;
            case R.id.tv_panic_buying:// 立即抢购
                if (!AppUtils.checkLoggedIn(activity)) return;// 检测登录状态
                // Type 1 needs a non-empty amount plus the first sub-list id, type 2 needs only
                // that id, and type 3 uses productId. For example, type 3 with productId "57"
                // leads to the fund buy page with product_id=57.
                if (productType == 1) {
                    if (TextUtils.isEmpty(amount)) {
                        return;
                    }
                    authUrl = "https://www.wealthsite.example/" + "ltbetf/apptoh5" + "?amount=" + amount + "&product_id=" + details.getSub_list().get(0).getId();
                } else if (productType == 2) {
                    authUrl = "https://www.wealthsite.example/" + "ledeposit/buyitem?id=" + details.getSub_list().get(0).getId();
                } else {
                    authUrl = "https://www.wealthsite.example/" + "fmmobile/buy?product_id=" + productId;
                }
                // The URL is not opened here. MarketPwdCheckCallback receives it along with the
                // PIN check result.
                checkPinThenBuy(authUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 获取产品详情
     */
    final void loadProductDetails() {

        // Parameters are the app name, the current time in milliseconds, and the product id.
        // buildRequestParams derives the request headers from the same map, so every key must be
        // added before that call.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        String curTime = String.valueOf(System.currentTimeMillis());
        map.put("app_name", AppConfig.appName);
        map.put("current_time", curTime);
        map.put("product_id", productId);
        if (productType != 3) {
            // lineDate may be null here if the intent did not carry it.
            map.put("line_date", lineDate);
        }
        Map<String, String> head = AppUtils.buildRequestParams(map);
        requestPost("http://api.wealthsite.example/p2plicai/product_item", map, head, true, true, new ProductDetailsCallback(DetailsActivity.this));

    }

    /**
     * Signs the app name, electronic account and terminal type into the token header, adds the
     * login token, and queries the PIN endpoint with terminalType=4. buyUrl travels with the
     * callback.
     */
    private void checkPinThenBuy(String buyUrl) {
        Map<String, String> map = new HashMap<>();
        //头部信息的参数电子账号，签名token
        map.put("app_name", "p2plicai");
        map.put("electronic_account", AppConfig.electronicAccount);
        map.put("terminal_type", AppConfig.terminalType);

        Map<String, String> headerMap = new HashMap<>();//头部信息map
        headerMap.put("token", AppUtils.buildSignature(map));//生成签名
        headerMap.put("tokenlogin", AppConfig.tokenLogin);//登录签名

        requestPost("https://api.wealthsite.example/P2plicai/isPIN" + "?terminalType=4", map, headerMap, false, true, new MarketPwdCheckCallback(DetailsActivity.this, buyUrl));
    }

    /**
     * 自动投标
     */
    public void autoInvest(final String link) {

        final WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("electronic_account", AppConfig.electronicAccount);
        map.put("type", "1");

        //头部信息的参数电子账号，签名token
        WeakHashMap<String, String> headerMap = new WeakHashMap<>();//头部信息map
        headerMap.put("token", AppUtils.buildSignature(map));//生成签名
        headerMap.put("tokenlogin", AppConfig.tokenLogin);//登录签名
        requestPost(productType == 1 ? "https://api.wealthsite.example/P2plicai/autoCreditInves" + "?terminalType=4" : "https://api.wealthsite.example/P2plicai/autoBidSign", map, headerMap, false, true, new AutoBidCallback(DetailsActivity.this, link));


    }


    @Override
    protected void onDestroy() {
        // Each web view has its history and cache cleared, is pointed at a blank page, and is
        // paused before its field is nulled. The null checks skip any view already released.
        try {
            if (ll_manage_org_web != null) {
                ll_manage_org_web.clearHistory();
                ll_manage_org_web.clearCache(true);
                ll_manage_org_web.loadUrl("about:blank");
                ll_manage_org_web.freeMemory();
                ll_manage_org_web.onPause();
                ll_manage_org_web = null;
            }
            if (ll_manage_dec_web != null) {
                ll_manage_dec_web.clearHistory();
                ll_manage_dec_web.clearCache(true);
                ll_manage_dec_web.loadUrl("about:blank");
                ll_manage_dec_web.freeMemory();
                ll_manage_dec_web.onPause();
                ll_manage_dec_web = null;
            }
            if (ll_manage_trip_web != null) {
                ll_manage_trip_web.clearHistory();
                ll_manage_trip_web.clearCache(true);
                ll_manage_trip_web.loadUrl("about:blank");
                ll_manage_trip_web.freeMemory();
                ll_manage_trip_web.onPause();
                ll_manage_trip_web = null;
            }
            if (ll_manage_ensure_web != null) {
                ll_manage_ensure_web.clearHistory();
                ll_manage_ensure_web.clearCache(true);
                ll_manage_ensure_web.loadUrl("about:blank");
                ll_manage_ensure_web.freeMemory();
                ll_manage_ensure_web.onPause();
                ll_manage_ensure_web = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 获取会员状态
     */
    private void loadMemberStatus() {
        // Only the login token is sent, as a header. The body map is null, and MobileFetchCallback
        // handles the reply.
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);//登录签名token,设置于requestHeader中
        //使用requestPost请求
        requestPost("https://www.wealthsite.example/member/zjcgkh", null, headers, false, false, new MobileFetchCallback(DetailsActivity.this));
    }
}
