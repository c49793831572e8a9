/*
 * A TextView, always centered, that draws a horizontal line at mid-height on each side of its
 * text, either across the full width or limited by the side paddings. The line color and the
 * full-width choice come from XML attributes.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.taldeza.manage.R;

/**
 * 文字两侧带有横线的TextView
 */
public class TextLineView extends TextView {

    public float lineThickness = 4;
    float textWidth;
    float textHeight;
    private int lineColor;
    boolean fullWidthLine = false;

    public TextLineView(Context context) {
        super(context);
        initAttributes(null,0);
    }

    public TextLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs,0);
    }

    public TextLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs,defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Works with null attrs, which the one-argument constructor passes, and then gives the
        // defaults.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TextLineView, defStyle, 0);
        lineThickness = a.getDimension(R.styleable.TextLineView_lineThickness, lineThickness);
        fullWidthLine = a.getBoolean(R.styleable.TextLineView_fullWidthLine, false);
        // Zero means no color was given, and getCustomPaint then keeps the text paint's own color.
        lineColor = a.getColor(R.styleable.TextLineView_lineColor,0);
        setGravity(Gravity.CENTER);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int width = getWidth();
        int height = getHeight();
        textWidth = getPaint().measureText(getText().toString());
        if(fullWidthLine) {
            // With width 400 and text 100 wide, the text spans 150 to 250, so the lines run from 0
            // to 130 and from 270 to 400, leaving 20 px gaps.
            canvas.drawLine(0, height * 0.5f, (width - textWidth) / 2-20, height * 0.5f, getCustomPaint());

            canvas.drawLine(0 + (width - textWidth) / 2 + textWidth+20, height * 0.5f, width, height * 0.5f, getCustomPaint());
        } else {
            // Here the paddings set the line lengths: with the same numbers and 60 px paddings,
            // the lines run from 90 to 130 and from 270 to 310.
            canvas.drawLine((width - textWidth) / 2 - paddingLeft, height * 0.5f, (width - textWidth) / 2-20, height * 0.5f, getCustomPaint());
            canvas.drawLine(0 + (width - textWidth) / 2 + textWidth+20, height * 0.5f, paddingRight + (width - textWidth) / 2 + textWidth, height * 0.5f, getCustomPaint());
        }
    }

    public Paint getCustomPaint() {
        // Returns the view's own text paint rather than a copy, so a color set here stays on it.
        Paint paint = getPaint();
        if (lineColor != 0) {
            paint.setColor(lineColor);
        }
        return paint;
    }
}
