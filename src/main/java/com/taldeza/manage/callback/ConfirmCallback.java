/*
 * Single no-argument hook, onConfirm, for code waiting on a confirmation.
 */
package com.taldeza.manage.callback;

public interface  ConfirmCallback {
    void onConfirm();
}
