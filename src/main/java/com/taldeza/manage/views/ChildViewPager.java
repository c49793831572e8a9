/*
 * A ViewPager that treats a touch released at exactly the point where it went down as a single
 * tap, reporting it to an OnSingleTouchListener instead of passing that release to ViewPager. All
 * other events, and releases after any movement, go through ViewPager's normal touch handling.
 * downPoint is set on each press and compared with currentPoint, which is updated on every event
 * of the gesture.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();
    OnSingleTouchListener listener;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Stays true on the tap path, so the tapping release is consumed without reaching
        // ViewPager.
        boolean result = true;
        currentPoint.x = ev.getX();
        currentPoint.y = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Exact float equality: a finger that moves even a fraction of a pixel sends the
            // release to ViewPager and no tap is reported.
            if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y) {
                performSingleTap();
            }else {
                result = super.onTouchEvent(ev);
            }
        } else {
            result = super.onTouchEvent(ev);
        }

        return result;
    }

    /**
     * Does nothing when no listener has been set; being public, it can also be triggered from
     * outside a touch.
     */
    public void performSingleTap() {
        if (listener != null) {
            listener.onSingleTap();
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.listener = listener;
    }

    public interface OnSingleTouchListener {
        void onSingleTap();
    }

}
