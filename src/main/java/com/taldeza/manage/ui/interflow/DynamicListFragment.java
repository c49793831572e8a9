/*
 * Shows a paged list of dynamics inside a refresh layout, loaded from one of several endpoints
 * chosen by the fragment arguments. initViews reads the type, tid, state and isHaveHead arguments,
 * builds the list and its adapter over dataList, then starts loadRecommendData or loadThreadData
 * according to listType. initData hooks the scroll-to-top bus message, the refresh delegate and
 * the retry click to helper classes that hold this fragment. Responses go to callback objects
 * built with this fragment, and taps open DynamicDetailActivity through openDetail. The RxBus
 * subscription is released in onDestroy.
 */
package com.taldeza.manage.ui.interflow;

import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class DynamicListFragment extends BaseFragment implements OnItemClickListener {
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

    /**
     * 0：推荐；1：贴子；
     */
    int listType;
    //全部贴子时，fid传-1，获取最新贴子//
    int forumId;

    /**
     * Read from the "state" argument, default 1. A value of 0 selects the hot variant of the head
     * requests and any other value the new one; it matters only when hasHead is true.
     */
    private int loadState;

    /**
     * Registered with RxBus under "RECYCLESCROLLTOP" when the fragment is constructed. The
     * subscription made in initData is kept in scrollTopSubscription so onDestroy can end it.
     */
    Observable<Message> scrollTopObservable = RxBus.getInstance().register("RECYCLESCROLLTOP");
    private Subscription scrollTopSubscription;
    BaseRecyclerAdapter<ManageDynamicData> dynamicAdapter;
    /**
     * Backing list handed to the adapter in initViews. onItemClick indexes it by adapter position,
     * so it must stay in step with what the adapter shows.
     */
    List<ManageDynamicData> dataList = new ArrayList<>();

    /**
     * When true, both loaders switch to the head endpoints and send extra parameters that depend
     * on the state. Set from "isHaveHead", default true.
     */
    boolean hasHead = true;
    /**
     * One-based page number, sent as the "page" parameter by both loaders.
     */
    int page = 1;

    public static DynamicListFragment newInstance(Bundle bundle) {
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // Missing keys fall back to type 0 (recommend), tid 0, state 1 (new) and head on.
        // getArguments() must not be null, which newInstance ensures when it is given a bundle.
        listType = getArguments().getInt("type", 0);
        forumId = getArguments().getInt("tid", 0);
        loadState = getArguments().getInt("state", 1);
        hasHead = getArguments().getBoolean("isHaveHead", true);

        mTitleBar.setVisibility(View.GONE);
        recycler_lyt.setBackgroundResource(R.color.sysbackground);

        bgaRefreshLayout.setRefreshViewHolder(loadingView);
        bgaRefreshLayout.setIsScroll(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, 10f, R.color.sysbackground));

        dynamicAdapter = new DynamicListAdapter(this, activity, R.layout.item_dynamic_list, dataList);
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(this);

        /**
         * 判断模块类型，加载数据（0：推荐；1：贴子；）
         */
        switch (listType) {
            // A listType other than 0 or 1 sends no request and leaves the list empty.
            case 0:
                loadRecommendData();
                break;
            case 1:
                loadThreadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        scrollTopSubscription = scrollTopObservable.subscribe(new DynamicMessageHandler(this));

        bgaRefreshLayout.setDelegate(new DynamicRefreshDelegate(this));
        emptyLayout.setOnLayoutClickListener(new DynamicRetryClickListener(this));
    }

    /**
     * Example: hasHead true, loadState 0, page 1 sends page=1, type=hot and terminalType=4 to the
     * index endpoint. With hasHead false, only page=1 goes to the recommend-share endpoint.
     */
    public void loadRecommendData() {
        String url = "http://api.app.example/invest/getRecommendInvestShare";
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));

        if (hasHead) {
            //需要获取头部数据时
            if (loadState == 0) {
                params.put("type", "hot");//最热贴//
            } else {
                params.put("type", "new");//最新贴//
            }
            params.put("terminalType", "4");

            url = "http://api.app.example/invest/index";
        }

        // Recommend data is fetched with GET, while loadThreadData uses POST. The params map is
        // passed both as is and through AppUtils.buildRequestParams.
        activity.requestGet(url, params, AppUtils.buildRequestParams(params), statusBarTinted, true, new DynamicListCallback(this));
    }


    /**
     * URL priority: the head endpoints (hot when loadState is 0, otherwise new) override the forum
     * choice, so forumId -1 picks the newest-list endpoint only when hasHead is false. fid is sent
     * only with head requests. Example: hasHead false, forumId -1, page 2 posts page=2 to
     * getAppNewList.
     */
    public void loadThreadData() {
        String url = "http://api.app.example/thread/getApprecommendList";
        if (forumId == -1) {//全部贴子-最新//
            url = "http://api.app.example/thread/getAppNewList";
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (hasHead) {
            if (loadState == 0) {
                url = "http://api.app.example/thread/getSingleHotForumplate";
            } else {
                url = "http://api.app.example/thread/getSingleNewForumplate";
            }
            params.put("fid", String.valueOf(forumId));
        }

        activity.requestPost(url, params, AppUtils.buildRequestParams(params), statusBarTinted, true, new DynamicListSwitchCallback(this));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        /**
         * 防止重复点击查看详情
         */
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        // The three views are looked up inside the tapped row and become shared-element sources.
        // position indexes dataList directly.
        openDetail(dataList.get(position), view.findViewById(R.id.item_dynamic_img_one), view.findViewById(R.id.item_dynamic_img_two), view.findViewById(R.id.item_dynamic_user_img));
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is still null if initData never ran.
        if (scrollTopSubscription != null) {
            scrollTopSubscription.unsubscribe();
        }
    }

    /**
     * listType 0 opens the bean as a share (type 4, id from getId, fixed module name). On Lollipop
     * and later this uses a scene transition that pairs the three views with the names image1,
     * image2 and image3. Every other listType opens the bean as a thread (type 5, tid and forum
     * name from the bean) with no transition.
     */
    public void openDetail(ManageDynamicData bean, View firstImage, View secondImage, View thirdImage) {
        Bundle bundle = new Bundle();
        if (listType == 0) {
            bundle.putString("moduleName", "理财分享");
            bundle.putString("tid", bean.getId());
            bundle.putInt("type", 4);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                        activity, Pair.create(firstImage, "image1"),
                        Pair.create(secondImage, "image2"),
                        Pair.create(thirdImage, "image3"));
                ActivityUtils.startActivityWithOptions(activity, DynamicDetailActivity.class, bundle, options);
            } else {
                ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
            }
        } else {
            bundle.putInt("type", 5);
            bundle.putString("moduleName", bean.getFname());
            bundle.putString("tid", bean.getTid());
            ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
        }
    }

    /**
     * Nothing is sent unless AppUtils.checkLoggedIn passes. The request goes through the given
     * context rather than the fragment's activity, and FollowResultCallback receives commentView,
     * fuid and that context.
     */
    public void followUser(BaseActivity context, String fuid, TextView commentView) {
        if (AppUtils.checkLoggedIn(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("fuid", fuid);
            context.requestPost("http://api.app.example/auth/follow", params, AppUtils.buildRequestParams(params), true, false, new FollowResultCallback(this, commentView, fuid, context));
        }
    }
}
