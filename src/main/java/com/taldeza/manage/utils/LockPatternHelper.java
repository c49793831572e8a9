/*
 * Tracks gesture-lock state in the "p2pmanage" preferences, the same file PreferenceUtils uses.
 * Keys and flag values are stored as MD5 hashes. The pattern itself is stored only as the MD5 of
 * its cell indices. isLocked depends on isLockEnabled, and clearLock resets both flags so that
 * neither one reports true.
 */
package com.taldeza.manage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldeza.manage.views.LockPatternView;

import java.util.List;

/**
 * 手势密码状态：创建手势时写入 md5("isSetting")，MainActivity 写入 md5("protected")
 */
public class LockPatternHelper {

    private final SharedPreferences prefs;

    public LockPatternHelper(Context context) {
        prefs = context.getSharedPreferences("p2pmanage", Context.MODE_PRIVATE);
    }

    // 是否设置了手势密码
    public boolean isLockEnabled() {
        // Enabled only when the stored value equals md5("setting"). A missing key reads as "",
        // which never matches.
        return Md5Utils.getStringMd5("setting").equals(prefs.getString(Md5Utils.getStringMd5("isSetting"), ""));
    }

    // 回到应用时是否需要解锁
    public boolean isLocked() {
        // Both conditions must hold: a lock is set, and the "protected" flag holds md5("yes").
        return isLockEnabled() && Md5Utils.getStringMd5("yes").equals(prefs.getString(Md5Utils.getStringMd5("protected"), ""));
    }

    public void clearLock() {
        prefs.edit().remove(Md5Utils.getStringMd5("isSetting"))
                .putString(Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("no")).apply();
    }

    // 保存手势密码，只存摘要
    public void savePattern(List<LockPatternView.Cell> pattern) {
        prefs.edit().putString(Md5Utils.getStringMd5("gesture"), patternKey(pattern)).apply();
    }

    // 校验手势密码
    public boolean verifyPattern(List<LockPatternView.Cell> pattern) {
        // Compares digests. An empty stored value never matches, because every patternKey is a
        // 32-character hash.
        return patternKey(pattern).equals(prefs.getString(Md5Utils.getStringMd5("gesture"), ""));
    }

    private static String patternKey(List<LockPatternView.Cell> pattern) {
        StringBuilder cells = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            // Numbers the cells of a 3x3 grid from 0 to 8, row by row. For example, cells (0,0),
            // (1,1), (2,2) give "048", and the order of the cells matters.
            cells.append(cell.getRow() * 3 + cell.getColumn());
        }
        return Md5Utils.getStringMd5(cells.toString());
    }
}
