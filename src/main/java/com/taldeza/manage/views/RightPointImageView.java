/*
 * An ImageView that can paint a small filled dot near its top-right corner over the image;
 * setRightPoint turns the dot on or off and redraws.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taldeza.manage.R;

/**
 * 右上角可显示小圆点的ImageView
 */
public class RightPointImageView extends ImageView {
    boolean showRightPoint = false;

    public RightPointImageView(Context context) {
        super(context);
    }

    public RightPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightPointImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRightPoint(boolean enabled) {
        this.showRightPoint = enabled;
        // invalidate schedules onDraw, so the dot appears or disappears without waiting for
        // another redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRightPoint) {
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.c4));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(10f);
            // Positions are fixed pixels, not dp: the center is 20 px left of the right edge and
            // 36 px down, with radius 10.
            canvas.drawCircle(getWidth() - 20, 36, 10f, paint);
        }
    }
}
