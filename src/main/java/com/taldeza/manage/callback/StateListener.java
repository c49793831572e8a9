/*
 * Extends NavigationCallback with start, percentage progress, refresh and load-more hooks.
 */
package com.taldeza.manage.callback;

public interface StateListener extends NavigationCallback {

  void onStart();

  void onProgress(int percentageCompleted);

  void onRefresh();

  void onLoadMore();
}
