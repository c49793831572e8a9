/*
 * Scroll hook with AbsListView position counts and a scroll state; BaseListFragment implements it.
 */
package com.taldeza.manage.callback;

import android.widget.AbsListView;

public interface ScrollListener {
  void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount, int scrollState);
}
