/*
 * Shows one lending platform: a header that describes it and, below that, a paged list of its
 * loans. The platform id and name arrive as the intent extras pid and platName. initViews styles
 * the title, builds the header and attaches the loan adapter. initData then wires clicks,
 * scrolling, load-more and item taps, and requests the platform info through loadPlatInfo.
 * loadLoans posts the current page number for the loan list, and each header link opens a web page
 * whose address comes from platInfo.
 */
package com.taldeza.manage.ui.platform;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.bean.PlatHomeData;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DividerItemDecoration;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectPlatFormHomePageActivity extends BaseSwipeActivity implements View.OnClickListener {
    @Bind(R.id.title_bar)
    TitleBar title_bar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recycler_view;
    /**
     * Built in initViews over the loans list below, with headerView as its header.
     */
    BaseRecyclerAdapter<MainData.LoansBean> loansAdapter;
    List<MainData.LoansBean> loans = new ArrayList<>();
    int sortMode = 0;
    ImageView logoView;
    TextView platNameView, jiaXiTag, runDateView, rateView, gradeView;
    LinearLayout rewardLayout, tagBackgroundLayout;
    TextView rewardNumberView;
    private TextView seeMoreView;
    TextView zhuanRangView, ziDongView, typeDetailsView, modeDetailsView, sevenDayView;
    TextView periodView, speedView;
    private TextView introductionView, explainView, businessView, moreDetailsView;
    LinearLayout sevenDataLayout;
    /**
     * Starts as an empty PlatHomeData, so header taps made before the info arrives read its fields
     * instead of a null reference. TextUtils.isEmpty then skips any link that has no address.
     */
    PlatHomeData platInfo = new PlatHomeData();
    RelativeLayout bottomHeaderLayout, headerBgLayout;
    View dividerLineView;
    /**
     * The page number that loadLoans sends, starting at 1; loadLoans itself never changes it.
     */
    int page = 1;
    private View headerView;
    private String pid, platName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plat_home;
    }

    @Override
    protected void initViews() {

        pid = getIntent().getStringExtra("pid");

        platName = getIntent().getStringExtra("platName");
        title_bar.setTitle(platName);
        title_bar.setDividerColor(getResources().getColor(R.color.transparent));
        title_bar.setBackgroundResource(R.color.color_5B89FF);
        // setTranslationZ exists only from Lollipop onwards, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            title_bar.setTranslationZ(0f);
        }
        // The status bar is tinted with the same colour as the title bar background.
        tintManager.setStatusBarTintColor(ContextCompat.getColor(activity, R.color.color_5B89FF));

        // Only pull-down refresh is disabled; load-more callbacks still reach the delegate set in
        // initData.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(loadingView);

        // This call must come before the adapter receives the header, because it inflates
        // headerView; without it a null header would be added.
        initHeaderViews();

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));

        loansAdapter = new HomePageLoanAdapter(this, activity, R.layout.item_hot_platform_list, loans);
        recycler_view.setAdapter(loansAdapter);
        loansAdapter.addHeaderView(headerView);
        recycler_view.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 0.5f, R.color.sysbackground));

    }

    /**
     * The header is inflated without a parent, so its child views are found through headerView
     * rather than the activity. Each one is kept in a field so it can be reached after the header
     * is attached.
     */
    private void initHeaderViews() {
        headerView = View.inflate(activity, R.layout.plat_home_header_layout, null);
        logoView = (ImageView) headerView.findViewById(R.id.iv_header_plat_logo);
        platNameView = (TextView) headerView.findViewById(R.id.tv_header_plat_name);
        jiaXiTag = (TextView) headerView.findViewById(R.id.tv_header_tag_jia_xi);
        runDateView = (TextView) headerView.findViewById(R.id.tv_header_run_date);
        rateView = (TextView) headerView.findViewById(R.id.tv_header_rate);
        gradeView = (TextView) headerView.findViewById(R.id.tv_header_grade);
        rewardLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_reward);
        rewardNumberView = (TextView) headerView.findViewById(R.id.tv_header_reward_number);
        tagBackgroundLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_tag_background);
        seeMoreView = (TextView) headerView.findViewById(R.id.tv_header_see_more);
        zhuanRangView = (TextView) headerView.findViewById(R.id.tv_header_zhuan_rang);
        ziDongView = (TextView) headerView.findViewById(R.id.tv_header_zi_dong);
        typeDetailsView = (TextView) headerView.findViewById(R.id.tv_header_type_detalis);
        modeDetailsView = (TextView) headerView.findViewById(R.id.tv_header_mode_detalis);
        sevenDayView = (TextView) headerView.findViewById(R.id.tv_header_seven_day);
        periodView = (TextView) headerView.findViewById(R.id.tv_header_period);
        speedView = (TextView) headerView.findViewById(R.id.tv_header_speed);
        introductionView = (TextView) headerView.findViewById(R.id.tv_header_plat_introduction);
        explainView = (TextView) headerView.findViewById(R.id.tv_header_plat_explain);
        businessView = (TextView) headerView.findViewById(R.id.tv_header_plat_business);
        moreDetailsView = (TextView) headerView.findViewById(R.id.tv_header_plat_more_details);
        sevenDataLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_seven_data);
        bottomHeaderLayout = (RelativeLayout) headerView.findViewById(R.id.rl_bottom_header);
        headerBgLayout = (RelativeLayout) headerView.findViewById(R.id.rl_header_bg);
        dividerLineView = headerView.findViewById(R.id.view_lines_1);
    }

    @Override
    protected void initData() {

        // These header views are found only in initViews, so this relies on initViews having run
        // first. All five share this activity's onClick.
        seeMoreView.setOnClickListener(this);
        introductionView.setOnClickListener(this);
        explainView.setOnClickListener(this);
        businessView.setOnClickListener(this);
        moreDetailsView.setOnClickListener(this);

        // Scroll events go to HomePageScrollListener and load-more callbacks go to
        // HomePageRefreshDelegate, each holding this activity.
        recycler_view.addOnScrollListener(new HomePageScrollListener(this));
        refreshLayout.setDelegate(new HomePageRefreshDelegate(this));

        // 产品点击事件
        loansAdapter.setOnItemClickListener(new HomePageItemClickListener(this));
        // Only the platform info is requested here; loans are fetched through loadLoans, which is
        // not called in this method.
        loadPlatInfo();
    }

    private void loadPlatInfo() {
        String url = "http://api.lending.example/platform/platInfo";
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        // Headers are built from the finished parameter map, so pid must be put first.
        Map<String, String> header = AppUtils.buildRequestParams(param);
        // Unlike loadLoans, this passes true for both request flags; the reply goes to
        // HomePageInfoCallback.
        requestPost(url, param, header, true, true, new HomePageInfoCallback(this));
    }


    /**
     * Requests one page of the platform's loans. p carries the page as a string, for example "2"
     * when page is 2, and the reply goes to HomePageLoansCallback with both request flags false.
     */
    final void loadLoans() {
        String url = "http://api.lending.example/platform/getLoansList";
        HashMap<String, String> param = new HashMap<>();
        param.put("pid", pid);
        param.put("p", page + "");
        Map<String, String> header = AppUtils.buildRequestParams(param);
        requestPost(url, param, header, false, false, new HomePageLoansCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Each header link opens WebActivity with an address from platInfo. The tap is dropped
        // when AppUtils.isFastDoubleClick returns true or when that address is empty or null.
        switch (v.getId()) {
            case R.id.tv_header_see_more:
                if (!AppUtils.isFastDoubleClick() && !TextUtils.isEmpty(platInfo.getSl())) {
                    // The title is the platform name from platInfo plus a fixed suffix. The
                    // see-more link uses a different suffix from the other four links, which all
                    // share one suffix.
                    ActivityUtils.startWebActivity(activity, WebActivity.class, platInfo.getSl(), platInfo.getName() + "平台实力");
                }
                break;
            case R.id.tv_header_plat_introduction:
                if (!AppUtils.isFastDoubleClick() && !TextUtils.isEmpty(platInfo.getPtjj())) {
                    ActivityUtils.startWebActivity(activity, WebActivity.class, platInfo.getPtjj(), platInfo.getName() + "平台信息");
                }
                break;
            case R.id.tv_header_plat_explain:
                if (!AppUtils.isFastDoubleClick() && !TextUtils.isEmpty(platInfo.getZfsm())) {
                    ActivityUtils.startWebActivity(activity, WebActivity.class, platInfo.getZfsm(), platInfo.getName() + "平台信息");
                }
                break;
            case R.id.tv_header_plat_business:
                if (!AppUtils.isFastDoubleClick() && !TextUtils.isEmpty(platInfo.getBeian())) {
                    ActivityUtils.startWebActivity(activity, WebActivity.class, platInfo.getBeian(), platInfo.getName() + "平台信息");
                }
                break;
            case R.id.tv_header_plat_more_details:
                if (!AppUtils.isFastDoubleClick() && !TextUtils.isEmpty(platInfo.getMore())) {
                    ActivityUtils.startWebActivity(activity, WebActivity.class, platInfo.getMore(), platInfo.getName() + "平台信息");
                }
                break;
        }
    }
}
