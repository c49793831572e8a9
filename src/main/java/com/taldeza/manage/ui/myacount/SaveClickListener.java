/*
 * Title-bar save action for EditInforActivity that passes the current text of et_content to
 * uploadSignature on each tap. The label string goes to TitleBarAction2.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.TitleBar;

/**
 * 保存
 */
class SaveClickListener extends TitleBar.TitleBarAction2 {
    final EditInforActivity activity;

    SaveClickListener(EditInforActivity activity, String str) {
        super(str);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadSignature(activity.et_content.getText().toString());
    }
}
