/*
 * Shows a paged, filterable list of InterPriceData items under a title bar and a drop-down menu
 * with four tabs. initViews builds the popup views, the adapters and the list content view, and
 * initData then attaches listeners and sends two POST requests: one for the list and one for the
 * filter options. Filter state lives in fields that requestLoanList reads: profitValue,
 * periodValue and the select flags in selectedPlatTerms and selectedBackgroundTerms. Every
 * listener and callback is constructed with this fragment. initViews has to run before initData,
 * because initData uses adapters and views that only initViews4 creates.
 */
package com.taldeza.manage.ui.manage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.bean.ManageProfitTermData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.views.DropDownMenu;
import com.taldeza.manage.views.NoScrollGridView;
import com.taldeza.manage.views.RightPointImageView;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @introduction 理财直投列表展示界面
 */
public class ManageFragment extends BaseFragment {
    @Bind(R.id.drop_down_menu)
    DropDownMenu mDropDownMenu;

    @Bind(R.id.manage_Bar)
    TitleBar manage_Bar;
    //分页数据
    int pageNum = 1;
    /**
     * pageNum starts at 1; pageNum and pageSize are sent as pn and rn in every list request.
     */
    int pageSize = 10;
    //频道头部显示文本
    String[] menuTitles = {"默认", "收益", "期限", "平台"};
    //弹出框视图列表
    private List<View> dropDownViews = new ArrayList<>();
    /**
     * Blank view added first to dropDownViews, in the slot that matches the first entry of
     * menuTitles.
     */
    View emptyView;
    private View platFilterView;
    private View backgroundFilterView;
    private View screenView;
    RecyclerView listRecycler;
    RecyclerView platRecycler;
    RecyclerView backgroundRecycler;
    BGARefreshLayout refreshLayout;
    BaseRecyclerAdapter<InterPriceData> interPriceAdapter;
    List<InterPriceData> interPriceList = new ArrayList<>();
    List<ManageProfitTermData> screenProfitTerms = new ArrayList<>();
    BaseRecyclerAdapter<ManageProfitTermData> profitTermAdapter;
    List<ManageProfitTermData> backgroundTerms = new ArrayList<>();
    BaseRecyclerAdapter<ManageProfitTermData> screenAdapter;
    private RelativeLayout platCancelView;
    private RelativeLayout backgroundCancelView;
    private TextView confirmButton;
    TextView cancelButton;
    NoScrollGridView platGrid;
    NoScrollGridView backgroundGrid;
    TextView platNumText;
    /**
     * platAdapter and backgroundAdapter display selectedPlatTerms and selectedBackgroundTerms
     * themselves, so the select flags shown in the grids are the same objects that requestLoanList
     * and hasSelectedTerms read.
     */
    CommonAdapter<ManageProfitTermData> platAdapter;
    CommonAdapter<ManageProfitTermData> backgroundAdapter;
    TextView spreadText;
    //筛选条件
    int profitPosition = 0;
    int periodPosition = 0;
    /**
     * The string "0" means no filter: while either value is "0", requestLoanList leaves profit or
     * period out of the request.
     */
    String profitValue = "0";
    String periodValue = "0";
    //平台筛选项列表
    List<ManageProfitTermData> selectedPlatTerms = new ArrayList<>();
    //背景筛选项列表
    List<ManageProfitTermData> selectedBackgroundTerms = new ArrayList<>();
    //消息图标
    private RightPointImageView rightPointImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mangae_main;
    }

    @Override
    protected void initViews() {
        initViews4();
        manage_Bar.setTitle("理财直投");
        manage_Bar.setLeftVisible(false);
        // addAction returns the view it adds, and that view is kept so onResume and setRightPoint
        // can switch its indicator.
        rightPointImage = (RightPointImageView) manage_Bar.addAction(new MessageClickListener(this, R.drawable.my_msg_center));
    }

    /**
     * 初始化views
     */
    private void initViews4() {
        emptyView = new View(activity);
        // Both filter popups inflate the same layout, so each one looks up rv_manage_screen and
        // cancel on its own root to get separate views.
        platFilterView = View.inflate(activity, R.layout.manage_fiter_layout, null);
        platRecycler = (RecyclerView) platFilterView.findViewById(R.id.rv_manage_screen);
        platCancelView = (RelativeLayout) platFilterView.findViewById(R.id.cancel);
        backgroundFilterView = View.inflate(activity, R.layout.manage_fiter_layout, null);
        backgroundRecycler = (RecyclerView) backgroundFilterView.findViewById(R.id.rv_manage_screen);
        backgroundCancelView = (RelativeLayout) backgroundFilterView.findViewById(R.id.cancel);
        screenView = View.inflate(activity, R.layout.manage_screen_layout, null);
        platGrid = (NoScrollGridView) screenView.findViewById(R.id.manage_plat);
        platGrid.setSpread(false);
        platNumText = (TextView) screenView.findViewById(R.id.manage_left_filter_plat_num);
        backgroundGrid = (NoScrollGridView) screenView.findViewById(R.id.manage_plat_bg);
        cancelButton = (TextView) screenView.findViewById(R.id.manage_cancel);
        confirmButton = (TextView) screenView.findViewById(R.id.manage_confirm);
        spreadText = (TextView) screenView.findViewById(R.id.manage_spread);
        platRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The second popup's list shows screenProfitTerms through screenAdapter, and the third
        // popup's list shows backgroundTerms through profitTermAdapter.
        screenAdapter = new TopProfitTermAdapter(this, activity, R.layout.item_li_cai_zhi_tou_sha_xuan, screenProfitTerms);
        platRecycler.setAdapter(screenAdapter);
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(activity));
        profitTermAdapter = new SecondProfitTermAdapter(this, activity, R.layout.item_li_cai_zhi_tou_sha_xuan, backgroundTerms);
        backgroundRecycler.setAdapter(profitTermAdapter);
        platAdapter = new PlatformTermAdapter(this, activity, R.layout.item_manage_plat_more_select, selectedPlatTerms);
        platGrid.setAdapter(platAdapter);
        backgroundAdapter = new SecondPlatformTermAdapter(this, activity, R.layout.item_manage_plat_more_select, selectedBackgroundTerms);
        backgroundGrid.setAdapter(backgroundAdapter);
        dropDownViews.add(emptyView);
        dropDownViews.add(platFilterView);
        dropDownViews.add(backgroundFilterView);
        dropDownViews.add(screenView);
        // The list content view is inflated on its own and passed to the drop-down menu as its
        // content. Its own title bar is hidden because manage_Bar already heads the fragment.
        View view = View.inflate(activity, R.layout.include_recycleview, null);
        // The view is cast to EmptyRecyclerView but stored as a RecyclerView; recycler_view in
        // this layout must be an EmptyRecyclerView or the cast throws ClassCastException.
        listRecycler = (EmptyRecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refreshLayout);
        TitleBar titleB1 = (TitleBar) view.findViewById(R.id.title_bar);
        titleB1.setVisibility(View.GONE);
        listRecycler.setLayoutManager(new LinearLayoutManager(activity));
        interPriceAdapter = new InterPriceAdapter(this, activity, R.layout.item_interprivilege_content, interPriceList);
        listRecycler.setAdapter(interPriceAdapter);
        // menuTitles and dropDownViews each hold four entries, added in matching order, when they
        // are passed here.
        mDropDownMenu.setPopupViews(Arrays.asList(menuTitles), dropDownViews, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // rightPointImage has no null check here, so this relies on initViews having run first.
        // Any unread count above zero shows the indicator.
        rightPointImage.setRightPoint(AppConstants.unreadMessageCount > 0);
    }

    @Override
    protected void initData() {
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setRefreshViewHolder(loadingView);
        // Each listener receives this fragment, which gives it the filter fields, the adapters and
        // the request methods.
        refreshLayout.setDelegate(new ManageRefreshListener(this));
        screenAdapter.setOnItemClickListener(new TopTermItemClickListener(this));
        profitTermAdapter.setOnItemClickListener(new SecondTermItemClickListener(this));
        interPriceAdapter.setOnItemClickListener(new ManageItemClickListener(this));
        mDropDownMenu.setDropDownDefultListener(new FilterResetListener(this));
        platCancelView.setOnClickListener(new DropDownToggleListener(this));
        backgroundCancelView.setOnClickListener(new DropDownCloseListener(this));
        confirmButton.setOnClickListener(new FilterApplyListener(this));
        spreadText.setOnClickListener(new SpreadToggleListener(this));
        cancelButton.setOnClickListener(new UnlimitedResetListener(this));
        mDropDownMenu.getError().setOnLayoutClickListener(new RefreshClickListener(this));
        // The list and the filter options are requested one after the other. ProductListCallback
        // handles the list result and FilterOptionsCallback handles the options result.
        requestLoanList();
        requestSearchConds();
    }

    /**
     * 判断是否存在筛选条件
     *
     * @return true：存在 false：不存在
     */
    public boolean hasSelectedTerms() {
        // Returns true when any item in either list is selected and is not named 不限. A match in
        // the first loop breaks out of outer, whose end is also the end of outer1, so control
        // reaches return flag with flag true. A match in the second loop breaks outer1 to the same
        // return. With no match, return false runs. Example: a selected 不限 item plus an unselected
        // other item gives false. A selected item whose getName() returns null throws
        // NullPointerException.
        boolean flag = false;
        outer1:
        {
            outer:
            {
                for (ManageProfitTermData item : selectedPlatTerms) {
                    if (item.getSelect() && !item.getName().equals("不限")) {
                        flag = true;
                        break outer;
                    }
                }
                for (ManageProfitTermData item : selectedBackgroundTerms) {
                    if (item.getSelect() && !item.getName().equals("不限")) {
                        flag = true;
                        break outer1;
                    }
                }
                return false;
            }
        }
        return flag;
    }

    /**
     * 请求当前理财直投数据列表
     */
    final void requestLoanList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pn", "" + pageNum);
        params.put("terminal_type", AppConfig.terminalType);
        params.put("app_name", AppConfig.appName);
        params.put("rn", "" + pageSize);
        if (!profitValue.equals("0")) {
            params.put("profit", profitValue);
        }
        if (!periodValue.equals("0")) {
            params.put("period", periodValue);
        }
        // Joins the value of every selected term with commas. Example: selected values 3 and 7
        // build "3,7,", and the trailing comma is cut to give "3,7". The leading-comma check
        // matters only when the first selected value is empty: "" then 5 gives ",5,", which
        // becomes "5". A non-empty list with nothing selected still sends pid as an empty string.
        if (!selectedPlatTerms.isEmpty()) {
            String pid = "";
            StringBuilder sb = new StringBuilder();
            for (ManageProfitTermData item : selectedPlatTerms) {
                if (item.getSelect()) {
                    sb.append(item.getValue()).append(",");
                }
            }
            pid = sb.toString();
            if (pid.startsWith(",")) {
                pid = pid.substring(1);
            }
            if (pid.endsWith(",")) {
                pid = pid.substring(0, pid.length() - 1);
            }
            params.put("pid", pid);
        }
        // Built the same way as pid, from selectedBackgroundTerms.
        if (!selectedBackgroundTerms.isEmpty()) {
            String background = "";
            StringBuilder sb = new StringBuilder();
            for (ManageProfitTermData item : selectedBackgroundTerms) {
                if (item.getSelect()) {
                    sb.append(item.getValue()).append(",");
                }
            }
            background = sb.toString();
            if (background.startsWith(",")) {
                background = background.substring(1);
            }
            if (background.endsWith(",")) {
                background = background.substring(0, background.length() - 1);
            }
            params.put("background", background);
        }
        // The response goes to ProductListCallback, which holds this fragment.
        activity.requestPost("http://api.loanhub.example/cpas/loanList?terminalType=4", params, AppUtils.buildRequestParams(params), statusBarTinted, false, new ProductListCallback(this));
    }

    /**
     * 获取筛选条件
     */
    public void requestSearchConds() {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        params.put("app_name", AppConfig.appName);
        // The token header is the app name hashed twice with Md5Utils.getStringMd5, so it changes
        // only when AppConfig.appName changes.
        String tokenEncrypt = Md5Utils.getStringMd5(Md5Utils.getStringMd5(AppConfig.appName));
        headers.put("token", tokenEncrypt);
        activity.requestPost("http://api.ratingsite.example/loans/searchConds?terminalType=4", params, headers, false, false, new FilterOptionsCallback(this));
    }

    public void setRightPoint(boolean show) {
        // rightPointImage is null until initViews runs, so any call before then does nothing.
        if (rightPointImage != null) {
            rightPointImage.setRightPoint(show);
        }
    }
}
