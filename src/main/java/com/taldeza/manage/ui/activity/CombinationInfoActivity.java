/*
 * Shows a package's records in four tabs: repaying, repaid, overdue and bad debt. Each tab is a
 * CombinationListFragment in a ViewPager that is tied to a sliding tab strip, under a header
 * showing the "name" extra. Each fragment reports its list scrolling back through ScrollListener.
 * onScroll turns the list position into a height with computeScrollY, keeps it no lower than
 * maxScroll, and passes it to the call that places the header. Selecting a page sets that header
 * value to 0, scrolls the new tab's list to the top and sets scrollSyncPending.
 */
package com.taldeza.manage.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.listener.ScrollListener;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.fragment.CombinationListFragment;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.views.astuetz.PagerSlidingTabStrip;

import org.apache.commons.lang3.StringUtils;

/**
 * 打包套餐信息
 * 
 */
public class CombinationInfoActivity extends BaseSwipeActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ScrollListener {

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private DisplayMetrics displayMetrics;
	private TabPagerAdapter adapter;

	/**
	 * getItem stores the fragments here so that onPageSelected can reach the current tab's list.
	 * Each one stays null until the adapter builds it.
	 */
	private CombinationListFragment repayingFragment; // 还款中
	private CombinationListFragment repaidFragment; // 已回款
	private CombinationListFragment overdueFragment; // 逾期
	private CombinationListFragment badDebtFragment; // 坏账

	// 头部布局
	LinearLayout headerLayout;
	int headerOffset;

