// Stand-in for UMImage of Umeng share (com.umeng.socialize.media), not served by Maven Central: the image
// of a share, a bitmap or a url.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public String toUrl() {
        return url;
    }
}
