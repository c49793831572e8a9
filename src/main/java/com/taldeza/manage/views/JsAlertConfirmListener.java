/*
 * Handles the confirm button of the dialog shown for a page's JavaScript alert. It confirms the
 * JsResult so the page's script can continue, then dismisses the dialog.
 */
package com.taldeza.manage.views;

import android.webkit.JsResult;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

/**
 * 网页alert的确定按钮：通知网页已确认并关闭对话框
 */
class JsAlertConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final ProgressWebView.PageChromeClient client;
    final JsResult result;

    JsAlertConfirmListener(ProgressWebView.PageChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        result.confirm();
        sweetAlertDialog.dismiss();
    }
}
