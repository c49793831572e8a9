/*
 * Shows one company's investment plans as four tabs in a pager, each backed by a PlanListFragment,
 * and posts requests for the company summary and for its live products. Startup runs initViews,
 * then initData: views are looked up, click listeners and the pager adapter are set, and the
 * company id and name from the intent extras drive the title, the add-payment button and the first
 * summary request. A tap on a tab label moves the pager and restyles all four labels. The
 * fragments report a selected index back through onIndexSelected, which repeats the summary
 * request. The four fragments are kept in activity fields, so the adapter hands out the same
 * instance each time a position is asked for.
 */
package com.taldeza.manage.ui.accountbook;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.BaseListFragment;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.callback.ScrollListener;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.IndexViewPager;

import java.util.HashMap;
import java.util.Map;

@TargetApi(12)
public class PlatAccountHomeActivity extends BaseSwipeActivity implements View.OnClickListener, BaseListFragment.IndexListener {

    TabPagerAdapter pagerAdapter;
    LinearLayout investHead;
    TextView tabDs;
    TextView tabYs;
    TextView tabYq;
    TextView tabHz;
    TextView investAllNum;
    private TextView addPayButton;

    String stateLabel;
    /**
     * Read by selectTab to pick edge-shaped or middle-shaped drawables for the second and third
     * tabs; it starts at "1", where both use middle shapes.
     */
    String selectState = "1";
    /**
     * Its length, four, is the page count the adapter reports, so it must stay in step with the
     * four tab labels; only the first two entries have text.
     */
    String[] tabTitles = {"待收", "已收", "", ""};

