/*
 * Holds a pager that ignores swipes unless setScanScroll(true) has been called. Both touch
 * handling and touch interception return false while the flag is off, so drags go neither to the
 * pager nor are taken from its children, while setCurrentItem still changes pages from code.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可 禁 止 滑 动 切 换 界 面
 */
public class IndexViewPager extends ViewPager {

	/**
	 * Starts false, so a new pager cannot be swiped until enabled.
	 */
	private boolean scanScrollEnabled = false;

	public IndexViewPager(Context context) {
		super(context);
	}

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScanScroll(boolean scanScroll) {
		this.scanScrollEnabled = scanScroll;
	}


	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scanScrollEnabled) {
			return super.onTouchEvent(event);
		}else{
			return false;
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(scanScrollEnabled){
			return super.onInterceptTouchEvent(event);
		}else{
			return false;
		}
	}
}
