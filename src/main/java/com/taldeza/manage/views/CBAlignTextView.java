/*
 * Subclasses the align-text-view library's CBAlignTextView and passes both of its constructors
 * through unchanged.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 两端对齐的TextView，即 align-text-view 库的 CBAlignTextView
 */
public class CBAlignTextView extends me.codeboy.android.aligntextview.CBAlignTextView {

    public CBAlignTextView(Context context) {
        super(context);
    }

    public CBAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
