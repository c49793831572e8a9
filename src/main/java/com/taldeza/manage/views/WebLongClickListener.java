/*
 * On a long press over an image in the web view, stores the image URL on the view and asks for
 * confirmation. Confirming dismisses the dialog and starts a new DownloadTask of that web view
 * with no arguments.
 */
package com.taldeza.manage.views;

import android.view.View;
import android.webkit.WebView;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

/**
 * 长按网页中的图片，确认后保存到手机
 */
class WebLongClickListener implements View.OnLongClickListener {
    final ProgressWebView webView;

    WebLongClickListener(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null || (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            // The press is not over an image, so returning false leaves it to default handling.
            return false;
        }
        // For image hit types, getExtra holds the image URL. It is stored before the dialog opens.
        webView.downloadUrl = result.getExtra();
        new SweetAlertDialog(webView.context).setTitleText("提示").setContentText("保存图片到手机？")
                .setCancelText("取消").setConfirmText("保存")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // A confirm listener replaces the dialog's own dismiss, so it must close
                        // the dialog itself. Cancel has no listener and simply dismisses.
                        dialog.dismiss();
                        webView.new DownloadTask().execute();
                    }
                }).show();
        return true;
    }
}
