/*
 * Single hook that receives the newly selected page index as an int.
 */
package com.taldeza.manage.callback;

public interface PageChangeCallback {
  void onPageChanged(int sellect);
}
