/*
 * Lists the replies one user has posted, for the user centre, in a vertical list wrapped in
 * pull-to-refresh. initViews hides the title bar and sets up the list with a 10-unit divider and
 * an adapter over the shared replies list. initData then sends the first request and attaches the
 * retry and refresh listeners. loadReplies posts the current page and the host activity's uid, and
 * HomePageReplyLoadCallback receives the answer. sortReplies orders a list with
 * HomePageReplyTimeComparator.
 */
package com.taldeza.manage.ui.interflow;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.HomePageReplyData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DividerItemDecoration;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des 用户中心的回帖列表
 */
public class HomePageReplyFragment extends BaseFragment {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    BaseRecyclerAdapter2<HomePageReplyData> adapter;
    /**
     * Page number that loadReplies sends as the "page" parameter; it starts at 1.
     */
    int page = 1;
    /**
     * The adapter is built over this same list object, so changes made to it appear once the
     * adapter is notified.
     */
    List<HomePageReplyData> replies =  new ArrayList<>();
    @Bind(R.id.recycler_lyt)
    View recycler_lyt;

    LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        recycler_lyt.setBackgroundResource(R.color.sysbackground);
        mTitleBar.setVisibility(View.GONE);
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The divider uses sysbackground, the same colour set on recycler_lyt, so the gaps between
        // items match the page background.
        DividerItemDecoration divider = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 10.0F,R.color.sysbackground);
        recyclerView.addItemDecoration(divider);

        adapter = new HomePageReplyAdapter(this, activity, R.layout.home_page_reply, replies);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomePageReplyItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The first request goes out before the retry and refresh listeners are attached.
        loadReplies();
        emptyLayout.setOnLayoutClickListener(new HomePageReplyRetryClickListener(this));
        bgaRefreshLayout.setDelegate(new HomePageReplyRefreshListener(this));
    }



    //加载数据
    public void loadReplies() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // The uid comes from the host activity's params map; if that map has no uid, null is
        // stored for it.
        params.put("uid", activity.params.get("uid"));
        activity.requestPost("http://api.community.example/auth/getUserCenterReply", params, AppUtils.buildRequestParams(params), true, false, new HomePageReplyLoadCallback(this));
    }

    /**
     * @des 对数据进行排序处理
     */
    void sortReplies(List<HomePageReplyData> list) {
        // Sorts the given list in place and returns nothing, so callers must pass the list they
        // want reordered.
        Collections.sort(list, new HomePageReplyTimeComparator(this));
    }
}
