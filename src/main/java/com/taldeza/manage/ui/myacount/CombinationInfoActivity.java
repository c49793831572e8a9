/*
 * Shows one item's detail screen: a header with its name, a four-tab strip and a ViewPager of four
 * Invest_detailFragment lists, each told which list to show by a "key" argument. The header moves
 * with the shown page's list: each fragment reports scrolling to onScroll, which measures the list
 * with computeScrollY and shifts the header up by that much, no further than minTranslation.
 * Changing page puts the header back at rest, scrolls the new list to its top and sets
 * skipNextScroll so the next callback leaves the header alone. The name and id come from the
 * starting intent, and closing the screen starts MainActivity if it is gone.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.callback.ScrollListener;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.myacount.fragment.Invest_detailFragment;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.astuetz.PagerSlidingTabStrip;

import org.apache.commons.lang3.StringUtils;

public class CombinationInfoActivity extends BaseSwipeActivity implements ViewPager.OnPageChangeListener, ScrollListener {
    private PagerSlidingTabStrip tabStrip;  //顶部tab
    private ViewPager viewPager;
    LinearLayout headView;
    /**
     * Lower bound for the header's translationY in onScroll; with -300 the header can slide up at
     * most 300 px.
     */
    int minTranslation;
    /**
     * Added to computeScrollY's estimate once the first visible row is past position 0.
     */
    int tabOffset;
    private TextView nameView;
    private InvestPagerAdapter pagerAdapter;
    private DisplayMetrics displayMetrics;
    //页面切换后跳过一次滚动回调
    private boolean skipNextScroll = false;
    /**
     * Added to the scroll estimate while row 0 is on top; onScroll honors skipNextScroll only
     * while this is 0.
     */
    private int topPadding = 0;
    /**
     * Filled by getItem or instantiateItem; onPageSelected reads them by page index.
     */
    private Invest_detailFragment repayingFragment, repaidFragment, overdueFragment, badDebtFragment;
    @Bind(R.id.toolBar)
    TitleBar mTitle;
    /**
     * The "id" intent extra; initData takes its first character as the type.
     */
    String infoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combinationinfo;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("债权详情");
        displayMetrics = getResources().getDisplayMetrics();
        headView = (LinearLayout) findViewById(R.id.com_head);
        ViewTreeObserver viewTreeObserver = headView.getViewTreeObserver();
        // Registered on the header's ViewTreeObserver, so LayoutHeightListener runs on layout
        // passes, when the header has real sizes.
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutHeightListener(this));
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.combin_tabTitle);
        viewPager = (ViewPager) findViewById(R.id.combin_viewpage);
        nameView = (TextView) findViewById(R.id.com_xieyi_unit_num);
        nameView.setText(getIntent().getStringExtra("name"));
        infoId = getIntent().getStringExtra("id");
        // displayMetrics is set above because initTabStrip uses it, and the pager gets its adapter
        // before the tab strip binds to it, hence this order.
        initViewPager();
        initTabStrip();
    }

    @Override
    protected void initData() {
        String loanId = null;
        String type = (String) infoId.subSequence(0, 1);
        try {
            // Only type "2" yields a loanId: a one-character id or one without "_" is used whole,
            // otherwise the second "_"-separated part ("2_123" gives "123"). For "2_" split
            // returns only {"2"}, the index throws and loanId stays null; every other type also
            // leaves it null.
            if ("2".equals(type)) {
                if (infoId.length() == 1) {
                    loanId = infoId;
                } else {
                    if (infoId.contains("_")) {
                        loanId = infoId.split("_")[1];
                    } else {
                        loanId = infoId;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener gets the type and a loanId that may be null.
        nameView.setOnClickListener(new AgreementClickListener(this, type, loanId));
    }

    private void initViewPager() {
        pagerAdapter = new InvestPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setListener(this);
        // A limit of 4 with four pages keeps every page's fragment alive, so the cached fragment
        // fields stay usable in onPageSelected.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        //监听页面切换
        viewPager.setOnPageChangeListener(this);
    }

    private void initTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);//设置分割线颜色
        // Sizes are given in dp or sp and turned into pixels with displayMetrics; for example 2 dp
        // at density 3.0 becomes 6 px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));//设置底部线的高度
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));//设置游标高度
        tabStrip.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#5B99EE"));
        tabStrip.setTabBackground(0);
        tabStrip.setViewPager(viewPager);  //绑定ViewPager
        try {
            // The optional "index" extra opens a chosen tab; a non-numeric value is caught and the
            // pager stays on its first page.
            if (StringUtils.isNotEmpty(getIntent().getStringExtra("index"))) {
                viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("index")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewPager的监听回调
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarding pager events keeps the tab strip's indicator in step with swipes.
        tabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The header returns to translation 0 and the selected list jumps to its top, so header
        // and list start aligned on the new page; any exception here, such as from a page whose
        // fragment field is still empty, is caught and printed.
        try {
            com.nineoldandroids.view.ViewHelper.setTranslationY(headView, 0);
            tabStrip.onPageSelected(position);
            switch (position) {
                case 0:
                    repayingFragment.scrollToTop(0);
                    break;
                case 1:
                    repaidFragment.scrollToTop(0);
                    break;
                case 2:
                    overdueFragment.scrollToTop(0);
                    break;
                case 3:
                    badDebtFragment.scrollToTop(0);
                    break;
            }
            skipNextScroll = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabStrip.onPageScrollStateChanged(state);
    }

    /**
     * ListView滑动事件回调
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount, int position) {
        // Only the list of the page now shown moves the header; callbacks from the other pages,
        // whose views stay alive, are ignored.
        if (viewPager.getCurrentItem() == position) {
            //页面切换后的第一次回调不移动头部
            if (topPadding == 0 && skipNextScroll) {
                skipNextScroll = false;
                return;
            }
            // Any later callback clears the flag, so at most one callback is skipped per page
            // change.
            skipNextScroll = false;
            // The header follows the list up by its scroll offset but stops at minTranslation:
            // with minTranslation -300, a scroll of 120 gives -120 and a scroll of 500 gives -300.
            float headViewTranslationY = Math.max(-computeScrollY(view), minTranslation);
            com.nineoldandroids.view.ViewHelper.setTranslationY(headView, headViewTranslationY);
        }
    }

    /**
     * Estimates how far the list has scrolled from the first visible child's top, treating every
     * row after position 0 as having that child's height. With row 3 on top at -10, height 100 and
     * tabOffset 50: 10 + 2*100 + 50 = 260. With row 0 on top at -40 and topPadding 0 it gives 40;
     * a list with no children gives 0.
     */
    public int computeScrollY(AbsListView listView) {
        View child = listView.getChildAt(0);
        if (child != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int scrollY = -child.getTop();
            if (firstVisiblePosition == 0) {
                scrollY += topPadding;
            } else {
                scrollY += ((firstVisiblePosition - 1) * child.getHeight()) + tabOffset;
            }
            return scrollY;
        }
        return 0;
    }

    /**
     * ViewPager适配器
     */
    private class InvestPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * The four titles fix the page count, so getItem and instantiateItem see positions 0 to 3.
         */
        private final String[] titles = {"还款中", "已回款", "逾期", "坏账"};
        /**
         * Set to this activity through setListener and passed to every fragment, so their
         * scrolling reaches onScroll.
         */
        private ScrollListener listener;
        private android.support.v4.util.SparseArrayCompat<ScrollListener> listeners = new android.support.v4.util.SparseArrayCompat<>();

        public InvestPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        public void setListener(ScrollListener listener) {
            this.listener = listener;
        }

        public android.support.v4.util.SparseArrayCompat<ScrollListener> getListeners() {
            return listeners;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Each fragment is created once and kept in the activity field that onPageSelected reads;
         * "key" picks its list category, sent through setArguments(bundle).
         */
        @Override
        public Fragment getItem(int position) {
            // Each position sets its "key" (1, 3, 4 or 5), its index and the scroll listener on
            // the fragment; the index lets onScroll tell which page a callback came from.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    if (repayingFragment == null) {
                        repayingFragment = new Invest_detailFragment();
                    }
                    //向fragment传值
                    bundle.putString("key", "1");
                    repayingFragment.setScrollListener(listener);
                    repayingFragment.setPosition(0);
                    repayingFragment.setArguments(bundle);
                    fragment = repayingFragment;
                    break;
                case 1:
                    if (repaidFragment == null) {
                        repaidFragment = new Invest_detailFragment();
                    }
                    bundle.putString("key", "3");
                    repaidFragment.setScrollListener(listener);
                    repaidFragment.setPosition(1);
                    repaidFragment.setArguments(bundle);
                    fragment = repaidFragment;
                    break;
                case 2:
                    if (overdueFragment == null) {
                        overdueFragment = new Invest_detailFragment();
                    }
                    bundle.putString("key", "4");
                    overdueFragment.setScrollListener(listener);
                    overdueFragment.setPosition(2);
                    overdueFragment.setArguments(bundle);
                    fragment = overdueFragment;
                    break;
                case 3:
                    if (badDebtFragment == null) {
                        badDebtFragment = new Invest_detailFragment();
                    }
                    bundle.putString("key", "5");
                    badDebtFragment.setPosition(3);
                    badDebtFragment.setScrollListener(listener);
                    badDebtFragment.setArguments(bundle);
                    fragment = badDebtFragment;
                    break;
            }
            return fragment;
        }

        /**
         * Also runs for fragments the FragmentManager restored, which never pass through getItem.
         */
        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            // super returns either a new fragment from getItem or one the FragmentManager already
            // holds; either way the listener, index and cached field are refreshed so
            // onPageSelected and onScroll work with the live instance.
            Invest_detailFragment fragment = (Invest_detailFragment) super.instantiateItem(container, position);
            fragment.setScrollListener(listener);
            fragment.setPosition(position);
            switch (position) {
                case 0:
                    repayingFragment = fragment;
                    break;
                case 1:
                    repaidFragment = fragment;
                    break;
                case 2:
                    overdueFragment = fragment;
                    break;
                case 3:
                    badDebtFragment = fragment;
                    break;
            }
            return fragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When ActivityStack holds no MainActivity, it is started again so closing this screen
        // still leaves the main screen behind.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
            ActivityUtils.startActivity(activity, MainActivity.class);
        }
    }
}
