/*
 * A TextView that always reports itself as focused, so a marquee ellipsize keeps scrolling its
 * text even when the view does not hold focus.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果
 */

public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true for every call, which is the check the marquee reads; nothing here changes
     * which view actually receives focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
