/*
 * A GridView that measures to the full height of its content, or to its first row when collapsed.
 * setSpread switches between the two and requests a new layout.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 放在ScrollView里的GridView，展开时显示全部项，收起时只显示第一行
 */
public class NoScrollGridView extends GridView {

    private boolean spread = true;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSpread() {
        return spread;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured with a very large AT_MOST limit that still fits in a
        // MeasureSpec's size bits, so the grid reports the height of all its rows.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        if (!spread && getChildCount() > 0) {
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight()
                    + getPaddingTop() + getPaddingBottom());
        }
    }
}
