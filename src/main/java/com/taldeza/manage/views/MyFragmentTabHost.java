/*
 * FragmentTabHost subclass that only passes its constructors through, so it behaves exactly as the
 * support library's FragmentTabHost.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 首页的标签容器，由 activity_main 布局中的 @android:id/tabhost 创建
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
