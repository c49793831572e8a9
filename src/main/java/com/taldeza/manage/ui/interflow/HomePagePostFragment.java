/*
 * Lists one user's investment shares or threads, chosen by the "action" argument, with pull-down
 * refresh turned off. initViews builds the list over dataList, clears both paging keys from the
 * activity's params, requests the first page and subscribes to the "PERSONHOME" bus message.
 * initData wires item clicks, the refresh delegate and the retry layout to helper classes that
 * hold this fragment. Requests reuse activity.params, so other keys already in it are sent along.
 * Taps open DynamicDetailActivity through openDetail.
 */
package com.taldeza.manage.ui.interflow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DividerItemDecoration;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class HomePagePostFragment extends BaseFragment {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout bgaRefreshLayout;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.recycler_lyt)
    View recycler_lyt;

    Observable<Message> profileObservable = RxBus.getInstance().register("PERSONHOME");
    private Subscription profileSubscription;
    /**
     * Created in initViews and null before it. Shared with the adapter built there.
     */
    public List<ManageDynamicData> dataList;
    BaseRecyclerAdapter2 adapter;
    int page = 1;

    //0--投资分享 1--帖子//
    int actionType = 0;

    public static HomePagePostFragment newInstance(Bundle bundle) {
        HomePagePostFragment fragment = new HomePagePostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        recycler_lyt.setBackgroundResource(R.color.sysbackground);
        mTitleBar.setVisibility(View.GONE);
        actionType = getArguments().getInt("action", 0);

        //清除发帖、理财分享的分页参数
        activity.params.remove("invest_page");
        // Both keys are removed whatever actionType is, so a page key left by a list of the other
        // kind is not sent with this one's requests.
        activity.params.remove("thread_page");

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setPullDownRefreshEnable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, 10f, R.color.sysbackground));

        dataList = new ArrayList<>();
        adapter = new HomePagePostAdapter(this, activity, R.layout.item_dynamic_list, dataList);
        recyclerView.setAdapter(adapter);

        loadPosts();

        profileSubscription = profileObservable.subscribe(new HomePagePostMessageHandler(this));
    }

    @Override
    public void onDestroy() {
        // The subscription is ended before super.onDestroy() and set to null, so a repeated call
        // does nothing.
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
            profileSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * postOrShare 0 opens a share (type 4, getId). Any other value opens a thread (type 5,
     * getTid), using getName as the module name.
     */
    public void openDetail(ManageDynamicData dynamicBean, int postOrShare) {
        Bundle bundle = new Bundle();
        if (postOrShare == 0) {
            bundle.putString("moduleName", "理财分享");
            bundle.putString("tid", dynamicBean.getId());
            bundle.putInt("type", 4);
        } else {
            bundle.putInt("type", 5);
            bundle.putString("moduleName", dynamicBean.getName());
            bundle.putString("tid", dynamicBean.getTid());
        }

        ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
    }

    /**
     * 功能简述: 获取数据
     * actionType:请求类型，投资分享--0~帖子--1
     */
    final void loadPosts() {
        // With an actionType other than 0 or 1, url stays empty and no page key is added before
        // requestPost.
        String url = "";
        if (actionType == 0) {
            url = "http://api.app.example/invest/getUserInvestShare";
            // Example: actionType 0, page 2 puts invest_page=2 into the activity's params next to
            // whatever keys it already holds.
            activity.params.put("invest_page", "" + page);
        } else if (actionType == 1) {
            url = "http://api.app.example/auth/getUserCenterThreadList";
            activity.params.put("thread_page", "" + page);
        }

        activity.requestPost(url, activity.params, AppUtils.buildRequestParams(activity.params), true, true, new HomePagePostLoadCallback(this));
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new HomePagePostItemClickListener(this));

        bgaRefreshLayout.setDelegate(new HomePagePostRefreshListener(this));
        emptyLayout.setOnLayoutClickListener(new HomePagePostRetryClickListener(this));
    }
}
