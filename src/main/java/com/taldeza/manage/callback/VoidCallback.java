/*
 * Single no-argument hook, onDone, signalling that work has finished.
 */
package com.taldeza.manage.callback;

public interface VoidCallback {
  void onDone();
}
