/*
 * Shows a user's home page. initViews reads the profile owner's uid from the intent extras, puts
 * it in the request params, adds a follow action to the title bar, and then posts the home page
 * request. When data arrives, onDataLoaded calls showPersonData, which fills the header and
 * decides from the response whether the page is personal or official. Only after that does it
 * attach the pager and build the tabs. Because of this order, the two tab fragments are built for
 * the final pageType. An RxBus subscription under the key "isupdatepersioninfo" is registered when
 * the field is created, subscribed in initData, and unregistered in onDestroy.
 */
package com.taldeza.manage.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.bean.PersonData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.interflow.HomePagePostFragment;
import com.taldeza.manage.ui.interflow.HomePageReplyFragment;
import com.taldeza.manage.ui.myacount.EditInforActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.dragtoplayout.StickyNavLayout;
import com.taldeza.manage.views.dragtoplayout.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PersonHomePageActivity extends BaseSwipeActivity {

    @Bind(R.id.drag_top_layout)
    StickyNavLayout dragTopLayout;
    @Bind(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.txt_nick)
    TextView txtNick;
    @Bind(R.id.txt_describe)
    TextView txtDescribe;
    @Bind(R.id.txt_average_yield)
    TextView txtAverageYield;
    @Bind(R.id.txt_attention)
    TextView txtAttention;
    @Bind(R.id.txt_fans)
    TextView txtFans;
    @Bind(R.id.txt_visitor)
    TextView txtVisitor;
    @Bind(R.id.toolBar)
    TitleBar toolBar;
    @Bind(R.id.isPerson)
    TextView isPerson;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.ll_attention)
    LinearLayout llAttention;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;

    HomePagePostFragment dynamicFragment;
    HomePagePostFragment postFragment;
    HomePageReplyFragment replyFragment;
    String[] tabTitles;
    /**
     * Created in initViews but attached to viewPager only in onDataLoaded, after pageType is
     * known.
     */
    PagerAdapter pagerAdapter = null;
    /**
     * The intent's own extras Bundle. showPersonData adds the signature to it, and onClick
     * forwards it to the edit-profile screen.
     */
    Bundle extras = null;
    /**
     * Title-bar action whose text switches between follow, followed, and the edit-profile label on
     * one's own page.
     */
    TextView followButton;

    /**
     * Starts as PERSION, and showPersonData overwrites it on each load.
     */
    public AppConstants.PageType pageType = AppConstants.PageType.fromValue(AppConstants.PageType.PERSION.getValue());

    /**
     * The same observable instance is passed to unregister in onDestroy, so both must use this
     * key.
     */
    Observable<Message> messageObservable = RxBus.getInstance().register("isupdatepersioninfo");

    /**
     * Profile owner's id. It is null when the intent carries no extras, and it is compared with
     * AppConfig.userId to detect the user's own page.
     */
    public String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_persion_home_page;
    }

    @Override
    protected void initViews() {
        // Always two titles, so the pager always has two pages. onDataLoaded replaces both titles
        // on official pages.
        tabTitles = new String[]{getString(R.string.text_dongtai), getString(R.string.text_tiezi)};
        extras = getIntent().getExtras();

        // Request body for loadHomePage. It holds only the uid, which may be null.
        params = new HashMap<>();
        if (extras != null) {
            uid = extras.getString("uid");
        }
        params.put("uid", uid);

        toolBar.setTitleColor(getResources().getColor(R.color.white));
        followButton = (TextView) toolBar.addAction(new TitleBarClickListener(this, "关注"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        followButton.setLayoutParams(layoutParams);

        // On another user's page, the follow button gets a white background and 12sp text, and the
        // follow and fan counts do nothing when tapped. On one's own page, those rows open the
        // follow and fan lists.
        if (!TextUtils.equals(uid, AppConfig.userId)) {
            followButton.setBackgroundResource(R.drawable.btn_white_bg);
            followButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            llAttention.setClickable(false);
            llFans.setClickable(false);
        } else {
            llAttention.setClickable(true);
            llFans.setClickable(true);
            llAttention.setOnClickListener(new OpenFollowsListener(this));
            llFans.setOnClickListener(new OpenFansListener(this));
        }

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // true marks this as a refresh; the flag is handed to PersonDataCallback.
        loadHomePage(true);
    }

    /**
     * Keeps each fragment in a field so that later getItem calls for a position return the same
     * instance. The bundle only matters the first time a fragment is created.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 always holds a post fragment. A personal page gets action 0; an official
            // page gets action 1 plus the official type value.
            if (position == 0) {
                Bundle bundle = new Bundle();
                switch (pageType) {
                    case PERSION:
                        bundle.putInt("type", AppConstants.PageType.PERSION.getValue());
                        bundle.putInt("action", 0);
                        break;
                    case OFFICIAL:
                        bundle.putInt("type", AppConstants.PageType.OFFICIAL.getValue());
                        bundle.putInt("action", 1);
                        break;
                }
                // Once created, the cached fragment is reused even if pageType has changed since.
                if (dynamicFragment == null) {
                    dynamicFragment = HomePagePostFragment.newInstance(bundle);
                }
                return dynamicFragment;
            } else {
                // Position 1 holds a post fragment with action 1 on personal pages and a reply
                // fragment on official pages. Any other page type yields null.
                switch (pageType) {
                    case PERSION:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", AppConstants.PageType.PERSION.getValue());
                        bundle.putInt("action", 1);
                        if (postFragment == null) {
                            postFragment = HomePagePostFragment.newInstance(bundle);
                        }
                        return postFragment;
                    case OFFICIAL:
                        if (replyFragment == null) {
                            replyFragment = new HomePageReplyFragment();
                        }
                        return replyFragment;
                    default:
                        return null;
                }
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Does nothing unless checkAccountBound approves. The local params map shadows the field and
     * carries only fuid, the id of the user to follow. FollowResultCallback receives the button
     * and uid so it can update them.
     */
    public void followUser(final TextView view, final String uid) {
        if (AppUtils.checkAccountBound(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("fuid", uid);

            String url = "http://api.portal.example/auth/follow";//关注

            requestPost(url, params, AppUtils.buildRequestParams(params), true, false, new FollowResultCallback(this, view, uid));
        }
    }

    /**
     * Posts the field params, that is the profile uid. PersonDataCallback is given this activity
     * and the refresh flag.
     */
    public void loadHomePage(boolean isRefresh) {
        String url = "http://api.portal.example/auth/personalhomepage";//个人主页
        activity.requestPost(url, params, AppUtils.buildRequestParams(params), true, true,
                new PersonDataCallback(this, isRefresh));
    }

    public void showPersonData(PersonData data) {

        // The follow label is the default. It becomes the followed label when getFollowed() is 1,
        // and the edit-profile label on one's own page.
        String str = "关注";
        if (data.getFollowed() == 1) {
            str = "已关注";
        }

        ImageUtils.displayAvatar(activity, imgHead, AppUtils.getAvatarUrl(uid), R.drawable.user_circle_icon);

        // Three cases. For one's own page: personal type, "my page" title, 15sp button. For an
        // official flag of "1" or the fixed uid "308608": official type, the isPerson badge shown,
        // official title. Any other user: personal type with the "other user" title.
        if (TextUtils.equals(uid, AppConfig.userId)) {
            pageType = AppConstants.PageType.PERSION;
            toolBar.setTitle(getString(R.string.MyHomePage));
            str = getString(R.string.bjzl);
            followButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        } else if (TextUtils.equals("1", String.valueOf(data.getOfficial())) || TextUtils.equals(uid, "308608")) {
            pageType = AppConstants.PageType.OFFICIAL;
            isPerson.setVisibility(View.VISIBLE);
            toolBar.setTitle(getString(R.string.OfficialPage));
        } else {
            pageType = AppConstants.PageType.PERSION;
            toolBar.setTitle(getString(R.string.OtherHomePage));
        }
        followButton.setText(str);
        // The selected state follows getFollowed() in all three cases, including one's own page.
        followButton.setSelected(data.getFollowed() == 1);

        // extras is null when the intent had no extras, as initViews allows. Here it stores the
        // signature so the edit-profile screen opened from onClick receives it.
        extras.putString("sightml", data.getSightml());

        txtNick.setText(data.getUsername());
        txtDescribe.setText(data.getSightml());
        // Empty values fall back to "0.00" for the yield and "0" for the counts.
        txtAverageYield.setText(TextUtils.isEmpty(data.getInvest_Rate()) ? "0.00" : data.getInvest_Rate());
        txtAttention.setText(TextUtils.isEmpty(data.getFollowing()) ? "0" : data.getFollowing());
        txtFans.setText(TextUtils.isEmpty(data.getFollower()) ? "0" : data.getFollower());
        txtVisitor.setText(TextUtils.isEmpty(data.getViews()) ? "0" : data.getViews());

    }

    /**
     * showPersonData must run first because it sets pageType. That value then decides the badge,
     * the tab titles, the icons, and which fragments getItem creates once the adapter is attached
     * below.
     */
    public void onDataLoaded(PersonData data) {
        showPersonData(data);
        if (pageType == AppConstants.PageType.PERSION) {
            // Hides the badge on personal pages. showPersonData makes it visible only in the
            // official branch.
            isPerson.setVisibility(View.GONE);
        } else {
            // Official pages show posts and replies instead of the personal titles.
            tabTitles[0] = getString(R.string.text_tiezi);
            tabTitles[1] = getString(R.string.text_replyto);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(buildTabs(pageType));
    }


    /**
     * Builds two tab entries from the current titles, each with selected and unselected icons.
     * Personal pages use the dongtai and tiezi icons; official pages use tiezi and huifu. Any
     * other type gives an empty list.
     */
    public ArrayList<CustomTabEntity> buildTabs(AppConstants.PageType type) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        switch (type) {
            case PERSION:
                list.add(new TabEntity(tabTitles[0], R.drawable.item_dongtai_seleced, R.drawable.item_dongtai));
                list.add(new TabEntity(tabTitles[1], R.drawable.item_tiezi_seleced, R.drawable.item_tiezi));
                break;
            case OFFICIAL:
                list.add(new TabEntity(tabTitles[0], R.drawable.item_tiezi_seleced, R.drawable.item_tiezi));
                list.add(new TabEntity(tabTitles[1], R.drawable.item_huifu_seleced, R.drawable.item_huifu));
                break;
        }
        return list;
    }

    @Override
    protected void initData() {
        // Avatar-update messages are handled by MessageAvatarAction. Tab taps and page swipes are
        // handled by TabSelectListener and PageChangeListener respectively.
        messageObservable.subscribe(new MessageAvatarAction(this));
        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @OnClick(R.id.img_head)
    public void onClick(View view) {
        // On one's own page, the avatar opens the edit-profile screen with extras. For anyone
        // else, the tap is delegated to PersonAvatarClickListener.
        if (TextUtils.equals(uid, AppConfig.userId)) {
            ActivityUtils.startActivityWithBundle(activity, EditInforActivity.class, extras);
        } else {
            new PersonAvatarClickListener(this).onClick(view);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("isupdatepersioninfo", messageObservable);
    }


}
