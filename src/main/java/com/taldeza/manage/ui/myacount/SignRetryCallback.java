/*
 * Handles a sign result by setting unusedIndex to 1 before passing the response to the activity's
 * shared handler. On network failure it closes the progress dialog, if there is one, and shows an
 * error toast.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class SignRetryCallback implements HttpCallback {
    final SignActivity activity;

    SignRetryCallback(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onSuccess(String responseString) {
        activity.unusedIndex = 1;
        activity.handleSignResponse(responseString, activity.unusedIndex);
    }

    @Override
    public void onError(IOException iOException) {
        if(activity.progressDialog != null) {
            activity.progressDialog.close();
        }
        activity.showToastRes(R.string.networkerror);
    }
}
