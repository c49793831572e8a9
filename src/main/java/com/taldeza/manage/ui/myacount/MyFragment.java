/*
 * Renders the account tab: a header that switches between a logged-out prompt and the logged-in
 * layout, three icon grids that open account screens, and a pull-to-refresh that reloads account
 * data. onResume chooses the mode from AppConfig.tokenLogin. With no token it shows placeholder
 * text and disables pull-down. With a token it calls refreshUserData, which sends several async
 * requests whose callbacks receive this fragment. Grid taps reach onItemClick, which checks for
 * double taps and login, sometimes checks bank status, then routes by grid id and position.
 * initData uses the refreshLayout that initViews looks up, so initViews must run first.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.NoScrollGridView;
import com.taldeza.manage.views.RightPointImageView;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment implements View.OnClickListener ,AdapterView.OnItemClickListener{

    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;
    @Bind(R.id.tv_keyong_num)
    TextView tvKeyongNum;
    @Bind(R.id.tv_available_num)
    TextView tvAvailableNum;
    @Bind(R.id.toolBar)
    TitleBar mTitleBar;
    @Bind(R.id.ll_login_layout)
    LinearLayout ll_login_layout;
    @Bind(R.id.tv_login_content)
    TextView tv_login_content;
    @Bind(R.id.tv_login_name)
    TextView tv_login_name;
    @Bind(R.id.tv_no_login)
    TextView tv_no_login;
    @Bind(R.id.iv_photo)
    ImageView iv_photo;
    @Bind(R.id.my_direct_investment)
    TextView myDirectInvestment;
    @Bind(R.id.my_direct_girdview)
    NoScrollGridView myDirectGirdview;
    @Bind(R.id.my_tyq_girdview)
    NoScrollGridView myTyqGirdview;
    @Bind(R.id.my_tool_girdview)
    NoScrollGridView myToolGirdview;
    /**
     * Set in initData from the title bar action and null before that, which is why setRightPoint
     * checks it.
     */
    RightPointImageView rightPointImage;
    BGARefreshLayout refreshLayout;
    /**
     * Each title array pairs index by index with the icon array below it. The same index is the
     * grid position handled in onItemClick, so position 3 of the direct grid opens
     * MyDirectActivity.
     */
    private String[] directTitles = {"直投卡券", "奖励", "我的平台", "我的直投"};
    private int[] directIcons = {R.drawable.my_direct_zhitoukaquan, R.drawable.my_direct_jiangli, R.drawable.my_direct_wodepingtai, R.drawable.my_direct_wodezhitou};
    private String[] tyqTitles = {"提现", "充值", "投资记录", "资金流水", "还款日历"};
    private int[] tyqIcons = {R.drawable.my_tyq_tixian, R.drawable.my_tyq_chongzhi, R.drawable.my_tyq_touzijilu, R.drawable.my_tyq_zijinliushui, R.drawable.my_tyq_huankuanrili};
    private String[] toolTitles = {"网贷账本", "近期待收", "联系客服"};
    private int[] toolIcons = {R.drawable.my_tool_wangdaizhangben, R.drawable.my_tool_jinqidaishou, R.drawable.my_tool_lianxikefu};
    double lucre;
    String accountName;
    String electronicAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myaccount_layout;
    }

    @Override
    protected void initViews() {
        mTitleBar.setTitle("我的账户");
        // refreshLayout has no @Bind annotation, so it is looked up by hand from rootView.
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        setupGrid(myDirectGirdview, directTitles, directIcons);
        setupGrid(myTyqGirdview, tyqTitles, tyqIcons);
        setupGrid(myToolGirdview, toolTitles, toolIcons);
    }

    @Override
    protected void initData() {
        // addAction returns the view it adds, which is cast to show the unread-message dot.
        rightPointImage = (RightPointImageView) mTitleBar.addAction(new MyFragmentMessageClickListener(this, R.drawable.my_msg_center));
        mTitleBar.setLeftVisible(false);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Without a token, pulling down sends no requests.
                if (!TextUtils.isEmpty(AppConfig.tokenLogin)) {
                    refreshUserData();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false means pulling up starts no load-more work.
                return false;
            }
        });
        myDirectGirdview.setOnItemClickListener(this);
        myTyqGirdview.setOnItemClickListener(this);
        myToolGirdview.setOnItemClickListener(this);
    }

    @OnClick(R.id.rl_infor_layout)
    @Override
    public void onClick(View v) {
        // Both guards run before the id switch, so a second quick tap or a logged-out user never
        // opens PersonCenterActivity.
        if (AppUtils.isFastDoubleClick() || !AppUtils.checkLoggedIn(activity)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_infor_layout:
                ActivityUtils.startActivity(activity, PersonCenterActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The dot shows only when the unread count is above zero. This dereference happens
            // inside the try, so a null rightPointImage ends the block early.
            rightPointImage.setRightPoint(AppConstants.unreadMessageCount > 0 ? true : false);
            if (org.apache.commons.lang3.StringUtils.isEmpty(AppConfig.tokenLogin)) {
                tv_no_login.setVisibility(View.VISIBLE);
                ll_login_layout.setVisibility(View.GONE);
                tv_no_login.setText("登录/注册");
                // These placeholders replace any amounts left on screen from an earlier logged-in
                // session.
                tvAvailableNum.setText("--,--");
                tvKeyongNum.setText("--,--");
                tvTotalNum.setText("--,--");
                myDirectInvestment.setText("--,--");
                iv_photo.setImageResource(R.drawable.my_photo);
                refreshLayout.setPullDownRefreshEnable(false);
            } else {
                refreshUserData();
                refreshLayout.setPullDownRefreshEnable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If electronicAccount is empty it calls checkAccountStatus, otherwise loadMyAccount(true). It
     * fetches user info when scureId or userId is missing, then always loads the coupon total.
     * Only after that does it switch the header by token state. The requests are asynchronous, so
     * their results may arrive after the header has already changed.
     */
    public void refreshUserData() {
        if (TextUtils.isEmpty(AppConfig.electronicAccount)) {
            checkAccountStatus();
        } else {
            loadMyAccount(true);
        }
        if (TextUtils.isEmpty(AppConfig.scureId) || TextUtils.isEmpty(AppConfig.userId)) {
            AppUtils.fetchUserInfo(activity);
        }
        loadCouponTotal();
        if (!org.apache.commons.lang3.StringUtils.isEmpty(AppConfig.tokenLogin)) {
            tv_no_login.setVisibility(View.GONE);
            ll_login_layout.setVisibility(View.VISIBLE);
            loadUserSig();
        } else {
            tv_no_login.setVisibility(View.VISIBLE);
            ll_login_layout.setVisibility(View.GONE);
            tv_no_login.setText(getResources().getString(R.string.my_tip_content));
        }
    }

    /**
     * Builds one map per title with keys "title" and "img", and SimpleAdapter puts these into
     * item_my_title and item_my_drawable. The tool grid, for example, yields three maps and three
     * cells. icon must be at least as long as title, or indexing icon[j] throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setupGrid(GridView gridView, String[] title, int[] icon) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (int j = 0; j < title.length; j++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", title[j]);
            map.put("img", icon[j]);
            lists.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(activity, lists, R.layout.item_my_lyt, new String[]{"title", "img"}, new int[]{R.id.item_my_title, R.id.item_my_drawable});
        gridView.setAdapter(simpleAdapter);
    }

    /**
     * Supplies the user details passed to Udesk setUserInfo. The description joins the user id and
     * the app version name from AppUtils.
     */
    private Map<String, String> build
            () {
        Map<String, String> info = new HashMap<>();
        info.put("sdk_token", AppConfig.tokenLogin);
        info.put("nick_name", AppConfig.userName);
        info.put("cellphone", AppConfig.mobile);
        info.put("description", "P2P理财客户端 用户id" + AppConfig.userId + "版本号" + AppUtils.getAppVersionName(activity));
        return info;
    }

    /**
     * Used when no electronic account is known yet. MyFragmentBankCallback receives the result
     * with this fragment.
     */
    private void checkAccountStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", "p2plicai");
        params.put("terminal_type", AppConfig.terminalType);
        String api = "https://api.investcircle.example/P2plicai/checkkh?terminalType=4";
        activity.requestPost(api, params, AppUtils.buildRequestParams(params), false, false, new MyFragmentBankCallback(this));
    }

    /**
     * type is 2 for withdraw and 1 for recharge, as passed from onItemClick, and
     * RechargeWithdrawCallback receives it to tell the two apart.
     */
    private void checkPin(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", "p2plicai");
        params.put("electronic_account", AppConfig.electronicAccount);
        params.put("terminal_type", AppConfig.terminalType);
        String api = "https://api.investcircle.example/P2plicai/isPIN?terminalType=4";
        activity.requestPost(api, params, AppUtils.buildRequestParams(params), false, false, new RechargeWithdrawCallback(this,type));
    }

    /**
     * Sends the current electronicAccount, so it is meaningful only once that value is set.
     * BalanceUpdateCallback handles the reply.
     */
    final void requestLucre() {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", AppConfig.appName);
        params.put("electronic_account", AppConfig.electronicAccount);
        params.put("terminal_type", AppConfig.terminalType);
        String api = "https://api.investcircle.example/P2plicai/getLucre?terminalType=4";
        activity.requestPost(api, params, AppUtils.buildRequestParams(params), false, false, new BalanceUpdateCallback(this));
    }

    /**
     * Unlike the other requests, this one sends the login token as a header instead of building
     * signed params. skipDetails goes to EarningsCallback, and refreshUserData always passes true.
     */
    void loadMyAccount(final boolean skipDetails) {
        Map<String, String> params = new HashMap<>();
        params.put("terminal_type", AppConfig.terminalType);
        Map<String, String> header = new HashMap<>();
        header.put("token", AppConfig.tokenLogin);
        String api = "https://www.investcircle.example/Ldcnewmobile/my_account";
        activity.requestPost(api, params, header, statusBarTinted, false, new EarningsCallback(this, skipDetails));
    }

    private void loadCouponTotal() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        String api = "https://api.investcircle.example/p2plicaiCenter/getMyCouponTotal";
        activity.requestGet(api, params, AppUtils.buildRequestParams(params), false, false, new DirectIncomeCallback(this));
    }

    /**
     * Lets other code toggle the unread dot without failing before initData has created
     * rightPointImage.
     */
    public void setRightPoint(boolean flag) {
        if (rightPointImage != null) {
            rightPointImage.setRightPoint(flag);
        }
    }

    private void loadUserSig() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        String api = "https://api.lendwatch.example/auth/getUserSigHtml";
        activity.requestGet(api, params, AppUtils.buildRequestParams(params), false, false, new UserInfoCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Udesk SDK's database when this view goes away.
        UdeskSDKManager.getInstance().releaseDB();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A fast double tap or a logged-out user ends the handling here, before any routing by
        // grid.
        if (!AppUtils.isFastDoubleClick()) {
            if (!AppUtils.checkLoggedIn(activity)) {
                return;
            }
            if (parent.getId() == R.id.my_direct_girdview) {
                switch (position) {
                    case 0:  //直投卡券
                        ActivityUtils.startActivity(activity, DirectCardActivity.class);
                        break;
                    case 1: //奖励
                        ActivityUtils.startActivity(activity, RewardActivity.class);
                        break;
                    case 2://我的平台
                        // My platform and my direct need an opened bank account. Withdraw and
                        // recharge below need a bound bank instead, and the calendar opens with
                        // login alone.
                        if (!AppUtils.checkBankOpened(activity)) {
                            return;
                        } else {
                            ActivityUtils.startActivity(activity, MyPlatFromActivity.class);
                        }
                        break;
                    case 3://我的直投
                        if (!AppUtils.checkBankOpened(activity)) {
                            return;
                        } else {
                            ActivityUtils.startActivity(activity, MyDirectActivity.class);
                        }
                        break;
                }
            }
            if (parent.getId() == R.id.my_tyq_girdview) {
                switch (position) {
                    case 0://提现
                        if (!AppUtils.checkBankBound(activity)) {
                            return;
                        } else {
                            checkPin(2);
                        }
                        break;
                    case 1: //充值
                        if (!AppUtils.checkBankBound(activity)) {
                            return;
                        } else {
                            checkPin(1);
                        }
                        break;
                    case 2://投资记录
                        if (!AppUtils.checkBankOpened(activity)) {
                            return;
                        } else {
                            ActivityUtils.startActivity(activity, MyInvestListActivity.class);
                        }
                        break;
                    case 3://资金流水
                        if (!AppUtils.checkBankOpened(activity)) {
                            return;
                        } else {
                            ActivityUtils.startActivity(activity, TradeHistoryActivity.class);
                        }
                        break;
                    case 4://还款日历
                        ActivityUtils.startActivity(activity, CalendarActivity.class);
                        break;
                }
            }
            if (parent.getId() == R.id.my_tool_girdview) {
                switch (position) {
                    case 0:  //网贷账本
                       // If the ledger app is installed, it is opened through a deep link limited
                       // to that package with setPackage. Otherwise a web guide page opens. Only
                       // the user name is URL-encoded, with the platform default charset of the
                       // one-argument URLEncoder.encode; userId and token are appended as they
                       // are.
                       if (KeyboardUtils.isAppInstalled("com.taldeza.remember")) {
                           if (!AppUtils.checkAccountBound(activity)) {
                               return;
                          }
                          startActivity(new Intent("android.intent.action.VIEW",
                          Uri.parse("open://ledgerbook.example?uid=" + AppConfig.userId + "&username=" + URLEncoder.encode(AppConfig.userName) + "&token="+AppConfig.tokenLogin)).setPackage("com.taldeza.remember"));
                        }else {
                           ActivityUtils.startWebActivity(activity, WebActivity.class, "https://www.investcircle.example/appguide/invest", "网贷账本");
                       }

                        break;
                    case 1://近期待收
                        ActivityUtils.startActivity(activity, ReceiveActivity.class);
                        break;
                    case 2://联系客服
                    // The order matters: the API key must be set before setUserInfo and
                    // showRobotOrConversation. Without a token the tap does nothing, although
                    // checkLoggedIn has already passed.
                    if (!TextUtils.isEmpty(AppConfig.tokenLogin)) {
                        UdeskSDKManager.getInstance().initApiKey(activity, AppConfig.udeskDomain, AppConfig.udeskSecretKey);
                        UdeskSDKManager.getInstance().setUserInfo(activity, AppConfig.userId,  build());
                        UdeskSDKManager.getInstance().showRobotOrConversation(activity);
                    }
                        break;
                }
            }
        }
    }
}
