/*
 * TipDialog subclass that adds nothing beyond its constructor.
 */
package com.taldeza.manage.views;

import android.content.Context;

/**
 * 发布成功的提示框，同 TipDialog
 */
public class PublishSuccessDialog extends TipDialog {

    public PublishSuccessDialog(Context context) {
        super(context);
    }
}
