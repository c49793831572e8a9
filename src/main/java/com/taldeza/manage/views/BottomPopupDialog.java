/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the screen, styled by
 * ActionSheetDialogStyle. build() creates the Dialog and sizes its window. It must run before
 * setCancelable, setCanceledOnTouchOutside, show or dismiss, because each of those acts on that
 * dialog and it is null until then. The setters return this so calls can be chained after build().
 */
package com.taldeza.manage.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.ScreenUtil;

/**
 * 底部弹出框
 */
public class BottomPopupDialog {

    private Context context;
    private Dialog dialog;
    private View contentView;

    public BottomPopupDialog(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    public BottomPopupDialog build() {
        // Stretches the content to at least the full screen width so the sheet spans the bottom
        // edge.
        contentView.setMinimumWidth(ScreenUtil.getScreenWidth(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush against the bottom edge chosen by the gravity above.
        lp.x = 0;
        lp.y = 0;
        lp.height = ScreenUtil.getScreenWidth(context);
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Like every method below, this needs build() to have run first.
     */
    public BottomPopupDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BottomPopupDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
