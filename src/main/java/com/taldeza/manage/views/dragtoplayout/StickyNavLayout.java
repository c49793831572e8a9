/*
 * Stacks three children, a header, a nav bar and a content view, and scrolls the whole layout
 * between 0 and the header's height. The header slides away and the nav bar sticks at the top.
 * onMeasure sizes the content to fill the space under the nav bar, and onInterceptTouchEvent takes
 * vertical drags that should move the header. onTouchEvent turns those drags into scrollBy calls,
 * and scrollTo clamps every scroll to the header range.
 */
package com.taldeza.manage.views.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 顶部、导航栏、内容三个子View纵向排列：上滑先把顶部滑出，导航栏停在顶端后内容再滚动；
 * 内容滚到顶后下拉再把顶部拉回
 */
public class StickyNavLayout extends LinearLayout {

    private View topView;
    private View navView;
    private View contentView;
    private int topHeight;
    private int touchSlop;
    private float lastY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index once after inflation, as the first three in XML order. Views
        // added later in code are not picked up.
        topView = getChildAt(0);
        navView = getChildAt(1);
        contentView = getChildAt(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (topView == null || navView == null || contentView == null) {
            return;
        }
        // 内容高度为本控件高度减去导航栏，顶部滑出后正好占满
        int contentHeight = Math.max(0, getMeasuredHeight() - navView.getMeasuredHeight());
        // For example, a 1000 px layout with a 100 px nav gives content exactly 900 px. With a 300
        // px header, the stack is 1300 px and can scroll 300.
        contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        topHeight = topView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked from the top at their measured sizes, ignoring padding and margins.
        // The stack may run past the bottom edge and is reached by scrolling.
        int top = 0;
        for (View child : new View[]{topView, navView, contentView}) {
            if (child != null) {
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }

    /**
     * True when the view or any visible descendant can still scroll toward its top, so a list
     * nested inside a container counts.
     */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with no drag. Children keep the events until a move passes
                // the touch slop in a direction this layout handles.
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    // 顶部未完全滑出时上滑，或内容已在顶端时下拉，都由本控件滚动
                    boolean hidingTop = dy < 0 && getScrollY() < topHeight;
                    boolean showingTop = dy > 0 && getScrollY() > 0 && (contentView == null || !canScrollUp(contentView));
                    if (hidingTop || showingTop) {
                        dragging = true;
                        // lastY restarts here so the first scroll does not include the slop
                        // distance. dragging is already true, so onTouchEvent scrolls at once.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claims the down event so later moves arrive here when no child took the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up gives a negative dy and a positive scroll, which hides
                    // the header. For example, lastY 500 and y 480 scroll by 20.
                    scrollBy(0, (int) -dy);
                    lastY = event.getY();
                }
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }

    /** 纵向滚动限定在 0 到顶部高度之间 */
    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy goes through scrollTo, so this clamp also covers drags. For example, with
        // a 300 px header, a request for 350 gives 300 and a request for -20 gives 0.
        super.scrollTo(x, Math.max(0, Math.min(y, topHeight)));
    }
}
