/*
 * Builds one equal-width text tab per ViewPager page, titled from the adapter, and keeps the
 * highlighted tab, its underline and the scroll position in step with the pager. It registers
 * itself as the pager's page-change listener and forwards every callback to the listener set
 * through setOnPageChangeListener. Selection state changes only in onPageSelected, which the pager
 * calls and setViewPager calls once to match the starting page.
 */
package com.taldeza.manage.views.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的标签栏：标签为各页标题，选中标签下画指示线
 */
public class SmartTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFF0503C;

    private LinearLayout tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnTabClickListener onTabClickListener;
    private Paint indicatorPaint = new Paint();
    /**
     * onDraw draws the underline under this index, which holds the value from the last
     * onPageSelected.
     */
    private int selectedPosition;
    private int tabPadding;

    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // This lets onDraw run so the underline is painted.
        setWillNotDraw(false);
        tabPadding = (int) (12 * getResources().getDisplayMetrics().density);
        tabStrip = new LinearLayout(context);
        // All tabs live in this one strip, and the underline and scrolling use positions within
        // it.
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setLeftPadding(boolean leftPadding) {
        tabStrip.setPadding(leftPadding ? tabPadding : 0, 0, 0, 0);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Old tabs are cleared, so calling again with another pager rebuilds the row.
        tabStrip.removeAllViews();
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields no tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // The index is copied into a final local so each click handler keeps its own value.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClicked(position);
                    }
                    // The tab listener runs before the page switch; when the page actually
                    // changes, the pager's onPageSelected then updates the colors and scroll.
                    SmartTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip's width evenly among the tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // This syncs the starting colors and underline with the pager's current page, and the call
        // also reaches the forwarded listener.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : Color.DKGRAY);
        }
        // getChildAt returns null for an index outside the tabs, which skips the scroll.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // This centers the tab: with a 400px view and a 100px tab at left 500, scrollX becomes
            // 500 - 150 = 350, placing the tab from 150 to 250 on screen.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab != null) {
            int height = (int) (2 * getResources().getDisplayMetrics().density);
            // The tab's left is relative to the strip, so the strip's own left is added to place
            // the line in this view's content.
            int left = tabStrip.getLeft() + tab.getLeft();
            // The underline is a 2dp bar across the full tab width at the bottom edge.
            canvas.drawRect(left, getHeight() - height, left + tab.getWidth(), getHeight(), indicatorPaint);
        }
    }
}
