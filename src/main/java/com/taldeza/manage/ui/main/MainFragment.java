/*
 * Runs the home screen: it gives the bound views list adapters and click and refresh listeners,
 * and fills them from HTTP requests made through the host activity. initViews creates the three
 * adapters over the fragment's own lists, sizes the banner and starts the banner, statistics,
 * circle-list and loan-list requests. Each request passes its response to a callback object built
 * with this fragment. Every plain click, including the three that the view binder wires, ends in a
 * single onClick switch keyed on view ID. The launch ID comes from the starting intent or later
 * from setLaunchId, and setLaunchId also asks for the loan list again.
 */
package com.taldeza.manage.ui.main;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.adapter.PlatFormHotAdapter;
import com.taldeza.manage.adapter.PlatFormMarkAdapter;
import com.taldeza.manage.adapter.TouYouQuanAdapter;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.bean.BannerData;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.bean.MainTyqData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.ui.myacount.MessageActivity;
import com.taldeza.manage.ui.myacount.SignActivity;
import com.taldeza.manage.ui.platform.DirectPlatFormListActivity;
import com.taldeza.manage.ui.search.SearchActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.ScreenUtil;
import com.taldeza.manage.views.AlwaysMarqueeTextView;
import com.taldeza.manage.views.MyScrollview;
import com.taldeza.manage.views.NoScrollListView;
import com.taldeza.manage.views.RightPointImageView;
import com.taldeza.manage.views.SpanTextBuilder;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-private so the view binder can assign them. Each holds the view with the matching ID
     * after binding and is null after unbind.
     */
    @Bind(R.id.banner)
    Banner banner;                                    // banner广告
    @Bind(R.id.banner_1)
    ImageView banner1;                                // 中部活动专区
    @Bind(R.id.banner_2)
    ImageView banner2;
    @Bind(R.id.off_trumpet)
    ImageView off_trumpet;
    @Bind(R.id.banner_border)
    FrameLayout banner_border;                        // banner1或2边框
    @Bind(R.id.banner_border1)
    FrameLayout banner_border1;
    @Bind(R.id.manage_picture_communication)
    TextView manage_picture_communication;            // 理财直投攻略
    @Bind(R.id.manage_picture_zhaopingtai)
    TextView manage_picture_zhaopingtai;              // 找平台
    @Bind(R.id.manage_picture_zhangben)
    TextView manage_picture_zhangben;                 // 网贷记账本
    @Bind(R.id.manage_picture_sign)
    TextView manage_picture_sign;                     // 签到
    @Bind(R.id.my_sl)
    MyScrollview my_sl;
    @Bind(R.id.ll_li_cai_tyq)
    LinearLayout ll_li_cai_tyq;
    @Bind(R.id.ll_plat_mark_view)
    LinearLayout ll_plat_mark_view;
    @Bind(R.id.ll_plat_hot_view)
    LinearLayout ll_plat_hot_view;
    @Bind(R.id.manage_all_title)
    LinearLayout manageAllTitle;
    @Bind(R.id.ll_main_hot_view)
    LinearLayout ll_main_hot_view;
    @Bind(R.id.rl_mian_title)
    RelativeLayout rlMianTitle;
    @Bind(R.id.main_error_layout)
    EmptyLayout main_error_layout;
    @Bind(R.id.my_plat_money)
    TextView my_plat_money;
    @Bind(R.id.plat_mark_view)
    NoScrollListView platMarkView;
    @Bind(R.id.plat_hot_view)
    NoScrollListView platHotView;
    @Bind(R.id.rv_home_page_li_cai)
    NoScrollListView rv_home_page_touyouquan;
    @Bind(R.id.user_num)
    TextView userNum;                                                       // 用户数
    @Bind(R.id.user_earn_pay)
    TextView userEarnPay;                                                   // 预期收益
    @Bind(R.id.search_edit1)
    EditText search_edit1;                                                  // 搜索框
    @Bind(R.id.home_page_toke)
    RightPointImageView home_page_toke;                                     // 头部图片
    @Bind(R.id.main_refreshLayout)
    BGARefreshLayout main_refreshLayout;
    @Bind(R.id.ll_notice_layout)
    RelativeLayout ll_notice_layout;
    @Bind(R.id.tv_letoubaoinfor_message)
    AlwaysMarqueeTextView tv_letoubaoinfor_message;                         // 公告文本
    @Bind(R.id.hot_plat_name)
    TextView hotPlatName;                                                   // 热门平台 名称/描述文本
    @Bind(R.id.my_plat_des)
    TextView myPlatDes;

    /**
     * Writes the rate text into my_plat_money. ty_rate is parsed as a double, so a null or
     * non-numeric value throws before any text is set. Above zero the text is rate%, a plus sign
     * between en-quad spaces, then ty_rate% in color_4e; rate 8 with ty_rate 1.5 shows 8% + 1.5%.
     * At zero or below, for example ty_rate 0, it shows only 8%.
     */
    public void showRate(String rate, String ty_rate) {
        if (Double.parseDouble(ty_rate) > 0) {
            // AbsoluteSizeSpan with true takes its size in dip: both percent signs are 20 and the
            // extra rate is 26, while the leading rate keeps the view's own size.
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder(rate)
                    .append("%", new AbsoluteSizeSpan(20, true))
                    .append("\u2000+\u2000",
                            new ForegroundColorSpan(getResources().getColor(R.color.color_4e)))
                    .append(
                            ty_rate,
                            new ForegroundColorSpan(getResources().getColor(R.color.color_4e)),
                            new AbsoluteSizeSpan(26, true))
                    .append(
                            "%",
                            new ForegroundColorSpan(getResources().getColor(R.color.color_4e)),
                            new AbsoluteSizeSpan(20, true));
            my_plat_money.setText(spanTextBuilder);
        } else {
            SpanTextBuilder builder = new SpanTextBuilder(rate)
                    .append("%", new AbsoluteSizeSpan(20, true));
            my_plat_money.setText(builder);
        }
    }


    /**
     * Groups whole digits by thousands and shows no fraction, so 1234567.8 becomes 1,234,568 under
     * DecimalFormat's default half-even rounding.
     */
    static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("###,###,###,##0");     // 格式化千位分割
    List<BannerData.Ad1Bean> bannerAds = new ArrayList<>();
    BannerData bannerData;
    List<Object> items = new ArrayList<>();
    /**
     * These are the lists given to the adapters in initViews: platforms backs platHotView, loans
     * backs platMarkView and circleList backs rv_home_page_touyouquan.
     */
    List<MainData.PlatformBean> platforms = new ArrayList<>();  // 推荐平台
    List<MainTyqData> circleList = new ArrayList<>();
    List<MainData.LoansBean> loans = new ArrayList<>();
    TouYouQuanAdapter circleAdapter;
    PlatFormMarkAdapter platMarkAdapter;
    PlatFormHotAdapter platHotAdapter;

    /**
     * Read by the snap_up branch of onClick, which does nothing while this is null.
     */
    MainData.HotBean hotBean;                                   // 热门平台标的
    boolean isFirstLoad = true;
    boolean isLoading = false;
    /**
     * Always set together with lastId, from the starting intent in initViews and from setLaunchId.
     */
    String launchId;                                            // 启动标的id
    String lastId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Needs the bound views and the activity field. The adapters are attached before any request
     * starts, and the notice animators are built last from the notice layout's params.
     */
    @Override
    protected void initViews() {
        // 禁止弹出软键盘
        search_edit1.setInputType(InputType.TYPE_NULL);
        //禁止ScrollView首次加载的时候滚动
        my_sl.smoothScrollTo(0, 0);
        // 首页标的启动
        Intent startIntent = activity.getIntent();
        if (startIntent != null) {
            launchId = startIntent.getStringExtra(AppConfig.LAUNCH_ID_KEY);
            lastId = launchId;
        }
        main_refreshLayout.setRefreshViewHolder(loadingView);

        circleAdapter = new TouYouQuanAdapter(activity, circleList);
        platHotAdapter = new PlatFormHotAdapter(activity, platforms);
        platMarkAdapter = new PlatFormMarkAdapter(activity, loans);
        platMarkView.setAdapter(platMarkAdapter);

        platHotView.setAdapter(platHotAdapter);
        rv_home_page_touyouquan.setAdapter(circleAdapter);

        // banner 需要动态计算, 保持 80 ：31
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Integer division happens first, so the result drops the remainder before scaling: a
        // 1080-pixel screen gives 1080 / 80 = 13, then 13 * 31 = 403 pixels, not 418.5. The params
        // object is changed in place.
        params.height = ScreenUtil.getScreenWidth(activity) / 80 * 31;
        banner.setImageLoader(new MainBannerImageLoader(this));
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setOnBannerClickListener(new BannerClickListener(this));

        loadBanners();
        loadWebInfo();
        loadCircleList();
        loadLoanList();
        initNoticeAnimators();
    }

    ValueAnimator noticeExpandAnimator, noticeCollapseAnimator;

    // 公告栏展开/收起动画
    private void initNoticeAnimators() {
        // Expand runs from 0 to 30 dp converted to pixels, and collapse runs from that value back
        // to 0. Both update listeners get the same params object of ll_notice_layout, which must
        // be LinearLayout params or this cast throws ClassCastException.
        noticeExpandAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(activity, 30.0F));
        ViewGroup.LayoutParams params = ll_notice_layout.getLayoutParams();
        LinearLayout.LayoutParams toutiaoParams = (LinearLayout.LayoutParams) params;
        noticeExpandAnimator.addUpdateListener(new NoticeAnimatorListener(this, toutiaoParams));
        noticeCollapseAnimator = ValueAnimator.ofInt(DensityUtils.dp2px(activity, 30.0F), 0);
        noticeCollapseAnimator.addUpdateListener(new NoticeHeightUpdater(this, toutiaoParams));
    }

    /**
     * Reports an ad click for the given ad ID. buildSignature runs only after both entries are in
     * the map, and the map is then passed both directly and through buildRequestParams. Both
     * callbacks are empty, so a failed report is not retried or shown.
     */
    void reportAdClick(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("a", "a");
        map.put("id", id);
        AppUtils.buildSignature(map);
        activity.requestPost("http://api.lendinfo.example/ad/click",
                map,
                AppUtils.buildRequestParams(map),
                false,
                false,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(IOException e) {
                    }
                });
    }

    @Override
    protected void initData() {
        // Attaches listeners once the views exist. Each item listener, the refresh delegate and
        // the retry listener is its own object holding this fragment, while nine views below use
        // the fragment itself, so their clicks reach onClick.
        rv_home_page_touyouquan.setOnItemClickListener(new MainProductItemClickListener(this));
        platHotView.setOnItemClickListener(new MainPlatformItemClickListener(this));
        platMarkView.setOnItemClickListener(new MainLoanItemClickListener(this));

        banner1.setOnClickListener(this);
        banner2.setOnClickListener(this);
        manage_picture_sign.setOnClickListener(this);
        manage_picture_communication.setOnClickListener(this);
        manage_picture_zhaopingtai.setOnClickListener(this);
        manage_picture_zhangben.setOnClickListener(this);
        off_trumpet.setOnClickListener(this);
        search_edit1.setOnClickListener(this);
        home_page_toke.setOnClickListener(this);
        //设置下拉刷新
        main_refreshLayout.setPullDownRefreshEnable(true);
        main_refreshLayout.setDelegate(new MainRefreshListener(this));
        main_error_layout.setOnLayoutClickListener(new MainRetryClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume: any unread count above zero shows the dot, and zero or
        // less hides it.
        home_page_toke.setRightPoint(AppConstants.unreadCount > 0);
    }

    final void loadBanners() {
        Map<String, String> params = new HashMap<>();
        // The only GET among the loads. It sends one fixed pair and passes the response to
        // BannerDataCallback.
        params.put("a", "a");
        activity.requestGet("http://api.lendinfo.example/Ad/getBannerAds",
                params,
                AppUtils.buildRequestParams(params),
                false,
                false, new BannerDataCallback(this));
    }

    final void loadCircleList() {
        Map<String, String> map = new HashMap<>();
        // Taken in milliseconds when the call runs and sent as text, so each call sends a
        // different current_time.
        String ss = "" + System.currentTimeMillis();
        map.put("app_name", "p2plicai");
        map.put("current_time", ss);
        activity.requestPost("http://api.investcircle.example/p2plicai/new_list",
                map,
                AppUtils.buildRequestParams(map),
                statusBarTinted,
                false, new TyqListCallback(this));
    }

    final void loadLoanList() {
        Map<String, String> params = new HashMap<>();
        String ss = "" + System.currentTimeMillis();
        // Same two fields as loadCircleList. Called from initViews and again from setLaunchId.
        params.put("app_name", "p2plicai");
        params.put("current_time", ss);
        activity.requestPost("http://api.lendinfo.example/loans/licaiIndex",
                params,
                AppUtils.buildRequestParams(params),
                statusBarTinted,
                false, new MainDataCallback(this));
    }

    // 设置 热门平台 展示
    void showHotPlat(MainData.HotBean hotBean) {
        // 公司名 ＋ 平台名
        String companyStr = hotBean.getCompany_name();
        String nameStr = hotBean.getName();
        // Adds a dash only when the company name is non-empty: company A with name B gives A-B,
        // and an empty company gives just B.
        String platAndName = companyStr + (!TextUtils.isEmpty(companyStr) ? "-" : "") + nameStr;
        // 平台年化描述
        String rate = hotBean.getRate();
        String tyRate = hotBean.getTy_rate();
        // showRate runs before the name is set, so a non-numeric ty_rate throws and leaves the
        // name unchanged.
        showRate(rate, tyRate);
        hotPlatName.setText(platAndName);
        // 平台期限
        StringBuilder hot_plat_des_builder = new StringBuilder()
                .append("期限")
                .append(hotBean.getPeriod())
                .append(hotBean.getPeriod_type().equals("1") ? "月" : "天")
                .append("  |  ")//是否开通借款记账 是否有奖励,1有记有奖
                .append((hotBean.getIs_loans().equals("1") ?
                        "最高可享受奖励" + hotBean.getIs_loans_money() + "元" :
                        "自动记账"))
                .append("  |  总额")
                .append(AppUtils.formatMoneyGrouped(Double.parseDouble(hotBean.getAmount()) / 10000))
                .append("万");
        // Period type 1 means months and any other value means days. is_loans 1 shows the reward
        // amount and any other value shows the auto-bookkeeping text. Both checks call equals on
        // the getter's result, so a null value throws. The amount is divided by 10000 and followed
        // by the ten-thousand unit: 2500000 becomes 250.0 before formatting.
        myPlatDes.setText(hot_plat_des_builder);
    }

    // 用户数、预期收益
    final void loadWebInfo() {
        // Starts from an empty parameter map and passes the response to UserStatsCallback.
        HashMap<String, String> map = new HashMap<>();
        activity.requestPost("http://api.lendinfo.example/loans/getWebInfo",
                map,
                AppUtils.buildRequestParams(map),
                statusBarTinted,
                false, new UserStatsCallback(this));
    }


    @OnClick({R.id.snap_up, R.id.more_mark, R.id.more_hot_plat})
    @Override
    public void onClick(View view) {
        // This cast runs on every click, so the host must be a MainActivity, even though only the
        // more_mark branch uses it.
        MainActivity mainActivity = ((MainActivity) getActivity());
        switch (view.getId()) {
            case R.id.search_edit1:  // 搜索框
                ActivityUtils.startActivity(activity, SearchActivity.class);
                break;
            case R.id.home_page_toke: // 头部图片
                // Nothing opens when checkAccountBound returns false; the sign and ledger branches
                // below are gated the same way.
                boolean isBound = AppUtils.checkAccountBound(activity);
                if (isBound) ActivityUtils.startActivity(activity, MessageActivity.class);
                break;
            case R.id.manage_picture_sign: // 签到
                boolean isBound2 = AppUtils.checkAccountBound(activity);
                if (isBound2) ActivityUtils.startActivity(activity, SignActivity.class);
                break;
            case R.id.manage_picture_communication: // 理财直投攻略
                ActivityUtils.startWebActivity(activity, WebActivity.class, "http://licai.lendinfo.example/help/zhitouSimple", "理财直投攻略");
                break;
            case R.id.manage_picture_zhaopingtai:  // 找平台
            case R.id.more_hot_plat:       // 平台 更多
                ActivityUtils.startActivity(activity, DirectPlatFormListActivity.class);
                break;
            case R.id.manage_picture_zhangben: // 网贷记账本
                // If the companion package is installed and the account is bound, a view intent
                // carrying the user ID, the URL-encoded user name and the login token is sent to
                // that package only. If it is installed but the account is not bound, nothing
                // happens. If it is not installed, a web guide opens instead.
                boolean isRemembered = KeyboardUtils.isAppInstalled("com.taldeza.remember");
                if (isRemembered) {
                    boolean isBound3 = AppUtils.checkAccountBound(activity);
                    if (isBound3) {
                        String jsonStr = "open://ledgerapp.example?uid=" + AppConfig.userId + "&username=" + URLEncoder.encode(AppConfig.userName) + "&token=" + AppConfig.tokenLogin;
                        Intent ledgerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonStr));
                        ledgerIntent.setPackage("com.taldeza.remember");
                        startActivity(ledgerIntent);
                    }
                } else {
                    ActivityUtils.startWebActivity(activity, WebActivity.class, "https://www.investcircle.example/appguide/invest", "网贷账本");
                }
                break;
            case R.id.snap_up: // 我要抢购进入标的
                // Needs both a passed double-click check and a non-null hotBean, which supplies
                // the loan ID and info.
                if (!AppUtils.isFastDoubleClick() && hotBean != null) {
                    ActivityUtils.startActivityWithLoanInfo(activity, ManageDetailsActivity.class, hotBean.getLoan_id(), hotBean.getLoan_info());
                }
                break;
            case R.id.banner_1:  // banner-1广告
                if (!AppUtils.isFastDoubleClick()) {
                    // Needs bannerData and its ad1 entry to be set, otherwise the tap throws;
                    // banner_2 below relies on ad2 in the same way.
                    ActivityUtils.startWebActivity(activity, WebActivity.class, bannerData.getAd1().getUrl(), bannerData.getAd1().getTitle());
                }
                break;
            case R.id.banner_2:
                if (!AppUtils.isFastDoubleClick()) {
                    ActivityUtils.startWebActivity(activity, WebActivity.class, bannerData.getAd2().getUrl(), bannerData.getAd2().getTitle());
                }
                break;
            case R.id.off_trumpet: // 公告取消
                // Only the collapse path sets a duration, 500 ms, right before it starts.
                noticeCollapseAnimator.setDuration(500);
                noticeCollapseAnimator.start();
                break;
            case R.id.more_mark:     // 热门网贷 更多
                // Switches the host's tab host to index 1, the second tab.
                mainActivity.mTabHost.setCurrentTab(1);
                break;
        }
    }

    // 设置启动的标的id
    public void setLaunchId(String launchId) {
        // Keeps lastId equal to launchId. A null ID only clears both fields, while a non-null ID
        // also starts a new loan-list request.
        this.launchId = launchId;
        this.lastId = launchId;
        if (launchId != null) {
            loadLoanList();
        }
    }


    final void loadNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("app_name", "p2plicai");
        map.put("terminal_type", AppConfig.terminalType);
        Map<String, String> header = new HashMap<>();
        // The token header is MD5 applied twice to the app name joined with the terminal type.
        // This header map takes the place of buildRequestParams output as the third argument.
        String token = Md5Utils.getStringMd5("p2plicai" + AppConfig.terminalType);
        token = Md5Utils.getStringMd5(token);
        header.put("token", token);
        activity.requestPost("http://api.investcircle.example/p2plicai/notice?terminalType=4",
                map,
                header,
                false,
                false, new MainNoticeCallback(this));
    }


    /**
     * Used by loadCashList both as the pn parameter and inside its token. Starts at 1.
     */
    private int pageNumber = 1;

    final void loadCashList() {
        Map map = new HashMap();
        map.put("app_name", "p2plicai");
        map.put("pn", "" + pageNumber);
        Map<String, String> header = new HashMap<>();
        header.put("tokenlogin", AppConfig.tokenLogin);
        // MD5 applied twice to the app name joined with the page number, so the token changes with
        // every page; the login token goes in its own header.
        String token = Md5Utils.getStringMd5("p2plicai" + pageNumber);
        token = Md5Utils.getStringMd5(token);
        header.put("token", token);
        activity.requestPost("https://api.investcircle.example/cpas/myCashList?terminalType=4",
                map,
                header,
                false, false, new CashCouponCallback(this));
    }

    public void setRightPoint(boolean visible) {
        // Does nothing while the reference is null, either before binding or after unbind has
        // cleared it.
        if (home_page_toke != null) home_page_toke.setRightPoint(visible);
    }

}
