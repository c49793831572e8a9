/*
 * On click, copies the global AppConfig.account through KeyboardUtils, reaching the context via
 * the owning PersonInfoCallback's activity.
 */
package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;
import android.view.View;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.KeyboardUtils;

/**
 * 复制电子账户事件监听
 */
class CopyAccountClickListener implements View.OnClickListener {

    final PersonInfoCallback outer;

    CopyAccountClickListener(PersonInfoCallback callback) {
        outer = callback;
    }

    @Override
    public void onClick(View v) {
        // When no account is set, the click does nothing.
        if (!TextUtils.isEmpty(AppConfig.account)) {
            KeyboardUtils.copyText(outer.activity.activity, AppConfig.account);
        }
    }
}
