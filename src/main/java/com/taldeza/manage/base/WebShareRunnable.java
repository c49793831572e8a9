/*
 * Builds and shows the share dialog for a web page on the UI thread. It uses the bundled share
 * image when imageUrl is null or empty, and otherwise loads the image from that URL. It passes the
 * WebView through, and registers FinishOnDismissCallback so that closing the dialog finishes the
 * activity when finishOnClose is set.
 */
package com.taldeza.manage.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.WebView;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ShareDialog;
import com.umeng.socialize.media.UMImage;

class WebShareRunnable implements Runnable{
    /**
     * Read by FinishOnDismissCallback when the dialog closes.
     */
    final boolean finishOnClose;
    final BaseActivity activity;
    final String imageUrl,title,content,targetUrl;
    final WebView webView;
    WebShareRunnable(BaseActivity _activity,String _imageUrl, String _title, String _content, String _targetUrl, WebView _webView,boolean finishOnClose){
        activity=_activity;
        imageUrl=_imageUrl;
        title=_title;
        content=_content;
        targetUrl=_targetUrl;
        webView=_webView;
        this.finishOnClose=finishOnClose;
    }
    @Override
    public void run() {
        UMImage img;
        // TextUtils.isEmpty is true for both null and empty; for example, the null URL from
        // shareWebPage selects the bundled image.
        if(TextUtils.isEmpty(imageUrl)){
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.p2plicai_share);
            img = new UMImage(activity.activity, bitmap);
        } else{
            img = new UMImage(activity.activity, imageUrl);
        }
        ShareDialog dialog = new ShareDialog(activity.activity, title, content, targetUrl, img,true, webView).init();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Attached after show; the callback reads this runnable's fields.
        dialog.setDismissCallback(new FinishOnDismissCallback(this));
    }
}
