/*
 * Delivers a success message to a CallbackPair's callback and dismisses its loading view
 * afterwards, if there is one.
 */
package com.taldeza.manage.utils;

class ResultDispatch implements Runnable {

    final CallbackPair owner;
    final String message;

    ResultDispatch(CallbackPair owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            if (owner.client.isActive(owner.callback)) {
                owner.callback.onSuccess(message);
            }
            if (owner.loadingView != null) {
                owner.loadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Dismissing again here keeps the loading view from staying up when onSuccess throws
            // before the first dismiss.
            if (owner.loadingView != null) {
                owner.loadingView.dismiss();
            }
        }
    }
}
