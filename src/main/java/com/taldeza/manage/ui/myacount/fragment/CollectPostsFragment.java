/*
 * Shows a pull-to-refresh list of collected posts inside MyCollectionActivity and opens a post's
 * detail screen when a row is tapped. initViews reads the type argument and wires up the refresh
 * layout, the recycler view and an adapter that shares dataList. initData subscribes to the
 * RECYCLESCROLLTOP bus topic, installs the refresh delegate and retry listener, then starts a
 * refresh. The two request methods post the current page to different endpoints with different
 * callbacks, while type decides which extras openDynamicDetail sends. onDestroy releases the bus
 * subscription.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.ui.myacount.MyCollectionActivity;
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

public class CollectPostsFragment extends BaseFragment implements OnItemClickListener {

    /**
     * The host activity, set by a cast in initViews; the collection-list requests are sent through
     * it.
     */
    MyCollectionActivity collectionActivity;
    /**
     * The adapter displays this same list instance, so onItemClick positions index it directly;
     * assigning a new list to this field would leave the adapter showing the old one.
     */
    List<ManageDynamicData> dataList = new ArrayList<>();
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recycler_view)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    BaseRecyclerAdapter<ManageDynamicData> adapter;
    /**
     * Defaults to 0; 0 selects the type-4 detail extras in openDynamicDetail and any other value
     * selects type 5.
     */
    public int type;
    public BGARefreshLayout refreshLayout;
    /**
     * Registered when the instance is constructed, before any view exists; onDestroy unregisters
     * this exact observable from the bus.
     */
    Observable<Message> scrollTopObservable = RxBus.getInstance().register("RECYCLESCROLLTOP");
    Subscription scrollTopSubscription;
    /**
     * Sent as the page parameter by both request methods; starts at 1.
     */
    int page = 1;

    public static CollectPostsFragment newInstance(Bundle args) {
        CollectPostsFragment fragment = new CollectPostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recycleview;
    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null here, so the fragment has to be created with an argument
        // Bundle, for example through newInstance.
        type = getArguments().getInt("type", 0);
        // Because of this cast, MyCollectionActivity is the only host this fragment can run in;
        // any other activity throws ClassCastException here.
        collectionActivity = (MyCollectionActivity) getActivity();
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // The shared include_recycleview layout carries a title bar (bound from R.id.title_bar),
        // which this screen hides.
        mTitleBar.setVisibility(View.GONE);
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setPullDownRefreshEnable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(collectionActivity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(collectionActivity, 1, 5F, R.color.sysbackground);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter receives this fragment as well as the activity, and takes dataList by
        // reference.
        adapter = new CollectPostsAdapter(this, collectionActivity, R.layout.item_dynamic_list, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Each RECYCLESCROLLTOP message goes to MessageHandler; the subscription is kept so that
        // onDestroy can cancel it.
        scrollTopSubscription = scrollTopObservable.subscribe(new MessageHandler(this));
        refreshLayout.setDelegate(new RefreshListener(this));
        emptyLayout.setOnLayoutClickListener(new RetryClickListener(this));
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    public void requestCollectedInvestShare() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // statusBarTinted is read for this request and then cleared, so only the first request
        // after it was last set passes its value; later requests pass false.
        collectionActivity.requestPost("http://api.community.example/invest/getCollectedInvestShare", params, AppUtils.buildRequestParams(params), statusBarTinted, true, new CollectPostsCallback(this));
        statusBarTinted = false;
    }

    public void requestFavoriteList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Follows the same flow as requestCollectedInvestShare, but uses a different endpoint and
        // CollectPostsSwitchCallback, which receives this fragment to handle the reply.
        collectionActivity.requestPost("http://api.community.example//auth/myFavorite", params, AppUtils.buildRequestParams(params), statusBarTinted, true, new CollectPostsSwitchCallback(this));
        statusBarTinted = false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Taps that AppUtils.isFastDoubleClick reports as too quick are ignored, so a double tap
        // opens one detail screen.
        if (AppUtils.isFastDoubleClick()) return;
        openDynamicDetail(dataList.get(position));
    }

    public void openDynamicDetail(ManageDynamicData manageDynamicData) {
        Bundle bundle = new Bundle();
        // Example: with type 0, an item whose getId() is "42" sends moduleName from text_lcdt, tid
        // "42" and type 4; with type 1 the same item sends its getFname() and getTid() with type
        // 5.
        if (type == 0) {
            bundle.putString("moduleName", getString(R.string.text_lcdt));
            bundle.putString("tid", manageDynamicData.getId());
            bundle.putInt("type", 4);
        } else {
            bundle.putInt("type", 5);
            bundle.putString("moduleName", manageDynamicData.getFname());
            bundle.putString("tid", manageDynamicData.getTid());
        }
        ActivityUtils.startActivityForResultWithBundle(collectionActivity, DynamicDetailActivity.class, bundle);
    }

    public void followUser(final BaseActivity activity, final String fuid, final TextView followTextView) {
        // Returns without sending any request when AppUtils.checkAccountBound reports false for
        // the host activity.
        if (!AppUtils.checkAccountBound(collectionActivity)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fuid", fuid);
        // The request goes through the activity passed in, not collectionActivity, with fixed
        // flags true and false; FollowCallback gets the text view, fuid and activity to act on the
        // reply.
        activity.requestPost("http://api.community.example/auth/follow", params, AppUtils.buildRequestParams(params), true, false, new FollowCallback(this, followTextView, fuid, activity));
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first and then unregistering the topic keeps MessageHandler from receiving
        // messages once the fragment is destroyed.
        if (scrollTopSubscription != null && !scrollTopSubscription.isUnsubscribed()) {
            scrollTopSubscription.unsubscribe();
        }
        RxBus.getInstance().unregister("RECYCLESCROLLTOP", scrollTopObservable);
        super.onDestroy();
    }
}
