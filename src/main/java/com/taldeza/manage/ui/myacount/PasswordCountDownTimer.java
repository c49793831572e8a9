/*
 * Counts down the lockout started by RetryCountdownStarter, showing the seconds left in the unlock
 * header. When it finishes, it re-enables the pattern view and resets failedAttempts to zero.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.os.CountDownTimer;

class PasswordCountDownTimer extends CountDownTimer {

    @Override
    public void onTick(long millisUntilFinished) {
        // One is subtracted from the whole seconds left, so the 30001 ms timer first shows 29. The
        // prompt returns once less than 2000 ms remain.
        int sec = (int) (millisUntilFinished / 1000) - 1;

        if (sec > 0) {
            owner.activity.headerText.setText((int) (millisUntilFinished / 1000) - 1 + " 秒后重试");
        } else {
            owner.activity.headerText.setText("请绘制手势密码");
            owner.activity.headerText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onFinish() {
        owner.activity.lockPatternView.setEnabled(true);
        owner.activity.failedAttempts = 0;
    }

    PasswordCountDownTimer(RetryCountdownStarter owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    final RetryCountdownStarter owner;

}