	/**
	 * Every page change sets this flag, and the next onScroll from the current tab clears it.
	 */
	private boolean scrollSyncPending = false;
	private int headerHeight = 0;
	int maxScroll;
	private TextView nameText;
	String combinationId;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_combinationinfo);

		displayMetrics = this.getResources().getDisplayMetrics();
		headerLayout = (LinearLayout) findViewById(R.id.com_head);
		headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.combin_tabTitle);
		viewPager = (ViewPager) findViewById(R.id.combin_viewpage);
		nameText = (TextView) findViewById(R.id.com_xieyi_unit_num);
		nameText.setText(getIntent().getStringExtra("name"));

		combinationId = getIntent().getStringExtra("id");

		initPager();
		initTabStrip();
	}

	@Override
	protected void initListener() {
		findViewById(R.id.iv_authen_third_back).setOnClickListener(this);

		// The first character of the id picks the type, and only type "2" yields an id for the
		// name click handler. For example, "2_15" gives "15", while "2" or "2abc" are used whole.
		// Any other type passes a null id.
		String type = combinationId.subSequence(0, 1).toString();
		String id = null;
		try {
			if ("2".equals(type)) {
				if (combinationId.length() == 1) {
					id = combinationId;
				} else if (combinationId.contains("_")) {
					id = combinationId.split("_")[1];
				} else {
					id = combinationId;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		nameText.setOnClickListener(new NameClickListener(this, type, id));
	}

	private void initPager() {
		adapter = new TabPagerAdapter(getSupportFragmentManager());
		adapter.setListener(this);
		// With four pages, a limit of 4 covers the other three tabs, so every fragment stays built
		// while switching.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
	}

	private void initTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				(DisplayMetrics) displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				(DisplayMetrics) displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, (DisplayMetrics) displayMetrics));
		tabStrip.setIndicatorColor(Color.parseColor("#ef4f4f"));
		tabStrip.setTabBackground(0);
		tabStrip.setViewPager(viewPager);

		// 根据传入的 index 选中对应的标签页
		try {
			// The optional "index" extra is a tab number held as text. If it doesn't parse as a
			// number, the exception is caught and the first tab stays selected.
			String index = getIntent().getStringExtra("index");
			if (StringUtils.isNotEmpty(index)) {
				viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("index")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		tabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		try {
			com.c.c.a_2.j(headerLayout, 0);
			tabStrip.onPageSelected(position);
			// Each tab's list goes back to its first row, so the header offset of 0 set above
			// matches the list.
			switch (position) {
			case 0:
				repayingFragment.scrollToPosition(0);
				break;
			case 1:
				repaidFragment.scrollToPosition(0);
				break;
			case 2:
				overdueFragment.scrollToPosition(0);
				break;
			case 3:
				badDebtFragment.scrollToPosition(0);
				break;
			default:
				break;
			}
			scrollSyncPending = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		tabStrip.onPageScrollStateChanged(state);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int currentAdapterPosition) {
		// Only the visible tab's fragment may move the header, matched by the position each
		// fragment got in getItem.
		if (viewPager.getCurrentItem() == currentAdapterPosition) {
			// While headerHeight is still 0, the first event after a page change is dropped
			// instead of being applied.
			if (headerHeight == 0 && scrollSyncPending) {
				scrollSyncPending = false;
			} else {
				scrollSyncPending = false;
				int scrollHeight = computeScrollY(view);
				// The distance is negated into an upward offset and kept no lower than maxScroll.
				// For example, a distance of 210 with maxScroll -150 gives -150.
				scrollHeight = -scrollHeight;
				int scrollY = maxScroll;
				scrollHeight = Math.max(scrollHeight, scrollY);
				com.c.c.a_2.j(headerLayout, scrollHeight);
			}
		}
	}

	/**
	 * Estimates how far the list has scrolled from the first visible row, treating every row as
	 * the height of that row. At row 0 with top -30 and headerHeight 200, the result is 30 + 200 =
	 * 230. At row 3 with top -10, height 50 and headerOffset 100, it is 10 + 50*2 + 100 = 210. An
	 * empty list gives 0.
	 */
	public int computeScrollY(AbsListView absListView) {
		int heightY = 0;
		View itemView = absListView.getChildAt(0);
		if (itemView != null) {
			int top = itemView.getTop();
			int index = absListView.getFirstVisiblePosition();
			if (index == 0) {
				heightY = -top + headerHeight;
			} else {
				heightY = index - 1;
				int height = itemView.getHeight();
				heightY = -top + height * heightY + headerOffset;
			}
		}
		return heightY;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_authen_third_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// 如果 MainActivity 已被回收则重新启动
		if (ActivityStack.getInstance().getActivity(MainActivity.class) == null) {
			IntentUtils.startActivity(context, MainActivity.class);
		}
	}

	private class TabPagerAdapter extends android.support.v4.app.au {

		private final String[] titles = { "还款中", "已回款", "逾期", "坏账" };

		private ScrollListener listener;
		private android.support.v4.l.o<ScrollListener> listeners = new android.support.v4.l.o<ScrollListener>();

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setListener(ScrollListener listener) {
			this.listener = listener;
		}

		public android.support.v4.l.o<ScrollListener> getListeners() {
			return listeners;
		}

		// 重写这个方法，将设置每个Tab的标题
		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		// 返回要滑动的VIew的个数
		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			CombinationListFragment fragment = null;
			Bundle bundle = new Bundle();
			// Each tab gets a "key" argument: "1" for repaying, "3" for repaid, "4" for overdue
			// and "5" for bad debt. Each setPosition call stores the tab index that onScroll
			// compares with the current item.
			switch (position) {
			case 0:
				if (repayingFragment == null) {
					repayingFragment = new CombinationListFragment();
				}
				bundle.putString("key", "1");
				repayingFragment.setScrollListener(listener);
				repayingFragment.setPosition(0);
				repayingFragment.setArguments(bundle);
				fragment = repayingFragment;
				break;
			case 1:
				if (repaidFragment == null) {
					repaidFragment = new CombinationListFragment();
				}
				bundle.putString("key", "3");
				repaidFragment.setScrollListener(listener);
				repaidFragment.setPosition(1);
				repaidFragment.setArguments(bundle);
				fragment = repaidFragment;
				break;
			case 2:
				if (overdueFragment == null) {
					overdueFragment = new CombinationListFragment();
				}
				bundle.putString("key", "4");
				overdueFragment.setScrollListener(listener);
				overdueFragment.setPosition(2);
				overdueFragment.setArguments(bundle);
				fragment = overdueFragment;
				break;
			case 3:
				if (badDebtFragment == null) {
					badDebtFragment = new CombinationListFragment();
				}
				bundle.putString("key", "5");
				badDebtFragment.setPosition(3);
				badDebtFragment.setScrollListener(listener);
				badDebtFragment.setArguments(bundle);
				fragment = badDebtFragment;
				break;
			default:
				break;
			}
			return fragment;
		}
	}

}
