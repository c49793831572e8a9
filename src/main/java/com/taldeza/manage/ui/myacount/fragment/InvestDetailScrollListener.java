/*
 * Passes list scroll events on to the fragment's scrollListener, adding the value of the
 * fragment's getPosition. Nothing is sent while scrollListener is null, and scroll-state changes
 * are ignored.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.widget.AbsListView;

class InvestDetailScrollListener implements AbsListView.OnScrollListener {
    final Invest_detailFragment fragment;

        InvestDetailScrollListener(Invest_detailFragment fragment) { this.fragment = fragment; }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            if (fragment.scrollListener != null) {
                fragment.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, fragment.getPosition());
            }
        }

}
