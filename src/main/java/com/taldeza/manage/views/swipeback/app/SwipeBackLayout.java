/*
 * Moves the activity's content into itself and lets a drag that starts at the left edge slide that
 * content right. A down within the edge strip begins a drag, and the first rightward move takes
 * the gesture. onTouchEvent then translates the content and reports progress to every listener. On
 * release it either finishes the activity or snaps back, with the threshold at 0.3 of the layout
 * width.
 */
package com.taldeza.manage.views.swipeback.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 从屏幕左边缘向右拖动页面，超过三分之一宽度松手即关闭页面
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    /**
     * This is the fraction of the width to pass: on a 1080px layout, a release at 324px or more
     * finishes the activity.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private Activity activity;
    private View contentView;
    private List<SwipeListener> listeners = new ArrayList<>();
    private int edgeFlags = EDGE_LEFT;
    private boolean enableGesture = true;
    private boolean dragging;
    private boolean overThreshold;
    private float downX;
    /**
     * Only downs closer than this to the left edge start a drag.
     */
    private int edgeSize;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is taken as the page content, so this must be called after the
        // content view exists.
        contentView = decor.getChildAt(0);
        // 窗口背景已设为透明（滑动时露出下层页面），页面自己铺上主题的背景
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        contentView.setBackgroundResource(a.getResourceId(0, 0));
        a.recycle();
        // The content must leave the decor before it can be added here, since a view has one
        // parent.
        decor.removeView(contentView);
        addView(contentView);
        // The layout takes the content's place directly under the decor.
        decor.addView(this);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void scrollToFinishActivity() {
        if (contentView != null) {
            // The content is moved fully off to the right before finishing, and finish is skipped
            // if the activity is already finishing.
            contentView.setTranslationX(getWidth());
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || (edgeFlags & EDGE_LEFT) == 0 || contentView == null) {
            return false;
        }
        // Each edge down resets the threshold flag and tells every listener which edge was
        // touched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < edgeSize) {
            downX = ev.getX();
            dragging = true;
            overThreshold = false;
            for (SwipeListener listener : listeners) {
                listener.onEdgeTouch(EDGE_LEFT);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        // A down is never intercepted, so children still receive it; the first rightward move
        // after an edge down takes the gesture.
        return dragging && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() - downX > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that did not start at the edge get FrameLayout's default handling.
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // Movement left of the start point clamps to 0, so the content never moves left.
        float dx = Math.max(0, ev.getX() - downX);
        float percent = getWidth() == 0 ? 0 : dx / getWidth();
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            contentView.setTranslationX(dx);
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(STATE_DRAGGING, percent);
                // This fires once per crossing, because overThreshold is updated only after all
                // listeners have run, so each listener sees the same crossing.
                if (percent >= SCROLL_THRESHOLD && !overThreshold) {
                    listener.onScrollOverThreshold();
                }
            }
            overThreshold = percent >= SCROLL_THRESHOLD;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(STATE_IDLE, percent);
            }
            // The release decides by the last position: at or past 0.3 the activity finishes,
            // otherwise the content returns to 0.
            if (percent >= SCROLL_THRESHOLD) {
                scrollToFinishActivity();
            } else {
                contentView.setTranslationX(0);
            }
        }
        return true;
    }
}
