/*
 * Wraps its first child with a refresh header above and a loading footer below, and turns vertical
 * drags into refresh and load-more requests. A negative top margin, computed in onMeasure from the
 * header's measured height and the current pull offset, keeps the header above the top edge, so a
 * pull only changes the offset and requests layout. onInterceptTouchEvent takes a downward drag
 * when the content cannot scroll up, and onTouchEvent then drives the header callbacks. An upward
 * drag at the bottom starts loading more without taking the gesture. The delegate hears of both
 * starts, and each state lasts until endRefreshing or endLoadingMore.
 */
package com.taldeza.manage.views.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多布局，包住一个内容View
 */
public class BGARefreshLayout extends LinearLayout {

    private BaseRefreshHeader refreshViewHolder;
    private BGARefreshLayoutDelegate delegate;
    private View headerView;
    private View contentView;
    private TextView footerView;
    /**
     * This starts at 1 so the percent division in onTouchEvent never divides by zero before the
     * first measure.
     */
    private int headerHeight = 1;
    /**
     * This is the pull distance in pixels; the header's top margin is this value minus
     * headerHeight.
     */
    private int headerOffset;
    private int touchSlop;
    /**
     * This is the raw screen Y of the last down, shared by interception and touch handling so the
     * pull offset counts from where the finger landed.
     */
    private float downY;
    private boolean pullDownRefreshEnable = true;
    private boolean isShowLoadingMoreView = true;
    private boolean isScroll;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * This is set while the pull has reached a full header height, and it decides on release
     * whether to refresh or restore.
     */
    private boolean readyToRelease;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerView = new TextView(context);
        footerView.setText("加载中...");
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first inflated child is treated as content; the header is later inserted at
        // index 0 without changing this reference.
        contentView = getChildAt(0);
        if (contentView != null) {
            // 内容占满剩余空间，头部和加载更多的尾部在它上下
            LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        // The footer is appended after the content so it sits at the bottom, and it stays GONE
        // until loading more starts.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshViewHolder(BaseRefreshHeader refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
        if (headerView != null) {
            removeView(headerView);
        }
        // Replacing a holder first removes the old header view, so only one header sits at index
        // 0.
        headerView = refreshViewHolder.createView();
        // 同一个头部可能先后交给多个刷新布局
        if (headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The pull offset is reset so the new header starts fully hidden.
        setHeaderOffset(0);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        this.pullDownRefreshEnable = pullDownRefreshEnable;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        this.isShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    private void setHeaderOffset(int offset) {
        headerOffset = offset;
        if (headerView != null) {
            // Only a relayout is needed, because onMeasure turns the offset into the header's top
            // margin.
            headerView.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (headerView != null) {
            // 按头部此刻的真实高度（与本布局同宽）往上藏：头部的字和图变了，高度跟着变，没下拉时一点也不露出
            LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
            // An unspecified height lets the header report its natural height regardless of this
            // layout's size.
            headerView.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, an 80px header with offset 30 gets a top margin of -50, leaving 30px
            // visible; offset 0 hides it fully.
            headerHeight = Math.max(1, headerView.getMeasuredHeight());
            // 刷新中整个头部露出
            lp.topMargin = refreshing ? 0 : headerOffset - headerHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns true when the view or any visible descendant can still scroll in the given
     * direction, where -1 means toward the top and 1 toward the bottom; this is how lists nested
     * inside plain containers are found.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getRawY() - downY;
            // A downward drag beyond the touch slop is taken only when a header exists and the
            // content is already at its top.
            if (dy > touchSlop && pullDownRefreshEnable && refreshViewHolder != null
                    && !canScroll(contentView, -1)) {
                return true;
            }
            // An upward drag at the bottom starts loading more but returns false, so the content
            // keeps the gesture.
            if (dy < -touchSlop && !canScroll(contentView, 1)) {
                beginLoadingMore();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no header, during a refresh, or with pull disabled, events fall to LinearLayout's
        // default handling.
        if (refreshViewHolder == null || refreshing || !pullDownRefreshEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is half the finger travel and never negative: moving 200px down gives
                // 100, and with an 80px header the percent is 1.25, passed to onPull as 1.
                int offset = Math.max(0, (int) ((ev.getRawY() - downY) / 2));
                float percent = offset / (float) headerHeight;
                setHeaderOffset(offset);
                refreshViewHolder.onPull(Math.min(percent, 1f), offset);
                // onReadyToRelease fires once per crossing of the full height, and dropping back
                // below clears the flag so it can fire again.
                if (percent >= 1 && !readyToRelease) {
                    readyToRelease = true;
                    refreshViewHolder.onReadyToRelease();
                } else if (percent < 1) {
                    readyToRelease = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past the threshold starts a refresh; otherwise the header slides back
                // and onRestore is called.
                if (readyToRelease) {
                    readyToRelease = false;
                    beginRefreshing();
                } else {
                    setHeaderOffset(0);
                    refreshViewHolder.onRestore();
                }
                return true;
            default:
                return true;
        }
    }

    public void beginRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (refreshViewHolder != null) {
            // An offset equal to the header height shows the whole header, and onMeasure also
            // forces a zero top margin while refreshing.
            setHeaderOffset(headerHeight);
            refreshViewHolder.onLoading();
        }
        if (delegate != null) {
            // The delegate hears of the refresh whether it came from a pull or a direct call, even
            // when no header is set.
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        // 也收起加载更多的尾部：搜索各页关了下拉刷新，只靠它结束加载更多
        endLoadingMore();
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (refreshViewHolder != null) {
            refreshViewHolder.onFinish();
            setHeaderOffset(0);
            refreshViewHolder.onReset();
        }
    }

    public void stopRefresh() {
        endRefreshing();
    }

    private void beginLoadingMore() {
        // Nothing happens while a load is in progress or without a delegate, so repeated moves
        // during one drag do not start several loads.
        if (loadingMore || delegate == null) {
            return;
        }
        // The loading state begins only when the delegate returns true; false leaves the layout
        // free to ask again on the next upward drag.
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            // The footer needs both the layout setting and, when a header is set, that header's
            // isLoadingMoreEnabled flag.
            if (isShowLoadingMoreView && (refreshViewHolder == null || refreshViewHolder.isLoadingMoreEnabled)) {
                footerView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        footerView.setVisibility(GONE);
    }

    public void endLoading() {
        endLoadingMore();
    }

    public void stopLoadMore() {
        endLoadingMore();
    }

    /**
     * The owner of the data implements this; the layout stays refreshing or loading until
     * endRefreshing or endLoadingMore is called.
     */
    public interface BGARefreshLayoutDelegate {
        /** 开始刷新 */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** 开始加载更多，返回false表示没有更多数据 */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
