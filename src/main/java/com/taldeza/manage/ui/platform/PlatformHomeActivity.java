/*
 * Screen for a single platform: a header with name, logo and ratings, a tab strip and one list
 * whose rows come from several chained requests. initData sends the fund request and the platform
 * request. PlatformHomeCallback fills the header and flags, then either fetches a recommended loan
 * (LoanDetailCallback) or calls fillItems directly. fillItems builds the tabs and the dataItems
 * rows, then starts loadComments, whose callback appends comments to commentItems page by page.
 * Callbacks write straight into the package-visible fields here, so those fields are shared state.
 */
package com.taldeza.manage.ui.platform;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.adapter.PlathomeAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.FundDate;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.views.RoundAngleImageView;
import com.taldeza.manage.views.astuetz.CustomTabStrip;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.taldeza.manage.views.refreshlayout.BGAStickyNavLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 平台主页
 */
public class PlatformHomeActivity extends BaseSwipeActivity implements View.OnClickListener {

    /**
     * The fields without an access modifier are written by the helper callbacks in this package.
     */
    ListView listView;
    BGARefreshLayout refreshLayout;
    BGAStickyNavLayout stickyNavLayout;
    LinearLayout actionLayout;

    /**
     * Rows of the list, each tagged by its "type" value: 0 achievement or loan summary, 1 platform
     * info, 2 seven-day data, 3 comment section placeholder.
     */
    private List<Map<String, String>> dataItems = new ArrayList<>();
    private DisplayMetrics displayMetrics;
    /**
     * Raw JSON of the platform response, kept so LoanDetailCallback can pass it back into
     * fillItems.
     */
    String homeData;
    CustomTabStrip tabStrip;
    /**
     * Starts as the intent's "key" extra; PlatformHomeCallback replaces it with the platform id
     * from the response before any later request uses it.
     */
    public String platformKey;
    RoundAngleImageView logoImage;
    ImageView rankImage;
    TextView nameText, rankText, assessText, titleText, intentText;

    String platformUrl;
    private String companyName;
    List<FundDate> fundDates;
    List<String> fundStatuses;

    PlathomeAdapter adapter;
    /**
     * Comment rows appended by CommentCallback; a second list given to the same adapter.
     */
    List<Map<String, String>> commentItems = new ArrayList<>();

