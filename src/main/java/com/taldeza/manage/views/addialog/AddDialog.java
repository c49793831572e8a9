/*
 * Wraps a plain titleless Dialog around a caller's view and sizes it only when shown. Width is the
 * screen width minus the horizontal margin on both sides, height wraps the content, and the
 * vertical margin becomes a y offset. Setters store values or forward to the dialog and return
 * this, so they chain before show.
 */
package com.taldeza.manage.views.addialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中弹出的活动框，显示传入的View，四周按边距留空
 */
public class AddDialog {

    private Activity activity;
    private Dialog dialog;
    /**
     * Margins are in dp and default to 0, which gives a full-width dialog with no offset.
     */
    private double horizontalMargin;
    private double verticalMargin;

    public AddDialog(Activity activity, View contentView) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, and adding one that already has a parent throws. The
        // view is therefore detached first, so it can be reused.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
    }

    /** 左右边距，单位dp */
    public AddDialog setHorizontalMargin(double margin) {
        horizontalMargin = margin;
        return this;
    }

    /** 上下边距，单位dp */
    public AddDialog setVerticalMargin(double margin) {
        verticalMargin = margin;
        return this;
    }

    /**
     * Despite its name, the value is used as a dp margin exactly like setHorizontalMargin.
     */
    public AddDialog setWidthRatio(double margin) {
        return setHorizontalMargin(margin);
    }

    public AddDialog setHeightRatio(double margin) {
        return setVerticalMargin(margin);
    }

    public AddDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AddDialog setOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * animType为弹出动画类型（统一直接显示）；transparentBackground为true时背景不变暗
     */
    public void show(int animType, boolean transparentBackground) {
        // No window is added for an activity that is finishing; the call returns without showing
        // anything.
        if (activity.isFinishing()) {
            return;
        }
        Window window = dialog.getWindow();
        // The window background is made transparent so only the content view's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (transparentBackground) {
            // The dim flag is cleared on this window and never set again, so later shows stay
            // undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a screen 1080 px wide at density 3 with a 20 dp margin gives 1080 - 2 * 20
        // * 3 = 960 px.
        lp.width = metrics.widthPixels - (int) (2 * horizontalMargin * metrics.density);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // y shifts the window from its gravity position by the vertical margin in pixels; the
        // height itself is not reduced.
        lp.y = (int) (verticalMargin * metrics.density);
        window.setAttributes(lp);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void close() {
        dismiss();
    }
}
