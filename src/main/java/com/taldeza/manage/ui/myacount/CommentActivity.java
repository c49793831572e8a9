/*
 * Lists comment notices on a swipeable screen. initViews sets the title, sends the first request,
 * records an analytics event and attaches CommentAdapter over praises; initData wires pull-down
 * refresh and the retry tap. loadComments posts the current page number and hands the reply to
 * CommentsCallback, which receives this activity.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    /**
     * Page number sent by loadComments, starting at 1.
     */
    int page = 1;
    /**
     * Backing list of CommentAdapter; its rows come from what is put here.
     */
    List<PraiseData> praises = new ArrayList<PraiseData>();
    List<PraiseData> cachedPraises = new ArrayList<PraiseData>();
    BaseRecyclerAdapter adapter;


    @Override
    protected void initViews() {
        mToolBar.setTitle("评论");
        loadComments();
        MobclickAgent.onEvent(activity, "intoMessageCommentActivityEvent");
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentAdapter(this, activity, R.layout.item_my_praise, praises);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Whether pull-down refresh is on follows the animated field.
        bgaRefreshLayout.setPullDownRefreshEnable(animated);
        bgaRefreshLayout.setDelegate(new CommentRefreshListener(this));
        // Tapping the error layout goes to CommentReloadClickListener with this activity.
        emptyLayout.setOnClickListener(new CommentReloadClickListener(this));
    }

    public void loadComments() {
        Map<String, String> requestParameters = new HashMap<String, String>();
        requestParameters.put("page", String.valueOf(page));
        String url = "http://api.service.example/notice/comment";
        // statusBarTinted is passed as the fourth argument and then cleared, so at most the first
        // loadComments call sends it as true.
        activity.requestPost(url, requestParameters, AppUtils.buildRequestParams(requestParameters), statusBarTinted, true,
                new CommentsCallback(this));
        statusBarTinted = false;
    }


}
