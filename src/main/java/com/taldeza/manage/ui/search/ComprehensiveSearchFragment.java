/*
 * Runs the combined search tab: it posts the keyword and a page number to the combined-search
 * endpoint and hands the reply to ComprehensiveSearchCallback. Results go into comprehensiveData,
 * which both the main list adapter and the no-result card adapter show. The header view holds
 * relevant post and news lists, each fed from its own data list. initViews must run before
 * initData and before any search, because requestSearch drops requests while the views and
 * adapters are null.
 */
package com.taldeza.manage.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.bean.PlatData;
import com.taldeza.manage.callback.LoadListener;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.ui.interflow.ManageDynamicActivity;
import com.taldeza.manage.ui.platform.DirectPlatFormHomePageActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComprehensiveSearchFragment extends BaseFragment implements View.OnClickListener,
        OnItemClickListener {

    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    @Bind(R.id.recycler_no_data)
    EmptyRecyclerView recycler_no_data;

    /**
     * This is called in initViews without a null check, so setCallback must be called before the
     * views are built.
     */
    public LoadListener callback;
    List<CompreData> comprehensiveData = new ArrayList<>();
    /**
     * Only read by the header click, which takes entry 0 for the platform screen.
     */
    List<PlatData> platData = new ArrayList<>();
    List<CompreData> relevantNewsData = new ArrayList<>();
    List<CompreData> relevantPostData = new ArrayList<>();
    RelativeLayout headerLayout;
    ImageView headerImage;
    TextView headerNameText, headerRateText;
    TextView officialMessageText, officialPostText, officialNewsText;
    LinearLayout relevantPostLayout, relevantNewsLayout;
    private EmptyRecyclerView relevantPostRecycler, relevantNewsRecycler;
    BaseRecyclerAdapter<CompreData> comprehensiveAdapter;
    BaseRecyclerAdapter<CompreData> noDataAdapter;
    BaseRecyclerAdapter<CompreData> relevantNewsAdapter;
    BaseRecyclerAdapter<CompreData> relevantPostAdapter;

    View headerView;
    View noSearchDataHeader;
    View noSearchDataFooter;

    RelativeLayout moreDataLayout;
    ImageView footerMoreImage;
    EmptyRecyclerView unusedRecycler;
    BaseRecyclerAdapter<String> keywordAdapter;

    /**
     * The page sent with each request. A new keyword resets it to 1, and a failed request steps it
     * back by one but never below 1.
     */
    int page = 1;
    /**
     * Starts empty, so the first non-empty keyword passed to setKeyword differs from it and
     * triggers a search.
     */
    String keyword = "";

    public void setCallback(LoadListener callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comprehensive;
    }

    public static ComprehensiveSearchFragment newInstance(Bundle bundle) {
        ComprehensiveSearchFragment userFragment = new ComprehensiveSearchFragment();
        userFragment.setArguments(bundle);
        return userFragment;
    }

    @Override
    protected void initViews() {

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // Only pulling up to load more is possible, because pull-down refresh is turned off.
        bgaRefreshLayout.setPullDownRefreshEnable(false);

        // The header holds the platform row and the relevant post and news lists, each with its
        // own adapter and data list.
        headerView = View.inflate(activity, R.layout.item_fragment_search_comprehensive_header,
                null);
        officialMessageText = (TextView) headerView.findViewById(R.id.tv_official_message);

        // 相关帖子布局
        relevantPostLayout = (LinearLayout) headerView.findViewById(R.id.ll_relevant_post);
        officialPostText = (TextView) headerView.findViewById(R.id.tv_official_post);
        relevantPostRecycler = (EmptyRecyclerView) headerView.findViewById(R.id.er_relevant_post);

        // 相关新闻布局
        relevantNewsLayout = (LinearLayout) headerView.findViewById(R.id.ll_relevant_news);
        officialNewsText = (TextView) headerView.findViewById(R.id.tv_official_news);
        relevantNewsRecycler = (EmptyRecyclerView) headerView.findViewById(R.id.er_relevant_news);
        relevantPostRecycler.setLayoutManager(new LinearLayoutManager(activity));
        relevantNewsRecycler.setLayoutManager(new LinearLayoutManager(activity));

        noSearchDataHeader = View.inflate(activity, R.layout.item_no_search_data_header, null);
        noSearchDataFooter = View.inflate(activity, R.layout.item_no_search_data_footer, null);

        moreDataLayout = (RelativeLayout) noSearchDataFooter.findViewById(R.id.more_data);
        footerMoreImage = (ImageView) noSearchDataFooter
                .findViewById(R.id.iv_item_no_search_data_footer_more);
        headerImage = (ImageView) headerView
                .findViewById(R.id.iv_fragment_search_comprehensive_header);
        headerNameText = (TextView) headerView
                .findViewById(R.id.tv_fragment_search_comprehensive_header_name);
        headerRateText = (TextView) headerView
                .findViewById(R.id.tv_fragment_search_comprehensive_header_lilv);
        headerLayout = (RelativeLayout) headerView
                .findViewById(R.id.rl_item_fragment_search_comprehensive_header);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        comprehensiveAdapter = new ComprehensiveSearchAdapter(this, activity,
                R.layout.item_fragment_search_comprehensive, comprehensiveData);

        relevantPostAdapter = new RelevantAdapter(this, activity,
                R.layout.item_comperhensive_relevant, relevantPostData);
        relevantNewsAdapter = new ComprehensiveRelevantAdapter(this, activity,
                R.layout.item_comperhensive_relevant, relevantNewsData);

        recycler_no_data.setLayoutManager(new LinearLayoutManager(activity));
        // Shares comprehensiveData with comprehensiveAdapter, so one change to that list feeds
        // both the result list and the card list.
        noDataAdapter = new ComprehensiveCardAdapter(this, activity,
                R.layout.item_no_search_datas_recycle, comprehensiveData);

        recyclerView.setAdapter(comprehensiveAdapter);
        noDataAdapter.addHeaderView(noSearchDataHeader);
        // The footer carries the more_data and footer image controls whose clicks initData wires
        // to onClick.
        noDataAdapter.addFooterView(noSearchDataFooter);
        recycler_no_data.setAdapter(noDataAdapter);
        relevantNewsRecycler.setAdapter(relevantNewsAdapter);
        relevantPostRecycler.setAdapter(relevantPostAdapter);
        comprehensiveAdapter.setOnItemClickListener(this);
        // Reports to the owner right after setup. In SearchActivity this shows the no-data panel
        // and hides the tab bar.
        callback.onRefresh();
    }

    @Override
    protected void initData() {
        // Uses views assigned in initViews, so initData must run after it.
        footerMoreImage.setOnClickListener(this);
        moreDataLayout.setOnClickListener(this);

        headerLayout.setOnClickListener(this);
        // Each list, the refresh layout and the error layout get their own listener object, and
        // each of these holds this fragment.
        bgaRefreshLayout.setDelegate(new ComprehensiveRefreshListener(this));
        // 加载错误时重试操作
        error_layout.setOnLayoutClickListener(new ComprehensiveRetryClickListener(this));

        noDataAdapter.setOnItemClickListener(new ComprehensiveNewsClickListener(this));
        relevantPostAdapter.setOnItemClickListener(new ComprehensivePostClickListener(this));
        relevantNewsAdapter.setOnItemClickListener(new ComprehensiveItemListener(this));

    }

    public void setKeyword(String keyword) {
        statusBarTinted = true;
        // Repeating the same keyword sends nothing. With "loan" stored, setKeyword("loan") only
        // sets statusBarTinted, while setKeyword("card") resets page to 1 and searches.
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            page = 1;
            requestSearch(this.keyword);
        }
    }

    /**
     * Unlike setKeyword, this always resets to page 1 and searches, even when the keyword is
     * unchanged.
     */
    public void forceSearch(String keyword) {
        statusBarTinted = true;
        this.keyword = keyword;
        page = 1;
        requestSearch(this.keyword);
    }

    void requestSearch(String keyword) {
        // If any of these is still null, as before initViews has run, the request is skipped
        // without error, though the caller has already stored the keyword.
        if (headerView == null || recyclerView == null || comprehensiveAdapter == null
                || recycler_no_data == null || noDataAdapter == null || noSearchDataFooter == null
                || noSearchDataHeader == null) {

        } else {
            // A null or empty keyword sends no request.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            try {
                Map<String, String> map = new HashMap<String, String>();
                map.put("query", keyword);
                // The page number is sent as text, so page 2 becomes "2". statusBarTinted is
                // passed to requestPost unchanged.
                map.put("page", "" + page);
                activity.requestPost("http://api.lending-portal.example/search/SearchCombing", map,
                        AppUtils.buildRequestParams(map), statusBarTinted, false,
                        new ComprehensiveSearchCallback(this));

            } catch (Exception e) {
                e.printStackTrace();
                // Steps page back by one with a floor of 1, so a retry asks for the earlier page.
                // With page 3, the next request sends 2.
                if (page > 1) {
                    page--;
                }
                // Shows the error state and ends load-more on the refresh layout, so it is not
                // left loading after the failure.
                error_layout.setErrorType(1);
                bgaRefreshLayout.endLoadingMore();
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Both values are read from comprehensiveData at the clicked position.
        String index = comprehensiveData.get(position).getIndex();
        String id = comprehensiveData.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("tid", id);
        // The type sent to DynamicDetailActivity follows index: "post" gives 5, "article" gives 15
        // and any other value gives 4. tid is the row id in every case.
        if (index.equals("post")) {
            bundle.putInt("type", 5);
            ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
        } else if (index.equals("article")) {
            bundle.putInt("type", 15);
            ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
        } else {
            bundle.putInt("type", 4);
            ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // This bundle carries the sharing label as key and is used only by the two "more" targets.
        // The header case builds its own bundle.
        Bundle bundle = new Bundle();
        bundle.putString("key", "理财分享");
        switch (v.getId()) {
        case R.id.rl_item_fragment_search_comprehensive_header:
            Bundle bundle1 = new Bundle();
            // Reads the first platData entry, so the list must hold at least one platform when the
            // header is clicked.
            bundle1.putString("pid", platData.get(0).getPid());
            bundle1.putString("platName", platData.get(0).getName());
            ActivityUtils.startActivityWithBundle(activity,
                    DirectPlatFormHomePageActivity.class, bundle1);
            break;
        case R.id.more_data:
            ActivityUtils.startActivityWithBundle(activity, ManageDynamicActivity.class, bundle);
            break;
        case R.id.iv_item_no_search_data_footer_more:
            ActivityUtils.startActivityWithBundle(activity, ManageDynamicActivity.class, bundle);
            break;
        }
    }
}
