/*
 * Shows a frame-animated drawable inline in text. The constructor posts a FrameTicker, which steps
 * the wrapped FrameAnimationDrawable forward and reposts itself after each frame's duration.
 * getSize and draw both use getDrawable, so they always measure and paint the frame that is
 * current at that moment. The drawable passed in must be a FrameAnimationDrawable, or the casts
 * throw.
 */
package com.taldeza.manage.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;

public class AnimatedImageSpan extends DynamicDrawableSpan {
    Drawable drawable;

    public AnimatedImageSpan(Drawable drawable) {
        this.drawable = drawable;
        // A Handler made with no arguments binds to the calling thread's Looper, so the span must
        // be created on a thread that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.post(new FrameTicker(this, handler));
    }

    @Override
    public Drawable getDrawable() {
        // 返回当前帧，帧由FrameTicker定时切换，从而实现动画
        return ((FrameAnimationDrawable) drawable).getCurrentFrame();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // Places the frame wholly above the baseline, so a 40-px-high frame gives ascent -40
            // and descent 0.
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        // The span's width is the frame's right bound, which starts at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // Moves the frame so its bottom meets the line bottom. With ALIGN_BASELINE it is raised by
        // the font descent so it rests on the baseline.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
