/*
 * Lists the user's invitations in a recycler view under a title bar, fetching them with one GET
 * request once the screen's views are set up. initViews configures the list and attaches an
 * InvitedAdapter built over dataList. It then starts the request, whose result goes to an
 * InvitedDataCallback that holds the activity. The error layout's click listener also holds the
 * activity. initData does nothing on this screen.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.MyInvitedData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInvitedActivity extends BaseSwipeActivity {
    @Bind(R.id.toolBar)
    TitleBar mToolBar;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout error_layout;
    @Bind(R.id.invite_total)
    TextView inviteTotal;
    @Bind(R.id.invite_income)
    TextView inviteIncome;
    @Bind(R.id.invite_card_total)
    TextView inviteCardTotal;
    @Bind(R.id.invite_before_income)
    TextView inviteBeforeIncome;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.recycler_lyt)
    RelativeLayout recyclerLyt;

    /**
     * Starts empty and is handed to the adapter in initViews, so the list shows no rows until this
     * list is filled.
     */
    List<MyInvitedData.ListBean> dataList = new ArrayList<>();
    BaseRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        mToolBar.setTitle("我的邀请");
        // Two title bars are bound. The second is hidden, so only mToolBar, with the title set
        // just above, is shown.
        mTitleBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new InvitedAdapter(this, activity, R.layout.item_my_invite, dataList);
        recyclerView.setAdapter(adapter);
        // Runs once per initViews call. The error layout's click listener is set only after this
        // request has already started.
        requestInvitedData();
        error_layout.setOnLayoutClickListener(new InvitedBackClickListener(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends the login token as a GET parameter; the same map is passed alongside the headers built
     * from it.
     */
    final void requestInvitedData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tytokenlogin", AppConfig.tyToken);
        Map<String, String> headers = AppUtils.buildRequestParams(params);
        activity.requestGet("https://api.lending-app.example/Activity/myInvitionnew", params, headers, true, true, new InvitedDataCallback(this));
    }
}
