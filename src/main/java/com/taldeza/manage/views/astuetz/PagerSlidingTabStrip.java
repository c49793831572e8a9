/*
 * A horizontally scrolling row of text tabs, one per title, that follows a ViewPager or is driven
 * directly by a subclass. setTabs rebuilds the row and updateTabStyles recolors it from
 * currentPosition. The pager's scroll callbacks update currentPosition and currentPositionOffset,
 * which onDraw uses to slide the indicator between neighboring tabs, and onPageSelected also
 * scrolls the chosen tab toward the middle. Style setters store values and then restyle or redraw
 * at once.
 */
package com.taldeza.manage.views.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的标签栏：底线、分割线，当前页标签下的指示条随翻页滑动
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds one TextView per tab, and each child's index is that tab's position. updateTabStyles
     * casts every child to TextView.
     */
    protected LinearLayout tabsContainer;
    private ViewPager pager;
    private Paint paint = new Paint();
    private int currentPosition;
    /**
     * The fraction, from 0 to 1, of the way from currentPosition toward the next page during a
     * swipe.
     */
    private float currentPositionOffset;
    /**
     * Layout params are chosen only in setTabs, so this must be set before tabs are created to
     * change their widths.
     */
    private boolean shouldExpand;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    /**
     * 0 means unset; every tab then uses textColor.
     */
    private int checkedTextColor;
    private int tabBackground;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width when the tabs are narrower,
        // which the weighted expand layout needs.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; this call is needed to draw the underline, indicator
        // and dividers.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (2 * density);
        dividerPadding = (int) (12 * density);
        tabPadding = (int) (24 * density);
        // 14 sp in pixels. The text size is kept in px and applied with COMPLEX_UNIT_PX.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the strip is empty. Titles go through String.valueOf, so a null page
        // title shows as the text null.
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(adapter.getPageTitle(i));
        }
        setTabs(titles);
        // setTabs already styled the tabs using the old position, so styling runs again after
        // currentPosition is set.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    protected void setTabs(String[] titles) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per tab, so each listener reports its own index.
                    // Subclasses change what a click does through onTabClick.
                    onTabClick(position);
                }
            });
            tabsContainer.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    /**
     * By default a click moves the pager, and the strip then follows through onPageSelected.
     * Without a pager, a click does nothing.
     */
    protected void onTabClick(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == currentPosition && checkedTextColor != 0 ? checkedTextColor : textColor);
            tab.setBackgroundResource(tabBackground);
            // Expanded tabs share the width by weight, so they get no side padding; wrapped tabs
            // get tabPadding on each side.
            tab.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline runs the full width of the tab container along the bottom edge.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            float left = tab.getLeft();
            float right = tab.getRight();
            // 翻页过程中指示条向下一个标签移动
            View next = tabsContainer.getChildAt(currentPosition + 1);
            if (currentPositionOffset > 0 && next != null) {
                // This is linear interpolation toward the next tab. For example, current 0..100
                // and next 100..260 at offset 0.5 give 50..180.
                left += (next.getLeft() - left) * currentPositionOffset;
                right += (next.getRight() - right) * currentPositionOffset;
            }
            paint.setColor(indicatorColor);
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }
        paint.setColor(dividerColor);
        // One divider at the right edge of every tab but the last, inset dividerPadding from the
        // top and bottom.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            int x = tabsContainer.getChildAt(i).getRight();
            canvas.drawLine(x, dividerPadding, x, height - dividerPadding, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager passes the left page of the visible pair, so position plus offset locates the
        // indicator. Only a redraw is needed here; styles change on selection.
        currentPosition = position;
        currentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // The offset resets so the indicator sits fully under the selected tab.
        currentPositionOffset = 0;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab. For example, tab left 400, width 100 and strip width 300 scroll to
            // 300, which puts the tab at 100..200 on screen.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    /** 文字大小，单位px */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    /** 选中标签的文字颜色（颜色值） */
    public void setCheckedTextColorResource(int color) {
        this.checkedTextColor = color;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackground = resId;
        updateTabStyles();
    }
}