    String extraLabel;
    String companyId;
    private String planName;
    /**
     * Created on first use by the adapter, one per pager position, and kept here so later getItem
     * calls reuse them.
     */
    PlanListFragment firstFragment, secondFragment, thirdFragment, fourthFragment;
    /**
     * Holds the last value passed to loadData.
     */
    int currentTab;
    private IndexViewPager viewPager;

    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_home;
    }

    @TargetApi(21)
    @Override
    protected void initViews() {
        findViews();
    }

    private void findViews() {
        viewPager = (IndexViewPager) this.findViewById(R.id.Invest_viewpage);
        investHead = (LinearLayout) this.findViewById(R.id.Invest_head);
        tabDs = (TextView) this.findViewById(R.id.plan_ds);
        tabYs = (TextView) this.findViewById(R.id.plan_ys);
        tabYq = (TextView) this.findViewById(R.id.plan_yq);
        tabHz = (TextView) this.findViewById(R.id.plan_hz);
        investAllNum = (TextView) this.findViewById(R.id.Invest_all_num);
        addPayButton = (TextView) this.findViewById(R.id.plan_addpay);
        // The summary header starts hidden, and nothing in this class makes it visible again.
        investHead.setVisibility(View.GONE);
    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles);
        // A limit of 4 keeps every page within four places of the current one, which covers all
        // four tabs, so moving between tabs does not tear down page views.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
        tabDs.setOnClickListener(this);
        tabYs.setOnClickListener(this);
        tabYq.setOnClickListener(this);
        tabHz.setOnClickListener(this);
        addPayButton.setOnClickListener(this);
        // The button stays hidden until the extras name the company; if there are no extras it
        // stays hidden.
        addPayButton.setVisibility(View.GONE);
        // The adapter has to be set before any selectTab call moves the pager.
        setupViewPager();
        // Without extras, neither the title nor the summary request is set up here.
        if (getIntent().getExtras() != null) {// 获取公司id,加载数据
            companyId = getIntent().getExtras().getString("id");
            planName = getIntent().getExtras().getString("name");
            // 设置公司名称
            if (planName != null) {
                titleBar.setTitle(planName);
            }
            // A null name also fails this equality check, so the button is shown; only this one
            // literal platform name hides it.
            if ("示例平台".equals(planName)) {
                addPayButton.setVisibility(View.GONE);
            } else {
                addPayButton.setVisibility(View.VISIBLE);
            }
            loadData(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            companyId = intent.getExtras().getString("id");
            planName = intent.getExtras().getString("name");
            if ("示例平台".equals(planName)) {
                addPayButton.setVisibility(View.GONE);
            } else {
                addPayButton.setVisibility(View.VISIBLE);
            }

        }
        loadData(1);
    }

    private void loadData(int stateFlag) {
        // The argument is only stored in currentTab; the request body carries nothing but
        // company_id, so every tab sends the same summary call.
        currentTab = stateFlag;
        Map<String, String> bookMap = new HashMap<>();
        bookMap.put("company_id", companyId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("tokenlogin", AppConfig.tokenLogin);
        // The Token header is Md5Utils.md5 applied twice to the company id, computed fresh for
        // each request.
        headerMap.put("Token", Md5Utils.md5(Md5Utils.md5(companyId)));
        requestPost("https://api.ledger.example/invests/investCompanyGeneral?terminalType=4", bookMap, headerMap, true, true, new PlatAccountLoadCallback(PlatAccountHomeActivity.this));
    }

    @Override
    public void onClick(View v) {
        // Maps each tab label to its pager index, 0 to 3, and the add-payment label to the
        // live-product request; any other id is ignored.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.plan_addpay:
                loadAliveProducts();
                break;
            case R.id.plan_ds:
                selectTab(0);
                break;
            case R.id.plan_ys:
                selectTab(1);
                break;
            case R.id.plan_yq:
                selectTab(2);
                break;
            case R.id.plan_hz:
                selectTab(3);
                break;

        }

    }


    /**
     * Moves the pager to page n and restyles all four labels so that only tab n gets a selected
     * drawable and white text, while the others get the dark text colour. The second and third
     * tabs change shape with selectState: with "0" the second tab uses the right-edge shape, with
     * "2" the third does, and with "1" both use middle shapes. For example, selectTab(2) with
     * selectState "1" gives left-unselect, unselect, select, right-unselect. A value of n outside
     * 0 to 3 moves the pager but leaves the styling unchanged.
     */
    final void selectTab(int n) {
        viewPager.setCurrentItem(n);
        switch (n) {
            case 0:
                tabDs.setBackgroundResource(R.drawable.plan_button_left_select);
                if (selectState.equals("0")) {
                    tabYs.setBackgroundResource(R.drawable.plan_button_right_unselect);
                } else if (selectState.equals("1")) {
                    tabYs.setBackgroundResource(R.drawable.plan_button_unselect);
                    tabYq.setBackgroundResource(R.drawable.plan_button_unselect);
                } else if (selectState.equals("2")) {
                    tabYs.setBackgroundResource(R.drawable.plan_button_unselect);
                    tabYq.setBackgroundResource(R.drawable.plan_button_right_unselect);
                }
                tabHz.setBackgroundResource(R.drawable.plan_button_right_unselect);
                tabDs.setTextColor(Color.WHITE);
                tabYs.setTextColor(Color.parseColor("#43403f"));
                tabYq.setTextColor(Color.parseColor("#43403f"));
                tabHz.setTextColor(Color.parseColor("#43403f"));
                break;
            case 1:
                tabDs.setBackgroundResource(R.drawable.plan_button_left_unselect);
                if (selectState.equals("0")) {
                    tabYs.setBackgroundResource(R.drawable.plan_button_right_select);
                } else if (selectState.equals("1")) {
                    tabYs.setBackgroundResource(R.drawable.plan_button_select);
                    tabYq.setBackgroundResource(R.drawable.plan_button_unselect);
                } else if (selectState.equals("2")) {
                    tabYs.setBackgroundResource(R.drawable.plan_button_select);
                    tabYq.setBackgroundResource(R.drawable.plan_button_right_unselect);
                }
                tabHz.setBackgroundResource(R.drawable.plan_button_right_unselect);
                tabYs.setTextColor(Color.WHITE);
                tabDs.setTextColor(Color.parseColor("#43403f"));
                tabYq.setTextColor(Color.parseColor("#43403f"));
                tabHz.setTextColor(Color.parseColor("#43403f"));
                break;
            case 2:
                tabDs.setBackgroundResource(R.drawable.plan_button_left_unselect);
                tabYs.setBackgroundResource(R.drawable.plan_button_unselect);
                tabYq.setBackgroundResource(R.drawable.plan_button_select);
                // Replaces the plain select drawable set just above with its right-edge variant
                // when selectState is "2".
                if (selectState.equals("2")) {
                    tabYq.setBackgroundResource(R.drawable.plan_button_right_select);
                }
                tabHz.setBackgroundResource(R.drawable.plan_button_right_unselect);
                tabYq.setTextColor(Color.WHITE);
                tabDs.setTextColor(Color.parseColor("#43403f"));
                tabYs.setTextColor(Color.parseColor("#43403f"));
                tabHz.setTextColor(Color.parseColor("#43403f"));
                break;
            case 3:
                tabDs.setBackgroundResource(R.drawable.plan_button_left_unselect);
                tabYs.setBackgroundResource(R.drawable.plan_button_unselect);
                tabYq.setBackgroundResource(R.drawable.plan_button_unselect);
                tabHz.setBackgroundResource(R.drawable.plan_button_right_select);
                tabHz.setTextColor(Color.WHITE);
                tabDs.setTextColor(Color.parseColor("#43403f"));
                tabYs.setTextColor(Color.parseColor("#43403f"));
                tabYq.setTextColor(Color.parseColor("#43403f"));
                break;
        }

    }

    @Override
    public void onIndexSelected(int index) {
        loadData(index);
    }

    /**
     * Supplies PlanListFragment pages to the pager. The page count follows the titles array, and
     * any position above 3 gets a null fragment.
     */
    class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private String[] titles = new String[]{};
        private ScrollListener callback;
        private android.support.v4.util.SparseArrayCompat<ScrollListener> fragmentCache = new android.support.v4.util.SparseArrayCompat<>();


        public TabPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        public void setTitles(String[] titles) {
            // A new array changes getCount, so the pager must be told to refresh.
            this.titles = titles;
            notifyDataSetChanged();// 通过调用这个方法来通知数据发生了变化
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }


        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Returns the cached fragment for a position, creating it on first use and registering
         * this activity as its index listener. The request key does not match the position:
         * positions 0, 1, 2 and 3 send keys "1", "2", "4" and "3". So the third tab asks for
         * overdue items with key 4, and the fourth asks for the summary with key 3.
         */
        public BaseFragment createFragment(int position) {
            Bundle args = new Bundle();
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (firstFragment == null) {
                        firstFragment = new PlanListFragment();
                        args.putString("key", "1");//请求待收
                        firstFragment.setIndexListener(PlatAccountHomeActivity.this);
                    }
                    firstFragment.setArguments(args);
                    fragment = firstFragment;
                    break;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = new PlanListFragment();
                        args.putString("key", "2");//请求已收
                        secondFragment.setIndexListener(PlatAccountHomeActivity.this);
                    }
                    secondFragment.setArguments(args);
                    fragment = secondFragment;
                    break;
                case 2:
                    if (thirdFragment == null) {
                        thirdFragment = new PlanListFragment();
                        args.putString("key", "4");//请求目前逾期
                        thirdFragment.setIndexListener(PlatAccountHomeActivity.this);
                    }
                    thirdFragment.setArguments(args);
                    fragment = thirdFragment;
                    break;
                case 3:
                    if (fourthFragment == null) {
                        fourthFragment = new PlanListFragment();
                        args.putString("key", "3");//请求汇总
                        fourthFragment.setIndexListener(PlatAccountHomeActivity.this);
                    }
                    fourthFragment.setArguments(args);
                    fragment = fourthFragment;
                // Case 3 falls through into default, which only breaks.
                default:
                    break;
            }

            return fragment;
        }

        public void setCallback(ScrollListener callback) {
            this.callback = callback;
        }

        public android.support.v4.util.SparseArrayCompat<ScrollListener> getFragmentCache() {
            return fragmentCache;
        }

    }

    /**
     * Runs when the add-payment label is tapped. The body key here is companyID rather than the
     * company_id used by loadData. The Token header is the same double MD5 of the company id, and
     * the reply goes to PlatAccountTypeCallback.
     */
    private void loadAliveProducts() {
        Map<String, String> bookMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        bookMap.put("companyID", companyId);
        headerMap.put("tokenlogin", AppConfig.tokenLogin);
        headerMap.put("Token", Md5Utils.md5(Md5Utils.md5(companyId)));
        requestPost("http://api.ledger.example/invests/getAliveProducts?terminalType=4", bookMap, headerMap, true, true, new PlatAccountTypeCallback(PlatAccountHomeActivity.this));
    }
}
