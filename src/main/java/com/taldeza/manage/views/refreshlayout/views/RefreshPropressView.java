/*
 * Draws a gray stroked arc whose sweep is the stored progress times 360 degrees, starting at the
 * top and running clockwise, and redraws whenever the progress is set.
 */
package com.taldeza.manage.views.refreshlayout.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉进度：按下拉比例画一段圆弧
 */
public class RefreshPropressView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float currentProgress;

    public RefreshPropressView(Context context) {
        this(context, null);
    }

    public RefreshPropressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    /** progress取0到1 */
    public void setCurrentProgress(float progress) {
        // Out-of-range values are clamped, so 1.5 draws a full circle and -0.2 draws nothing.
        currentProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke, which is centered on the oval edge,
        // inside the view.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360 * currentProgress, false, paint);
    }
}
