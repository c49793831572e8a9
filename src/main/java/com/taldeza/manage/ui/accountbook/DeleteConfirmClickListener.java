/*
 * Title bar action that, when tapped, builds a confirm dialog and keeps it in activity.saveDialog.
 * Cancel goes to DialogDismissListener and confirm to DeleteConfirmSweetListener, and both are
 * given this listener.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DeleteConfirmClickListener extends TitleBar.TitleBarAction {
    final AddNewNotRegularActivity activity;

    DeleteConfirmClickListener(AddNewNotRegularActivity activity, int titlebarRes) {
        super(titlebarRes);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building or showing the dialog is dropped, so the tap then shows
        // nothing.
        try {
            //显示提示框
            activity.saveDialog = new SweetAlertDialog(activity.activity);
            activity.saveDialog.setTitleText("提示").setContentText("您确定要删除该标的吗？删除后，账本页面中的信息将会一起被删除！").setCancelText("取消")
                    .setConfirmText("确定").showCancelButton(true).setCancelClickListener(new DialogDismissListener(this))
                    .setConfirmClickListener(new DeleteConfirmSweetListener(this)).show();
        } catch (Exception ex) {
        }

    }
}
