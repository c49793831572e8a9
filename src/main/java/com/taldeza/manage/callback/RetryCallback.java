/*
 * Single no-argument hook, onRetry, called to ask for a retry.
 */
package com.taldeza.manage.callback;

/** 重试回调 */
public interface RetryCallback {
  void onRetry();
}
