/*
 * ScrollView subclass with only two pass-through constructors, so it scrolls exactly like a plain
 * ScrollView.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页等页面外层的ScrollView
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
