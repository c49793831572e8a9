/*
 * On the UI thread, builds and shows a cancellable ShareDialog from a title, content, a third text
 * and an image, passing false as the dialog's boolean flag.
 */
package com.taldeza.manage.base;

import com.taldeza.manage.views.ShareDialog;
import com.umeng.socialize.media.UMImage;

class ShareBitmapRunnable implements Runnable {
    final BaseActivity activity;
    final String title;
    final String content;
    final String description;
    final UMImage image;

    ShareBitmapRunnable(BaseActivity activity, String title, String content, String description, UMImage image){
        this.activity=activity;
        this.title=title;
        this.content=content;
        this.description=description;
        this.image=image;
    }

    @Override
    public void run() {
        // activity.activity is the same activity, which BaseActivity.onCreate sets to itself.
        final ShareDialog dialog = new ShareDialog(activity.activity, title, content, description, image,false).init();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
