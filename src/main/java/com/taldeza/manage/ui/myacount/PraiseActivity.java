/*
 * Lists praise notices page by page, with pull-down refresh. loadPraises posts the current page
 * number and hands the result to a PraiseRequestCallback built with this activity. praiseList is
 * the list given to the adapter. Refresh events and retry taps go to PraiseRefreshListener and
 * PraiseRetryClickListener, each also built with this activity. On destroy, the screen starts
 * MainActivity if the activity stack no longer holds one.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar mToolBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    /**
     * The field is declared with the base adapter type; the concrete PraiseAdapter is assigned in
     * initViews.
     */
    BaseRecyclerAdapter adapter;

    /**
     * The adapter holds this same list instance, so it must be changed in place rather than
     * reassigned for the adapter to see the new contents.
     */
    List<PraiseData> praiseList = new ArrayList<>();
    List<PraiseData> loadedList = new ArrayList<>();

    /**
     * Sent as the page parameter; it starts at 1.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("赞");
        // Records an analytics event each time this screen's views are set up.
        MobclickAgent.onEvent(activity, "intoMessageLikeActivityEvent");
        loadPraises();
        // loadingView is supplied by the base class and is used as the refresh header.
        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        // 确认是一个线性的recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new PraiseAdapter(this, activity, R.layout.item_my_praise, praiseList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        // Pull-down refresh is enabled here, and the delegate receives the refresh events.
        bgaRefreshLayout.setPullDownRefreshEnable(true);
        bgaRefreshLayout.setDelegate(new PraiseRefreshListener(this));

        // Tapping the error layout retries the load through PraiseRetryClickListener.
        emptyLayout.setOnClickListener(new PraiseRetryClickListener(this));

    }

    public void loadPraises() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));

        // The current statusBarTinted value goes into this argument slot and is reset to false on
        // the next line, so later calls pass false until something sets it again.
        activity.requestPost("https://api.lending-site.example/notice/praise", params, AppUtils.buildRequestParams(params), statusBarTinted, true, new PraiseRequestCallback(this));

        statusBarTinted = false;
    }

    @Override
    protected void onDestroy() {
        // The base cleanup runs first; the check below only reads the activity stack.
        super.onDestroy();

        // 判断如果不存在MainActivity, 那么就启动.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
