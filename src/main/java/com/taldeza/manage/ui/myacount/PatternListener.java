/*
 * Reacts to gestures on the unlock screen. A pattern that matches the stored lock closes the
 * activity after one of three actions chosen by the hashed "protected" preference: removing the
 * lock, opening MainActivity and broadcasting UNLOCK_ACTION, or only broadcasting. A wrong pattern
 * of four or more cells counts as a failed attempt. Once five attempts have failed,
 * RetryCountdownStarter is posted; before that, ClearPatternRunnable wipes the drawing after two
 * seconds.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Intent;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.views.LockPatternView;

import java.util.List;

class PatternListener implements LockPatternView.OnPatternListener {

    PatternListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

	@Override
	public void onPatternStart() {
		// Dropping a pending clear keeps a wipe posted after the last wrong try from erasing the
		// new drawing.
		activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
		resetPattern();
	}

	@Override
	public void onPatternCleared() {
		activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable);
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {
		if ((pattern == null)) {
			return;
		}

		if (activity.lockHelper.verifyPattern(pattern)) {
			activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

			// The key and value are stored hashed, so both plain words pass through getStringMd5;
			// a value matching neither takes the plain unlock branch.
			if (activity.prefs.getString(Md5Utils.getStringMd5("protected"),"").equals(Md5Utils.getStringMd5("no"))) {
				activity.lockHelper.clearLock();
				activity.showToast("解除密码成功");
				activity.finish();
			} else if (activity.prefs.getString(Md5Utils.getStringMd5("protected"),"").equals(Md5Utils.getStringMd5("login"))) {
				ActivityUtils.startActivity(activity.activity, MainActivity.class);
				Intent intent = new Intent();
				intent.setAction(AppConfig.UNLOCK_ACTION);
				intent.putExtra("packname", activity.getPackageName());
				activity.sendBroadcast(intent);
				activity.showToast("解锁成功");
				activity.finish();
			} else {
				Intent intent = new Intent();
				intent.setAction(AppConfig.UNLOCK_ACTION);
				intent.putExtra("packname", activity.getPackageName());
				activity.sendBroadcast(intent);
				activity.showToast("解锁成功");
				activity.finish();
			}
		} else {
			activity.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			// Patterns under four cells only get a too-short toast and do not count as attempts.
			if (pattern.size() >= 4) {
				activity.failedAttempts++;

                // For example, the third wrong try shows 2 left, and the fifth shows 0 and also
                // toasts the 30-second wait.
                int remain = 5 - activity.failedAttempts;

                if (remain >= 0) {
                    if (remain == 0) {
                        activity.showToast("您已5次输错密码，请30秒后再试");
                    }

                    activity.headerText.setText("密码错误，还可以再输入" + remain + "次");
                    activity.headerText.startAnimation(activity.shakeAnimation);
                }
			} else {
				activity.showToast("输入长度不够，请重试");
			}

			if (activity.failedAttempts >= 5) {
                activity.handler.postDelayed(activity.lockoutRunnable, 2000);
			} else {
                activity.lockPatternView.postDelayed(activity.clearPatternRunnable, 2000);
			}
		}
	}

	private void resetPattern() {

	}
}
