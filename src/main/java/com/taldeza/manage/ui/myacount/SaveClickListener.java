package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.RxBus;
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
        // The update event is posted before the save request finishes, so listeners refresh even
        // if saving later fails.
        RxBus.getInstance().post("isupdatepersioninfo", new Message().setWhat(1));
        // The field text is sent as it is, with no trimming or empty check here.
        activity.uploadSignature(activity.et_content.getText().toString());
    }
}
