/*
 * Request outcome: body string on success, IOException on failure or offline.
 */
package com.taldeza.manage.callback;

import java.io.IOException;

public interface HttpCallback {
  void onSuccess(String result);

  void onError(IOException ex);
}
