// Stand-in for BGARefreshViewHolder of BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout), not served
// by Maven Central: supplies the refresh header (and a plain load-more footer) and is told each state.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;
    private TextView loadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (loadMoreFooterView == null) {
            // This stub's footer is bare text; the library inflates a footer with a spinning
            // indicator.
            loadMoreFooterView = new TextView(mContext);
            loadMoreFooterView.setGravity(Gravity.CENTER);
            loadMoreFooterView.setPadding(0, 20, 0, 20);
            loadMoreFooterView.setText("加载中...");
        }
        return loadMoreFooterView;
    }

    // scale: pulled distance / header height (0..1), moveYDistance: pulled distance in pixels
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}
