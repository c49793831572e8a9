/*
 * Navigation hooks: open an activity class, open a URL, or finish.
 */
package com.taldeza.manage.callback;

public interface NavigationCallback {
  void startActivity(Class clazz);
  void startUrl(String url);
  void onFinish();
}
