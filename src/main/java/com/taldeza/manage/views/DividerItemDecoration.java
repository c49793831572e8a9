/*
 * Forwards to the recyclerview base DividerItemDecoration. The four-argument constructor passes
 * false for drawTop, and the five-argument constructor forwards the caller's value.
 */
package com.taldeza.manage.views;

import android.content.Context;

/**
 * 纯色分割线，见base.adapter.recyclerview.DividerItemDecoration
 */
public class DividerItemDecoration extends com.taldeza.manage.base.adapter.recyclerview.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, float dividerDp, int colorRes) {
        super(context, orientation, dividerDp, colorRes, false);
    }

    public DividerItemDecoration(Context context, int orientation, float dividerDp, int colorRes, boolean drawTop) {
        super(context, orientation, dividerDp, colorRes, drawTop);
    }
}
