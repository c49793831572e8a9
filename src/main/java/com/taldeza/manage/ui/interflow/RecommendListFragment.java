/*
 * Shows a paged list of dynamics: the recommended list for the default type argument, or the
 * newest list for any other type. loadData posts the current page to one of two URLs with a
 * FlowDataCallback. handleResult flattens the returned map of type to items, tags each item with
 * its key, sorts the batch by time and appends it to dataList, the list the adapter was built on.
 * refresh restarts at page 1 with an empty list, and loadMore moves to the next page. A tap opens
 * DynamicDetailActivity as type 4 or 5, chosen by the item's type.
 */
package com.taldeza.manage.ui.interflow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.FlowData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.DividerItemDecoration;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class RecommendListFragment extends BaseFragment
        implements OnItemClickListener {


    BaseRecyclerAdapter<ManageDynamicData> adapter;
    /**
     * Obtained from RxBus under the key RECYCLESCROLLTOP when the fragment is constructed.
     * initData subscribes MessageEventHandler to it, and onDestroy releases that subscription.
     */
    Observable<Message> scrollTopEvent = RxBus.getInstance().register
            ("RECYCLESCROLLTOP");
    Subscription scrollTopSubscription;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    Map<Integer, List<ManageDynamicData>> typeDataMap = new HashMap<>();
    List<ManageDynamicData> dataList = new ArrayList<>();

    int listType;
    int totalCount;

    public static RecommendListFragment newInstance(Bundle bundle) {
        RecommendListFragment fragment = new RecommendListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_interflow;
    }

    private boolean hasMore = true;

    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    FlowData flowData;

    @Override
    protected void initViews() {
        // 999999 is the default type and selects the recommended list
        listType = getArguments().getInt("type", 999999);
        totalCount = listType == 999999 ? 0 : -1;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL, 10.0F, R.color.sysbackground));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter holds dataList itself, so handleResult and refresh change what it shows by
        // editing that list, never by replacing it.
        adapter = new RecommendListAdapter(this, activity, R.layout.item_dynamic_list, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadData();
    }


    /**
     * 1-based page number sent with each request. refresh resets it to 1, and loadMore increments
     * it before loading.
     */
    int page = 1;

    public void refresh() {
        page = 1;
        // Clearing the list before the load means the fresh page 1 replaces the old rows once
        // handleResult appends it.
        dataList.clear();
        statusBarTinted = false;
        loadData();
    }

    public void loadMore() {
        // Nothing happens while animated is false. In that case the page number is not advanced
        // either, so it stays in step with the pages actually requested.
        if (animated) {
            statusBarTinted = false;
            page++;
            loadData();
        }
    }

    @Override
    protected void initData() {
        scrollTopSubscription = scrollTopEvent.subscribe(new MessageEventHandler(this));
        // Tapping the empty or error layout reloads through ReloadClickListener.
        emptyLayout.setOnLayoutClickListener(new ReloadClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run even if initData never subscribed, and clearing the
        // field stops a second unsubscribe.
        if (scrollTopSubscription != null) {
            scrollTopSubscription.unsubscribe();
            scrollTopSubscription = null;
        }
        super.onDestroy();
    }

    Map<Integer, List<ManageDynamicData>> pageDataMap = new HashMap<>();

    public void loadData() {
        String url = null;
        // The default 999999 requests the recommended list and any other type requests the new
        // list. In both cases only the page number is sent.
        if (listType == 999999) {
            url = "http://api.platform.example/invest/getRecommendList";
        } else {
            url = "http://api.platform.example/invest/getNewList";
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        activity.requestPost(url, params, AppUtils.buildRequestParams(params), statusBarTinted, true, new FlowDataCallback(this));
    }

    void handleResult(Map<Integer, List<ManageDynamicData>> result) {
        List<ManageDynamicData> singleTypeArray = new ArrayList<>();
        // The loop variable listType shadows the field of the same name, so each item gets its map
        // key as its type. For example, items under key 0 get type 0, which openDetail later opens
        // as detail type 4.
        for (int listType : result.keySet()) {
            // This dataList is the per-key list and also shadows the field; the field is touched
            // only by the addAll below.
            List<ManageDynamicData> dataList = result.get(listType);
            for (ManageDynamicData data : dataList) {
                data.setType(listType);
                singleTypeArray.add(data);
            }
        }
        // Sorting is per batch: each loaded page is ordered on its own and appended after earlier
        // pages, so items are never reordered across pages.
        dataList.addAll(sortByTime(singleTypeArray));
    }

    private List<ManageDynamicData> sortByTime(List<ManageDynamicData> dataList) {
        // Collections.sort works in place, so the same list object is returned.
        Collections.sort(dataList, new DynamicTimeComparator(this));
        return dataList;
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Rapid repeat taps are filtered by isFastDoubleClick, so a quick double tap opens the
        // item only once.
        if (!AppUtils.isFastDoubleClick())
            openDetail(dataList.get(position));
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }


    public void openDetail(ManageDynamicData data) {
        Bundle bundle = new Bundle();
        // Type 0 items open as detail type 4, with the fixed module name 理财分享 and their id as tid.
        // Every other type opens as type 5, with the item's forum name and its tid.
        if (data.getType() == 0) {
            bundle.putString("moduleName", "理财分享");
            bundle.putString("tid", data.getId());
            bundle.putInt("type", 4);
        } else {
            bundle.putInt("type", 5);
            bundle.putString("moduleName", data.getFname());
            bundle.putString("tid", data.getTid());
        }
        ActivityUtils.startActivityWithBundle(activity, DynamicDetailActivity.class, bundle);
    }

    public void followUser(final BaseActivity activity, final String uid, final TextView followButton) {
        // The follow request is sent only when checkAccountBound passes for the fragment's own
        // activity. The request itself goes through the activity parameter, and
        // RecommendListFollowCallback receives the button and the uid.
        if (AppUtils.checkAccountBound(this.activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("fuid", uid);
            activity.requestPost("http://api.platform.example/auth/follow", params, AppUtils.buildRequestParams(params), true, false, new RecommendListFollowCallback(this, followButton, uid, activity));
        }
    }

}
