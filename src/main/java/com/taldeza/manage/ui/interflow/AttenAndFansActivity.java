/*
 * Shows one of two user lists, chosen by the int extra "id": 0 selects the followed-users title
 * and endpoint, 1 the fans title and endpoint. initViews reads that type, sets the title, wires
 * the refresh layout and an AttenFansAdapter over fansList, then calls loadData. loadData posts
 * the current page to the chosen endpoint with a callback object that holds this activity.
 * initData attaches a refresh delegate and an empty-layout click listener, both built around this
 * activity. followUser posts a follow request for a uid, but only after the account-bound check
 * passes.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.AttenFansData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttenAndFansActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;

    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    /**
     * listType selects both the title and the endpoint (0 or 1). page starts at 1 and is sent as
     * the "page" parameter on each loadData call.
     */
    int listType, page = 1;

    /**
     * The list handed to AttenFansAdapter in initViews.
     */
    List<AttenFansData> fansList = new ArrayList<>();

    BaseRecyclerAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or the intent is null, listType keeps its default of 0, so
            // the followed list is shown.
            listType = intent.getIntExtra("id", 0);
        }
        // A value other than 0 or 1 leaves the title unset.
        switch (listType) {
            case 0:
                mTitleBar.setTitle("关注列表");
                break;
            case 1:
                mTitleBar.setTitle("粉丝列表");
                break;
        }

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setPullDownRefreshEnable(animated);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AttenFansAdapter(this, activity, R.layout.item_exchange_follow_list_model, fansList);
        recyclerView.setAdapter(adapter);

        // The first page is requested as soon as the views are wired.
        loadData();
    }

    public void loadData() {
        String url = null;
        // For a listType outside 0 and 1, url stays null and is passed to requestPost unchanged.
        switch (listType) {
            case 0:
                url = "http://api.host.example//auth/getMyFollowed";
                break;
            case 1:
                url = "http://api.host.example/auth/getMyFans";
                break;
        }

        Map<String, String> params = new HashMap<>();
        // Example: on the first load the map holds only page="1"; buildRequestParams derives the
        // request's parameters from this same map.
        params.put("page", String.valueOf(page));

        activity.requestPost(url, params, AppUtils.buildRequestParams(params), statusBarTinted, true, new AttenAndFansLoadCallback(this));
        // statusBarTinted is passed as the fourth argument and then cleared. Only the first
        // loadData call after it was set passes true; later calls pass false.
        statusBarTinted = false;
    }

    public void followUser(BaseActivity activity, String uid, TextView followCountTv) {
        // Nothing is sent unless AppUtils.checkAccountBound returns true for this activity's own
        // context.
        if (AppUtils.checkAccountBound(this.activity)) {
            Map<String, String> followParam = new HashMap<>();
            followParam.put("fuid", uid);
            // The request goes through the activity passed in. The callback receives both that
            // activity and this one.
            activity.requestPost("http://api.host.example/auth/follow", followParam, AppUtils.buildRequestParams(followParam), true, false, new AttenAndFansFollowCallback(this, activity));
        }
    }

    @Override
    protected void initData() {
        // The refresh delegate and the empty-layout listener both hold this activity, so refresh
        // and retry go back through its fields and methods.
        bgaRefreshLayout.setDelegate(new AttenAndFansRefreshListener(this));
        emptyLayout.setOnLayoutClickListener(new RefreshClickListener(this));
    }

}
