// Stand-in for ImageCacheManager (com.imageloader.cache), an image cache library not served by Maven
// Central: there is no cache of its own to fill, so preload() has nothing to do.
package com.imageloader.cache;

import android.content.Context;

public class ImageCacheManager {
    private static ImageCacheManager instance;

    public static ImageCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    public void preload() {
    }
}
