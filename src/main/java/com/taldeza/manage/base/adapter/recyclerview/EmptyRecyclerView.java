/*
 * A RecyclerView subclass that adds nothing. Its three constructors pass straight to RecyclerView,
 * including the context-and-attributes form used when it is inflated from XML.
 */
package com.taldeza.manage.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 布局中使用的RecyclerView
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
