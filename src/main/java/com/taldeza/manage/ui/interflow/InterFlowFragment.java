/*
 * Builds the community screen: a title bar with search and message actions, a horizontal row of
 * four module shortcuts, and a ViewPager of three list tabs shown through SmartTabLayout.
 * initViews creates the views, adapters and page fragments, and initData then attaches listeners
 * to them, so initData depends on initViews having run first. One outer BGARefreshLayout serves
 * all the tabs: its refresh and load-more callbacks find the current page fragment and forward the
 * call to it. The message-bus subscription is made in initData, or in onCreateView when an
 * existing root view is reused, and is released in onDestroyView. The floating menu buttons open
 * posting pages only for a bound account.
 */
package com.taldeza.manage.ui.interflow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.TabPagerAdapter;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.bean.ModuleData;
import com.taldeza.manage.config.ApiUrls;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.ScreenUtil;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.MyFragmentTabHost;
import com.taldeza.manage.views.RightPointImageView;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.taldeza.manage.views.refreshlayout.BGAStickyNavLayout;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 交流圈数据
 */
public class InterFlowFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {



    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    SmartTabLayout smartTabLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @Bind(R.id.fab_dynamic)
    FloatingActionButton fab_dynamic;
    @Bind(R.id.fab_card)
    FloatingActionButton fab_card;
    @Bind(R.id.drag_top_layout)
    BGAStickyNavLayout dragTopLayout;
    @Bind(R.id.refresh)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.plate)
    TextView plate;
    LinearLayoutManager topLayoutManager;
    @Bind(R.id.top_recycler_view)
    RecyclerView topRecyclerView;


    /**
     * Module names and icon ids come from two resource arrays read in initViews. The first four
     * pairs are copied into modules, which backs the horizontal module row.
     */
    String[] moduleNames = null;
    TypedArray moduleIcons = null;
    List<ModuleData> modules = new ArrayList<>();
     BaseRecyclerAdapter2<ModuleData> moduleAdapter;

    /**
     * This is the host MainActivity's tab host. animateTabHost resizes it between 0 and
     * tabHostHeight and fades it in or out.
     */
    MyFragmentTabHost tabHost;
    int tabHostHeight;
    RightPointImageView rightPointImage;
    private String[] tabTitles = {"推荐", "最新", "关注"}; //推荐 最新 关注

    List<BaseFragment> fragments = new ArrayList<>();
    TabPagerAdapter pagerAdapter;
    List<String> titles = new ArrayList<>();
    boolean shown;
    /**
     * Subscribes to the message bus when the fragment is created and again when its view is re-created;
     * onDestroyView() unregisters it, so both must stay paired.
     */
    Observable<Message> messageObservable = RxBus.getInstance().register(AppConstants.TAG_MESSAGE);
    /**
     * Width for one module item, set to a quarter of the screen width for the four modules. For
     * example, a 1080 px screen gives 270 px.
     */
    int itemWidth = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initViews() {
        fab_menu.setClosedOnTouchOutside(true);
        // The host activity must be a MainActivity, or this cast throws a ClassCastException.
        tabHost = ((MainActivity)activity).mTabHost;
        // Measuring with 0, 0 passes UNSPECIFIED specs, so the tab host reports its natural size
        // before it has been laid out.
        tabHost.measure(0, 0);
        mTitleBar.setTitle("交流圈").setLeftVisible(false);
        ImageView searchBtn = ((ImageView) mTitleBar.addAction(new InterFlowSearchClickListener(this,R.drawable.manage_title_search)));
        // The cast requires the action's layout params to be LinearLayout.LayoutParams. Centring
        // it vertically and giving it a 32 dp right margin keeps the search icon apart from the
        // message icon added next.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) searchBtn.getLayoutParams();
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1.rightMargin = DensityUtils.dp2px(activity, 32.0F);
        searchBtn.setLayoutParams(layoutParams1);
        // This icon carries the unread-message dot, which onResume and setRightPointVisible switch
        // on and off.
        rightPointImage = (RightPointImageView) mTitleBar.addAction(new InterFlowMessageClickListener(this,R.drawable.home_page_toke));
        plate.setOnClickListener(new InterFlowPlateClickListener(this));
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(this);
        moduleNames = getResources().getStringArray(R.array.InterFlowModuleStr);
        moduleIcons = getResources().obtainTypedArray(R.array.InterFlowModuleImg);
        Bundle bundle1 = new Bundle();
        // The recommended tab gets type 999999. The same bundle1 object is later passed to
        // FollowFragment, so that tab also sees type 999999.
        bundle1.putInt("type", 999999);
        fragments.add(RecommendListFragment.newInstance(bundle1));

        Bundle bundle2 = new Bundle();
        // The latest tab gets its own bundle, with type 88888.
        bundle2.putInt("type", 88888);
        fragments.add(RecommendListFragment.newInstance(bundle2));

        fragments.add(FollowFragment.newInstance(bundle1));
        // Titles are added in the same order as the three fragments above.
        titles.add(tabTitles[0]);
        titles.add(tabTitles[1]);
        titles.add(tabTitles[2]);

        // The fixed count of 4 requires both resource arrays to hold at least four entries. A
        // shorter name array throws ArrayIndexOutOfBoundsException, while a missing icon gives
        // resource id 0.
        for (int i = 0; i < 4; i++) {
            ModuleData data = new ModuleData();
            data.setImg(moduleIcons.getResourceId(i,0));
            data.setStr(moduleNames[i]);
            modules.add(data);
        }
        // The TypedArray is returned to the system here, after all four ids have been copied, so
        // it must not be read again.
        moduleIcons.recycle();
        // A limit of 4 is more than the three pages, so a page that has been created is not
        // destroyed when the user swipes away from it.
        viewPager.setOffscreenPageLimit(4);

        itemWidth = ScreenUtil.getScreenWidth(getActivity()) / 4;
        topLayoutManager = new LinearLayoutManager(activity);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        moduleAdapter = new InterFlowModuleAdapter(this,activity, R.layout.item_interflow_module, modules);
        topRecyclerView.setAdapter(moduleAdapter);

        // The pages are managed by the activity's fragment manager rather than by this fragment's
        // child manager.
        pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {
        smartTabLayout.setOnPageChangeListener(new InterFlowPageChangeListener(this));
        messageObservable.subscribe(new InterFlowRefreshMessageHandler(this));
        moduleAdapter.setOnItemClickListener(this);
        fab_dynamic.setOnClickListener(this);
        fab_card.setOnClickListener(this);
        smartTabLayout.setOnTabClickListener(new InterFlowTabSelectListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is read again on every resume, so the dot follows AppConstants.messageCount. For
        // example, a count of 3 shows the dot and a count of 0 hides it.
        rightPointImage.setRightPoint(AppConstants.messageCount > 0);
    }


    /**
     * Collapses (false) or expands (true) the tab host. Its height animates between tabHostHeight
     * and 0 while its alpha moves between 1 and 0, and the floating menu button hides or shows
     * with its own animation.
     */
    private void animateTabHost(boolean shownTabHost) {
        ValueAnimator heightAnimator;
        ObjectAnimator alphaAnimator;
        ViewGroup.LayoutParams layoutParams = tabHost.getLayoutParams();
        if(!shownTabHost) {
            //收起
            heightAnimator = ValueAnimator.ofInt(tabHostHeight, 0);
            alphaAnimator = ObjectAnimator.ofFloat(tabHost, "alpha", 1f, 0.0f);
            fab_menu.hideMenuButton(true);
        } else {
            heightAnimator = ValueAnimator.ofInt(0, tabHostHeight);
            alphaAnimator = ObjectAnimator.ofFloat(tabHost, "alpha", 0.0f, 1f);
            fab_menu.showMenuButton(true);
        }
        // The ValueAnimator only produces height values; the listener is given the tab host's
        // LayoutParams so that it can apply them.
        heightAnimator.addUpdateListener(new InterFlowHeightAnimatorListener(this,layoutParams));

        AnimatorSet set = new AnimatorSet();
        // The duration set on the AnimatorSet applies to both animators, so the height change and
        // the fade both run for 500 ms.
        set.setDuration(500);
        set.playTogether(heightAnimator, alphaAnimator);
        set.start();
    }

    @Override
    public void onClick(View v) {
        // The bound-account check comes before the view id is examined, so every click routed here
        // is blocked when no account is bound.
        boolean has = AppUtils.checkAccountBound(activity);
        if (!has) return;
        switch (v.getId()) {
            case R.id.fab_dynamic:
                ActivityUtils.startWebActivity(activity, CommunityPosteActivity.class, ApiUrls.addInvestUrl, "晒投资组合");
                // The menu closes, with animation, after the new page has been started.
                fab_menu.close(true);
                break;
            case R.id.fab_card:
                ActivityUtils.startWebActivity(activity, CommunityPosteActivity.class, ApiUrls.forumCheckUrl, "发帖");
                fab_menu.close(true);
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // position indexes modules in adapter order, and the module name is passed on.
        // ManageDynamicActivity reads a "key" extra as its title and maps that title to a topic
        // id.
        ActivityUtils.startActivityWithKey(activity, ManageDynamicActivity.class, modules.get(position).getStr());
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    public FloatingActionMenu getFabMenu() {
        return fab_menu;
    }

    public void setRightPointVisible(boolean visible){
        // rightPointImage is only set in initViews, so a call made before the view exists does
        // nothing.
        if(rightPointImage!=null){
            rightPointImage.setRightPoint(visible);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 复用 rootView 时 initData 不再执行，重新订阅 onDestroyView 解除的消息
        if (rootView != null) {
            messageObservable = RxBus.getInstance().register(AppConstants.TAG_MESSAGE);
            messageObservable.subscribe(new InterFlowRefreshMessageHandler(this));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the subscription registered in initData or onCreateView.
        RxBus.getInstance().unregister(AppConstants.TAG_MESSAGE, messageObservable);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        int currentItem = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        // Only fragment-based pager adapters are handled. For them, instantiateItem returns the
        // fragment already held for that position instead of creating a new one, so the visible
        // page is the one that gets refreshed. With any other adapter type, the refresh does
        // nothing.
        if(adapter instanceof FragmentPagerAdapter || adapter instanceof FragmentStatePagerAdapter) {
            Fragment baseFragment = (Fragment) adapter.instantiateItem(viewPager, currentItem);
            // Recommend pages refresh and follow pages reload; any other page type is ignored.
            if(baseFragment instanceof RecommendListFragment) {
                ((RecommendListFragment) baseFragment).refresh();
            }else if(baseFragment instanceof FollowFragment) {
                ((FollowFragment) baseFragment).reload();
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        int currentItem = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        if(adapter instanceof FragmentPagerAdapter || adapter instanceof FragmentStatePagerAdapter) {
            Fragment baseFragment = (Fragment) adapter.instantiateItem(viewPager, currentItem);
            // Any value returned by RecommendListFragment.loadMore is discarded, and this path
            // ends at return true.
            if(baseFragment instanceof RecommendListFragment) {
                ((RecommendListFragment) baseFragment).loadMore();
            }else if(baseFragment instanceof FollowFragment) {
                // Only the follow page supplies its own answer to the refresh layout.
                return ((FollowFragment) baseFragment).loadMore();
            }
        }
        // true is returned for recommend pages, for unknown page types and for unsupported
        // adapters alike.
        return true;
    }

}
