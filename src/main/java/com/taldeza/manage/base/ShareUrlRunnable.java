/*
 * Same as ShareBitmapRunnable but passes true as the ShareDialog flag; shareWithImageUrl posts it
 * with an image taken from a URL.
 */
package com.taldeza.manage.base;

import com.taldeza.manage.views.ShareDialog;
import com.umeng.socialize.media.UMImage;

class ShareUrlRunnable implements Runnable{
    final BaseActivity activity;
    final String title;
    final String content;
    final String description;
    final UMImage image;
    ShareUrlRunnable(BaseActivity _activity, String _title, String _content, String _description, UMImage _image){
        activity=_activity;
        title=_title;
        content=_content;
        description=_description;
        image=_image;
    }
    @Override
    public void run() {
        // The dialog can be closed with back or with a touch outside it.
        final ShareDialog dialog = new ShareDialog(activity.activity, title, content, description, image,true).init();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