    LinearLayout headLayout;
    /**
     * An empty string means no recommended loan; LoanDetailCallback sets it, and initTabs and the
     * action button branch on it.
     */
    String tyRate="";
    /**
     * Both flags start true and are only ever cleared, by PlatformHomeCallback, before fillItems
     * runs.
     */
    boolean hasAchievement=true;
    boolean hasSevenDayData=true;
    /**
     * Comment page number sent by loadComments; CommentCallback steps it back on failure.
     */
    int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_platformhome;
    }

    @Override
    protected void initViews() {
        // displayMetrics must be set here because setupTabStrip uses it to convert dp and sp
        // sizes.
        displayMetrics = this.getResources().getDisplayMetrics();
        fundDates = new ArrayList<>();
        fundStatuses = new ArrayList<>();
        initViews9();

        // companyName keeps the original key even after platformKey is replaced by the id, and
        // loadFunds and the fund screens use it.
        platformKey = getIntent().getStringExtra("key");
        companyName = platformKey;
    }

    @Override
    protected void initData() {

        // These requests read platformKey and companyName, so they rely on initViews having set
        // both first.
        findViewById(R.id.plat_form_back).setOnClickListener(this);
        findViewById(R.id.ll_plat_home_fenxiang).setOnClickListener(this);
        actionLayout.setOnClickListener(this);

        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new RefreshDelegate(this));

        listView.setOnScrollListener(new PlatformScrollListener(this));

        //开始加载数据
        showProgress();
        // The fund list and the platform data are requested independently; neither callback waits
        // for the other.
        loadFunds();
        loadPlatform();
    }


    /**
     * 初始化视图
     */
    private void initViews9() {
        tabStrip = (CustomTabStrip) findViewById(R.id.plat_home_tabTitle);
        rankImage = (ImageView) findViewById(R.id.plat_home_koubei);
        nameText = (TextView) findViewById(R.id.plat_home_name);
        rankText = (TextView) findViewById(R.id.plat_home_number);
        assessText = (TextView) findViewById(R.id.plat_home_assess);
        titleText = (TextView) findViewById(R.id.plathome_title);
        logoImage = (RoundAngleImageView) findViewById(R.id.plat_home_img);
        actionLayout = (LinearLayout) findViewById(R.id.plat_home_action);
        intentText = (TextView) findViewById(R.id.plat_home_intent);

        refreshLayout = findView(R.id.refreshLayout);
        listView = findView(R.id.listview);
        headLayout = findView(R.id.com_head);
        stickyNavLayout = findView(R.id.plat_StickNav);


        // The adapter holds both row lists, so later additions only need a notifyDataSetChanged.
        adapter = new PlathomeAdapter(this.activity, dataItems, commentItems);
        listView.setAdapter(adapter);
    }
    /**
     * Chooses the tab titles from the two data flags and tyRate: the first tab is 直投 when tyRate
     * is set and 基金 otherwise, and 数据 appears only with seven-day data. Without achievement data
     * the 基金 tab is dropped and the action button is shown only when tyRate is set; for example no
     * achievement, seven-day data and tyRate "" gives 资料, 数据, 口碑.
     */
    private void initTabs(){
        if(hasAchievement&&hasSevenDayData){
            if(tyRate.equals("")){
                tabTitles = new String[]{"基金", "资料", "数据", "口碑"};
            }else {
                tabTitles = new String[]{"直投", "资料", "数据", "口碑"};
            }
            actionLayout.setVisibility(View.VISIBLE);
        }else if(hasAchievement&&!hasSevenDayData){
            if(tyRate.equals("")){
                tabTitles = new String[]{"基金", "资料", "口碑"};
            }else {
                tabTitles = new String[]{"直投", "资料", "口碑"};
            }
            actionLayout.setVisibility(View.VISIBLE);
        }else if(!hasAchievement&&!hasSevenDayData){
            if(tyRate.equals("")){
                tabTitles = new String[]{"资料", "口碑"};
            }else {
                tabTitles = new String[]{"直投", "资料", "口碑"};
                actionLayout.setVisibility(View.VISIBLE);
            }
        }else if(!hasAchievement&&hasSevenDayData){
            if(tyRate.equals("")){
                tabTitles = new String[]{"资料", "数据", "口碑"};
            }else {
                tabTitles = new String[]{"直投", "资料", "数据", "口碑"};
                actionLayout.setVisibility(View.VISIBLE);
            }
        }
        setupTabStrip();
    }

    /**
     * Styles the strip and gives it the titles chosen by initTabs, so initTabs must have set
     * tabTitles first.
     */
    private void setupTabStrip() {
        // 设置标签栏
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // TypedValue.applyDimension converts dp and sp into pixels for this screen's density; the
        // result is truncated to int.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#ef4f4f"));
        tabStrip.setTabBackground(0);
        tabStrip.setTitleData(tabTitles);
        tabStrip.setTabStripScrollListener(new ScrollCallbackImpl(this));
    }


    /**
     * Null until initTabs runs.
     */
    private String[] tabTitles = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plat_form_back:
                finish();
                break;
            case R.id.ll_plat_home_fenxiang:// 分享
                // Sharing is stopped with a toast when there is no network connection.
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    showToastRes(R.string.networkerror);
                    return;
                }
                String sharetitle= "P2P理财";
                String shareurl= "https://www.finance.example/Notifybackmobile/terminal_download_p2plicai";
                String shareText="【P2P理财】一起玩转P2P，海量平台任你选";

                shareWithDefaultImage(sharetitle, shareurl, shareText);
                break;

            // With a loan rate it opens the direct-investment list for the platform id. Otherwise
            // AppConfig.hasOpenFund, set by FundDateCallback, chooses between the fund check
            // screen and the invest screen, both keyed by companyName.
            case R.id.plat_home_action:
                if(!tyRate.equals("")){
                    ActivityUtils.startActivityWithKey(activity,PrivilegeListActivity.class, platformKey);
                } else{
                    if (AppConfig.hasOpenFund) {
                        ActivityUtils.startActivityWithKey(activity, CheckFundsActivity.class, companyName);
                    } else {
                        ActivityUtils.startActivityWithIdName(activity, IWanttoInvestActivity.class, platformUrl, companyName);
                    }
                }
                break;
        }

    }


    private void loadPlatform() {
        if (progressHud != null) {
            progressHud.show();
        }
        String urlStr = "http://api.platform.example/platform/getPlatformOne";
        Map<String, String> params = new HashMap<>();
        // a numeric key is a platform id, anything else is a platform name
        try {
            Integer.parseInt(platformKey);
            params.put("pid", platformKey);
        } catch (Exception e) {
            params.put("name", platformKey);
        }
        // platformKey is replaced by the response's id once PlatformHomeCallback runs.
        requestPost(urlStr, params, null, false, true, new PlatformHomeCallback(this));
    }


    private void loadFunds() {
        String urlStr = "http://api.finance.example/p2plicai/plat_funds";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The current time in milliseconds is one of the signed parameters.
        String Timestamps = System.currentTimeMillis() + "";
        params.put("app_name", AppConfig.appName);
        params.put("current_time", Timestamps);
        params.put("company_name", companyName);
        // The signature is built only after every parameter has been added; the terminalType query
        // value is outside the signed map.
        headers.put("token", AppUtils.buildSignature(params));

        requestPost(urlStr + "?terminalType=4", params, headers, false, false, new FundDateCallback(this));
    }

    /**
     * Called by PlatformHomeCallback after platformKey has been replaced by the platform id, which
     * is sent as pid.
     */
    final void loadRecommendLoan() {
        final String urlStr = "http://api.finance.example/cpas/platRecommendLoan";
        Map<String, String> params = new HashMap<>();
        params.put("pid", platformKey);
        Map<String, String> headers = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        // As in loadFunds, the token is computed from the complete parameter map.
        headers.put("token", AppUtils.buildSignature(params));

        requestPost(urlStr + "?terminalType=4", params, headers, false, true, new LoanDetailCallback(this));

    }


    /**
     * Sends the current page; a load-more bumps page before calling this, and CommentCallback
     * steps it back if the load fails.
     */
    final void loadComments() {
        String urlStr = "http://api.platform.example/platform/getPlatformComment";
        Map<String, String> params = new HashMap<>();
        params.put("pid", platformKey);
        params.put("page", String.valueOf(page));
        requestPost(urlStr, params, null, false, true, new CommentCallback(this));
    }


    /**
     * Called once per platform load, from PlatformHomeCallback or LoanDetailCallback, with money,
     * tyRate and guarantee_amount empty when there is no loan. It builds the tabs, appends rows of
     * types 0 to 3 to dataItems and then starts the first comment request.
     */
    public void fillItems(String data, String money, String tyRate, String guarantee_amount) {
        initTabs();
        JSONObject obj = JSON.parseObject(data);

        JSONObject achievement = JSON.parseObject(obj.getString("achievement"));
        JSONArray platformSevenDayData = JSONArray.parseArray(obj.getString("platformSevenDayData"));
        JSONObject platformInfo = JSON.parseObject(obj.getString("platformInfo"));

        // When achievement is "{}", a type-0 row is added only if a loan amount was passed, with
        // empty achievement fields; otherwise there is no type-0 row.
        if(obj.getString("achievement").equals("{}")){
            if(!money.equals("")){

                Map<String, String> item = new HashMap<>();
                item.put("invest_numfund","");
                item.put("id",platformInfo.getString("id"));
                item.put("overtime_numfund","");
                item.put("bad_numfund","");
                item.put("inter_privilite",money);
                item.put("deal_amountfund","");
                item.put("inter_privilite_rate",tyRate);
                item.put("guarantee_amount",guarantee_amount);
                item.put("type", "0");
                dataItems.add(item);

            }

        }else {

            Map<String, String> item = new HashMap<>();
            item.put("invest_numfund", achievement.getString("invest_num"));
            item.put("id",platformInfo.getString("id"));
            item.put("overtime_numfund", achievement.getString("overtime_num"));
            item.put("bad_numfund", achievement.getString("bad_num"));
            item.put("inter_privilite",money);
            item.put("deal_amountfund", achievement.getString("deal_amount"));
            item.put("inter_privilite_rate",tyRate);
            item.put("guarantee_amount",guarantee_amount);
            item.put("type", "0");
            dataItems.add(item);
        }
        // The platform info row is always added.
        Map<String, String> item1 = new HashMap<>();
        item1.put("name", platformInfo.getString("name"));
        item1.put("url", platformInfo.getString("url"));
        item1.put("create_time", platformInfo.getString("online_time"));
        item1.put("regist_money", platformInfo.getString("regist_money"));
        item1.put("c_name", platformInfo.getString("c_name"));
        item1.put("corporate", platformInfo.getString("corporate"));
        item1.put("address", platformInfo.getString("city_name"));
        item1.put("qq_group_num", platformInfo.getString("qq_group_num"));
        item1.put("tel", platformInfo.getString("tel"));
        item1.put("member_count", platformInfo.getString("member_count"));

        item1.put("type", "1");
        dataItems.add(item1);
        try {
            // The first seven-day entry's amount, rate, invest_num and loan_num values are stored
            // under create_time, regist_money, invest_num and corporate. Any parse failure skips
            // this row without error.
            if (platformSevenDayData.size() > 0 && !platformSevenDayData.get(0).toString().equals("[]")) {
                Map<String, String> item2 = new HashMap<>();
                item2.put("create_time", JSONObject.parseObject(platformSevenDayData.getJSONObject(0).getString("amount")).getString("value"));
                item2.put("regist_money", JSONObject.parseObject(platformSevenDayData.getJSONObject(0).getString("rate")).getString("value"));
                item2.put("invest_num", JSONObject.parseObject(platformSevenDayData.getJSONObject(0).getString("invest_num")).getString("value"));
                item2.put("corporate", JSONObject.parseObject(platformSevenDayData.getJSONObject(0).getString("loan_num")).getString("value"));
                item2.put("type", "2");
                dataItems.add(item2);
            }
        } catch (Exception e) {
        }

        // A type-3 row with no data marks where the comments section goes; the comments themselves
        // live in commentItems.
        Map<String, String> item3 = new HashMap<>();
        item3.put("type", "3");
        dataItems.add(item3);

        // Comments are requested only after the rows exist, so CommentCallback's refresh has
        // something to attach to.
        loadComments();
    }





}
