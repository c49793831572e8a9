/*
 * Starts the lockout after five failed patterns: it clears and disables the pattern view, then
 * starts a 30-second countdown that ticks every second.
 */
package com.taldeza.manage.ui.myacount;

class RetryCountdownStarter implements Runnable {

    @Override
    public void run() {
        activity.lockPatternView.clearPattern();
        activity.lockPatternView.setEnabled(false);

        activity.countDownTimer = new PasswordCountDownTimer(this, 30001, 1000);
        activity.countDownTimer.start();
    }

    RetryCountdownStarter(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

}
