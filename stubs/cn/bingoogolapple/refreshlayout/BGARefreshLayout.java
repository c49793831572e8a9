// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout), not served by Maven Central: a
// vertical layout around one content view; pulling the content down past the header's height and letting
// go begins refreshing, an upward drag at the content's end begins loading more, and endRefreshing /
// endLoadingMore stop them.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int IDLE = 0, PULL_DOWN = 1, RELEASE_REFRESH = 2, REFRESHING = 3;

    private final int touchSlop;
    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder viewHolder;
    private View headerView;
    private View footerView;
    private View contentView;
    private boolean pullDownRefreshEnable = true;
    private boolean showLoadingMoreView = true;
    private boolean loadingMore;
    private int state = IDLE;
    private int pulled;
    private float downY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the content fills what the header and footer leave
        if (getChildCount() > 0) {
            contentView = getChildAt(getChildCount() - 1);
            LayoutParams params = (LayoutParams) contentView.getLayoutParams();
            params.height = 0;
            params.weight = 1;
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        viewHolder = refreshViewHolder;
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = detach(viewHolder.getRefreshHeaderView());
        if (headerView != null) {
            addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = detach(viewHolder.getLoadMoreFooterView());
        if (footerView != null) {
            footerView.setVisibility(GONE);
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static View detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        this.pullDownRefreshEnable = pullDownRefreshEnable;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        showLoadingMoreView = isShowLoadingMoreView;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void beginRefreshing() {
        if (state == REFRESHING || viewHolder == null) {
            return;
        }
        setState(REFRESHING);
        setHeaderHeight(LayoutParams.WRAP_CONTENT);
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (state == REFRESHING) {
            viewHolder.onEndRefreshing();
        }
        pulled = 0;
        // The header collapses at once in this stub; the library animates it back before going
        // idle.
        setHeaderHeight(0);
        setState(IDLE);
    }

    public void beginLoadingMore() {
        if (loadingMore || state == REFRESHING || delegate == null) {
            return;
        }
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            if (footerView != null && showLoadingMoreView) {
                footerView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Loading more starts here only when an upward drag ends at the content's end; the library
        // also starts it from the content's scroll listener.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY - ev.getY() > touchSlop
                && contentView != null && !contentView.canScrollVertically(1)) {
            beginLoadingMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pull((int) Math.max(0, (ev.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                break;
        }
        return true;
    }

    private boolean canPull() {
        return pullDownRefreshEnable && viewHolder != null && headerView != null && state != REFRESHING
                && !loadingMore && (contentView == null || !contentView.canScrollVertically(-1));
    }

    private void pull(int distance) {
        int height = headerHeight();
        pulled = distance;
        setHeaderHeight(distance);
        viewHolder.handleScale(height > 0 ? Math.min(1f, distance / (float) height) : 1f, distance);
        setState(distance >= height ? RELEASE_REFRESH : PULL_DOWN);
    }

    private int headerHeight() {
        headerView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return headerView.getMeasuredHeight();
    }

    private void setHeaderHeight(int height) {
        if (headerView != null) {
            headerView.getLayoutParams().height = height;
            headerView.requestLayout();
        }
    }

    private void setState(int newState) {
        if (newState == state || viewHolder == null) {
            return;
        }
        state = newState;
        switch (state) {
            case IDLE:
                viewHolder.changeToIdle();
                break;
            case PULL_DOWN:
                viewHolder.changeToPullDown();
                break;
            case RELEASE_REFRESH:
                viewHolder.changeToReleaseRefresh();
                break;
            default:
                viewHolder.changeToRefreshing();
                break;
        }
    }
}
