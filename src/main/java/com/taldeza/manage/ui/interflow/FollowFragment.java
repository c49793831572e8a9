/*
 * Shows a follow feed. A paged request returns investment shares, threads and recommended users,
 * and handleFollowResponse then shows either the merged, time-sorted dynamics or a header plus
 * recommended users when no dynamics have arrived. The two adapters share the fragment's lists,
 * and the RecyclerView is switched between them. Every reload path resets page, pageState and both
 * lists before calling loadFollowList; this runs on reload, and on resume or becoming visible
 * while AppConstants.followChanged is set. Load completion and errors are announced on RxBus under
 * FOLLOW_LOAD_FINISH.
 */
package com.taldeza.manage.ui.interflow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.FlowData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 关注列表，
 */
public class FollowFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    //接口数据//
    int page = 1;
    /**
     * Shared with recommendAdapter. onUpdate and every reload path clear it before new users are
     * added.
     */
    List<FlowData.RecommendBean> recommendList = new ArrayList<>();
    List<ManageDynamicData> dynamicList = new ArrayList<>();
    //各个模块分组的数据，使用键值对保存//
    Map<Integer, List<ManageDynamicData>> groupedData = new HashMap<>();

    /**
     * Inflated once in initViews and added to recommendAdapter at most once. Its update button is
     * wired in initData.
     */
    View headerView = null;
    BaseRecyclerAdapter2 dynamicAdapter;
    Observable<Message> scrollTopObservable = RxBus.getInstance().register("RECYCLESCROLLTOP");

    /**
     * 1 while the dynamics feed pages through loadMore. Set to 2 when a feed response's
     * recommended users are shown, which stops loadMore. Every reload path resets it to 1.
     */
    public int pageState = 1;
    BaseRecyclerAdapter recommendAdapter = null;

    public static FollowFragment newInstance(Bundle bundle) {
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_interflow;
    }

    @Override
    protected void initViews() {
        headerView = View.inflate(getActivity(), R.layout.header_exchange_follow, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Neither adapter is attached here, so the RecyclerView has no adapter until
        // handleFollowResponse picks one.
        recommendAdapter = new RecommendAdapter(this, activity, R.layout.item_exchange_follow_list_model, recommendList);
        recyclerView.setNestedScrollingEnabled(false);

        dynamicAdapter = new FollowDynamicAdapter(this, activity, R.layout.item_dynamic_list, dynamicList);
        loadFollowList();
        dynamicAdapter.setOnItemClickListener(new FollowItemClickListener(this));
    }

    /**
     * 打开详情
     */
    public void openDetail(ManageDynamicData bean) {
        // Type is the group key that mergeGroups stamped on the bean. 0 opens a share (type 4,
        // getId) and 1 a thread (type 5, getTid, forum name). Any other type starts the activity
        // with an empty bundle.
        Bundle bundle = new Bundle();
        if (bean.getType() == 0) {
            bundle.putString("moduleName", getString(R.string.text_lcdt));
            bundle.putString("tid", bean.getId());
            bundle.putInt("type", 4);
        } else if (bean.getType() == 1) {
            bundle.putInt("type", 5);
            bundle.putString("moduleName", bean.getFname());
            bundle.putString("tid", bean.getTid());
        }
        ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean state) {
        super.setUserVisibleHint(state);
        // Runs only when followChanged is set. The flag is cleared after the request is started,
        // so one change triggers one reload, whichever of this and onResume sees it first.
        if (state && AppConstants.followChanged) {
            page = 1;
            pageState = 1;
            recommendList.clear();
            statusBarTinted = false;
            dynamicList.clear();
            loadFollowList();

            AppConstants.followChanged = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //需要时重新请求数据//
        if (AppConstants.followChanged) {
            // Same reset as setUserVisibleHint and reload. Once either path clears the flag, the
            // other does nothing.
            page = 1;
            pageState = 1;
            recommendList.clear();
            statusBarTinted = false;
            dynamicList.clear();
            loadFollowList();

            AppConstants.followChanged = false;
        }
    }

    /**
     * 获取关注列表的用户信息
     */
    public void loadFollowList() {
        // Replaces the activity's params map rather than adding to it, so the request carries only
        // page.
        activity.params = new HashMap<>();
        activity.params.put("page", page + "");
        activity.requestPost("http://api.app.example/auth/focus", activity.params, AppUtils.buildRequestParams(activity.params), statusBarTinted, false, new FollowListCallback(this));
    }

    /**
     * 关注/取消操作
     * sTitle--关注或取消关注
     */
    public void followUser(BaseActivity context, String fuid, TextView sTitle) {
        // No request is made when not logged in. FollowStateCallback receives the title view, fuid
        // and context.
        if (AppUtils.checkLoggedIn(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("fuid", fuid);
            context.requestPost("http://api.app.example/auth/follow", params, AppUtils.buildRequestParams(params), true, false, new FollowStateCallback(this, sTitle, fuid, context));
        }
    }

    /**
     * Fetches a fresh recommended-user list, and handleFollowResponse calls it when a feed
     * response has no recommendations. Clearing recommendList first makes the response replace the
     * list rather than append to it.
     */
    public void onUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "a");
        //先把数据清除，再重新请求//
        if (!recommendList.isEmpty()) {
            recommendList.clear();
        }
        activity.requestPost("http://api.app.example/auth/recommendfocus", params, AppUtils.buildRequestParams(params), true, true, new FollowRefreshCallback(this));
    }

    /**
     * 显示网络加载错误
     */
    final void showLoadError() {
        // Steps page back so the next loadMore asks for the failed page again; page 1 is never
        // decremented. Example: loading page 3 fails, page returns to 2, and the next loadMore
        // requests 3.
        if (page > 1) {
            page--;
        }
        RxBus.getInstance().post(AppConstants.FOLLOW_LOAD_FINISH, new Message());
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * 处理关注列表响应
     */
    void handleFollowResponse(String result, final int requestType) {
        // FOLLOW_LOAD_FINISH is posted on success here and on error in showLoadError.
        RxBus.getInstance().post(AppConstants.FOLLOW_LOAD_FINISH, new Message());
        emptyLayout.hide();

        GetResultData getResultData = JsonResultUtils.parseResult(result);
        // Only code "200" counts as success. Any other code rolls page back as showLoadError does
        // and shows the server message.
        if (getResultData.getCode().equals("200")) {
            if (requestType == 1) {
                FlowData flowData = JSON.parseObject(getResultData.getData(), FlowData.class);
                // animated is true only when this page brought shares or threads. loadMore reads
                // it, so a page with neither stops further paging.
                animated = flowData.getInvest_share().size() != 0 || flowData.getThread().size() != 0;

                //投资分享和帖子，数据进行分组集合//
                groupedData.put(0, flowData.getInvest_share());
                // Keys 0 and 1 become each bean's type in mergeGroups and decide how openDetail
                // opens it. The map is overwritten each page, while dynamicList keeps
                // accumulating.
                groupedData.put(1, flowData.getThread());
                //排序，并合并//
                mergeGroups(groupedData);

                // dynamicList is still empty only if no page so far brought dynamics, since
                // mergeGroups has already appended this page. The header is added once, guarded by
                // getHeaderCount.
                if (dynamicList.isEmpty()) {
                    //未添加头部时，添加头部//
                    if (recommendAdapter.getHeaderCount() == 0) {
                        recommendAdapter.addHeaderView(headerView);
                    }

                    // No recommendations in the feed: onUpdate fetches them separately and
                    // pageState stays 1. Otherwise pageState becomes 2, which ends paging.
                    if (flowData.getRecommend().isEmpty()) {
                        onUpdate();
                    } else {
                        pageState = 2;
                        List<FlowData.RecommendBean> list = flowData.getRecommend();
                        recommendList.addAll(list);
                        recyclerView.setAdapter(recommendAdapter);
                    }
                } else {
                    // Page 1 attaches the dynamics adapter. Later pages only notify, because the
                    // same dynamicList has grown.
                    if (page == 1) {
                        recyclerView.setAdapter(dynamicAdapter);
                    } else {
                        dynamicAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                // Any requestType other than 1 is parsed as a bare array of recommended users and
                // appended. NODATA shows when the list is still empty, yet the recommend adapter
                // is attached either way.
                List<FlowData.RecommendBean> list = JSON.parseArray(getResultData.getData(), FlowData.RecommendBean.class);
                recommendList.addAll(list);
                if (recommendList.isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
                recyclerView.setAdapter(recommendAdapter);
            }
        } else {
            if (page > 1) {
                page--;
            }
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            showToast(getResultData.getMessage());
        }
    }

    /**
     * 功能：分组集合排序（合并）
     */
    private void mergeGroups(Map<Integer, List<ManageDynamicData>> groupedData) {
        // Flattens the groups into one list, stamping each bean with its group key (0 shares, 1
        // threads), then sorts it with TimeComparator and appends it to dynamicList. Only the
        // current page is sorted, so across pages the order follows page order first. HashMap key
        // order has no effect because the sort follows.
        ManageDynamicData dynamicBean;
        List<ManageDynamicData> mergedData = new ArrayList<>();
        //遍历分组//
        for (int cityKey : groupedData.keySet()) {
            List<ManageDynamicData> citySubList = groupedData.get(cityKey);
            for (int i = 0, size = citySubList.size(); i < size; i++) {
                dynamicBean = citySubList.get(i);

                dynamicBean.setType(cityKey);
                mergedData.add(dynamicBean);
            }
        }

        //排序//
        List<ManageDynamicData> sortData = sortByTime(mergedData);
        dynamicList.addAll(sortData);
    }

    /**
     * 排序
     */
    private List<ManageDynamicData> sortByTime(List<ManageDynamicData> data) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(data, new TimeComparator(this));
        return data;
    }

    /**
     * 功能简述:外部重刷
     */
    public void reload() {
        // Same reset as the followChanged paths, without touching the flag.
        page = 1;
        pageState = 1;
        recommendList.clear();
        statusBarTinted = false;
        dynamicList.clear();
        loadFollowList();
    }

    /**
     * Returns whether a next page was requested: only while pageState is 1 and the last feed page
     * had data. Example: pageState 1, animated true, page 2 requests page 3 and returns true.
     * After recommendations are shown (pageState 2), it returns false and sends nothing.
     */
    public boolean loadMore() {
        if (pageState == 1) {
            statusBarTinted = false;
            if (animated) {
                page++;
                loadFollowList();
            }
        }

        return pageState == 1 && animated;
    }

    @Override
    protected void initData() {
        //头部更新按钮点击事件//
        headerView.findViewById(R.id.update).setOnClickListener(new UpdateClickListener(this));
        emptyLayout.setOnLayoutClickListener(new RetryClickListener(this));
        // The returned subscription is not kept; onDestroyView unregisters the observable from
        // RxBus instead.
        scrollTopObservable.subscribe(new FollowMessageHandler(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unregister("RECYCLESCROLLTOP", scrollTopObservable);
    }

}
