/*
 * Adds no behaviour of its own to StickyNavLayout; its two constructors pass the context and XML
 * attributes straight to the parent's matching constructors.
 */
package com.taldeza.manage.views.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.taldeza.manage.views.dragtoplayout.StickyNavLayout;

/**
 * 放在 BGARefreshLayout 中的 StickyNavLayout：顶部完全显示且内容在顶端时才可下拉刷新
 */
public class BGAStickyNavLayout extends StickyNavLayout {

    public BGAStickyNavLayout(Context context) {
        super(context);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
