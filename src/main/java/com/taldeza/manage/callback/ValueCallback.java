/*
 * Two hooks for a value: a text string or a toggle boolean.
 */
package com.taldeza.manage.callback;

/** value-> text/toggle */
public interface ValueCallback {
  void onText(String text);

  void onToggle(boolean value);
}
