/*
 * Keeps the tab strip in step with the list: on each scroll it marks as selected the tab whose
 * index equals the first visible list position.
 */
package com.taldeza.manage.ui.platform;

import android.widget.AbsListView;

/**
 * 列表滚动时标签栏跟随当前栏目（与 ScrollCallbackImpl 相反的方向）
 */
class PlatformScrollListener implements AbsListView.OnScrollListener {
    final PlatformHomeActivity host;

    PlatformScrollListener(PlatformHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped when no rows are visible, so an empty viewport never changes the selected tab.
        if (visibleItemCount > 0) {
            host.tabStrip.onPageSelected(firstVisibleItem);
        }
    }
}
