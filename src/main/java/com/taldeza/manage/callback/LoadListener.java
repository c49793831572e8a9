/*
 * Two no-argument hooks, onRefresh and onLoadMore, for list loading.
 */
package com.taldeza.manage.callback;

public interface LoadListener {
  void onRefresh();

  void onLoadMore();
}
