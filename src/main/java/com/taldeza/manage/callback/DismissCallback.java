/*
 * Dismiss and cancel hooks; FinishOnDismissCallback implements them for share dialogs.
 */
package com.taldeza.manage.callback;

public interface DismissCallback {
    void onDismiss();
    void onCancel();
}
