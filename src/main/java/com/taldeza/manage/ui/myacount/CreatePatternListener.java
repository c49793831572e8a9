/*
 * Runs a two-draw gesture-password setup for CreateGesturePasswordActivity. It reacts to the
 * pattern view's callbacks, keeps the first valid draw in the activity's firstPattern, and checks
 * the second draw against it. The activity's firstPatternDrawn flag tells which draw is in
 * progress, and every second draw resets it. In mode 1 a matching confirmation saves hashed
 * preference entries, records success and starts the lock service.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.R;
import com.taldeza.manage.service.LockPatternService;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.views.LockPatternView;

import java.util.ArrayList;
import java.util.List;

class CreatePatternListener implements LockPatternView.OnPatternListener {
    final CreateGesturePasswordActivity activity;

    CreatePatternListener(CreateGesturePasswordActivity createGesturePasswordActivity) {
        activity = createGesturePasswordActivity;
    }

    @Override
    public void onPatternStart() {
        // Cancels any pending delayed clear, so a scheduled wipe cannot erase the pattern the user
        // is now drawing.
        activity.lockPatternView.removeCallbacks(activity.clearRunnable);
        showRecordingInProgress();
    }

    @Override
    public void onPatternCleared() {
        activity.lockPatternView.removeCallbacks(activity.clearRunnable);
    }

    /**
     * Applies ChoiceConfirmed and then FirstChoiceValid, so the screen ends in the
     * FirstChoiceValid state.
     */
    public void refreshStatusMessages() {
        activity.updateStage(CreateGesturePasswordActivity.Stage.ChoiceConfirmed);
        activity.updateStage(CreateGesturePasswordActivity.Stage.FirstChoiceValid);
    }

    /**
     * The pattern listener that responds according to a user choosing a new
     * lock pattern.
     */
    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {

        if (pattern == null) {
            return;
        }

        if (pattern == null) {
            return;
        }

        // Patterns of fewer than 4 cells are rejected: too short on the first draw, a mismatch on
        // the confirmation. firstPatternDrawn is not changed, so a short confirmation keeps the
        // first choice.
        if (pattern.size() < 4) {
            if (!activity.firstPatternDrawn)
                activity.showChoiceTooShort();
            else
                activity.showConfirmWrong();
            activity.resetPatternView();

        } else {
            if (!activity.firstPatternDrawn) { // 第一次画手势运行

                activity.showFirstChoiceValid(); // 第一次画有效指示
                // Copies the list so that later changes to the list passed in by the view do not
                // alter the stored choice.
                activity.firstPattern = new ArrayList<LockPatternView.Cell>(pattern);
                if (activity.mode == 1)
                    activity.patternDisplay.setPattern(pattern); // 第一次画手势设置到patternview
                else if (activity.mode == 2)
                    ;

                activity.showNeedToConfirm(); // 需要确认提示，
                activity.updateButtons();
                activity.firstPatternDrawn = true;
            } else { // 第二次画

                if (activity.mode == 1) {
                    // List equality compares cells element by element in order, so the same cells
                    // drawn in another order do not match.
                    if (activity.firstPattern.equals(pattern)) {
                        activity.showPatternSaved();
                        activity.patternDisplay.setPattern(activity.firstPattern);
                        // Key and value are both MD5 digests of fixed strings; commit writes them
                        // synchronously before the lock service starts.
                        activity.prefs.edit()
                                .putString(Md5Utils.getStringMd5("isSetting"),
                                        Md5Utils.getStringMd5("setting"))
                                .commit();
                        PreferenceUtils.put(activity.activity, "CREATE_LOCK_SUCCESS", true);
                        activity.startLockService(LockPatternService.class);

                    } else {
                        activity.showConfirmWrong();
                        activity.resetPatternView();
                    }
                    // Cleared after both a match and a mismatch, so a wrong confirmation restarts
                    // from a new first draw.
                    activity.firstPatternDrawn = false;

                } else if (activity.mode == 2) {
                    activity.firstPatternDrawn = false;
                }
            }
        }
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {}

    /**
     * Both buttons stay disabled while a pattern is being recorded.
     */
    private void showRecordingInProgress() {
        activity.statusText.setText(R.string.lockpattern_recording_inprogress);
        activity.cancelButton.setEnabled(false);
        activity.confirmButton.setEnabled(false);
    }
}
