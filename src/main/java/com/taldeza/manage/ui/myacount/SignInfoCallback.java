/*
 * Passes the sign response to the activity's shared handler along with the current unusedIndex
 * value, and shows a network-error toast if the request fails.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class SignInfoCallback implements HttpCallback {
    final SignActivity activity;

    SignInfoCallback(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onSuccess(String responseString) {
        activity.handleSignResponse(responseString, activity.unusedIndex);
    }

    @Override
    public void onError(IOException iOException) {
        activity.showToastRes(R.string.networkerror);
    }
}
