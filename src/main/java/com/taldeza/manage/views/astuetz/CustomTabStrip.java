/*
 * Uses the tab strip without a ViewPager. Titles are set directly, and a tab click selects that
 * tab through onPageSelected and then reports its position to the callback.
 */
package com.taldeza.manage.views.astuetz;

import android.content.Context;
import android.util.AttributeSet;

import com.taldeza.manage.callback.PageChangeCallback;

/**
 * 不绑定ViewPager的标签栏：标题直接给出，点击标签选中它并回调
 */
public class CustomTabStrip extends PagerSlidingTabStrip {

    private PageChangeCallback scrollListener;

    public CustomTabStrip(Context context) {
        super(context);
    }

    public CustomTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleData(String[] titles) {
        setTabs(titles);
        // Selects the first tab so styling and scrolling start at position 0. With no titles,
        // nothing is highlighted or scrolled.
        onPageSelected(0);
    }

    public void setTabStripScrollListener(PageChangeCallback listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onTabClick(int position) {
        onPageSelected(position);
        if (scrollListener != null) {
            scrollListener.onPageChanged(position);
        }
    }
}
