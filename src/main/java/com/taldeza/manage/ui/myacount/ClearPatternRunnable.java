/*
 * Wipes the drawn pattern from the unlock screen; PatternListener posts it two seconds after a
 * wrong try.
 */
package com.taldeza.manage.ui.myacount;

class ClearPatternRunnable implements Runnable {

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
    }

    ClearPatternRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

}
