/*
 * When run, clears whatever pattern CreateGesturePasswordActivity's lock pattern view is showing.
 */
package com.taldeza.manage.ui.myacount;

class PatternClearRunnable implements Runnable {
    final CreateGesturePasswordActivity activity;

    PatternClearRunnable(CreateGesturePasswordActivity createGesturePasswordActivity) {
        activity = createGesturePasswordActivity;
    }

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
    }
}
