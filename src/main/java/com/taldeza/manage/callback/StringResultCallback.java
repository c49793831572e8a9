/*
 * Single hook that receives one String result.
 */
package com.taldeza.manage.callback;

public interface StringResultCallback {
    void onResult(String result);
}
