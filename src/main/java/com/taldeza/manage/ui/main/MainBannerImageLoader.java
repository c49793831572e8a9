/*
 * A banner image loader that hands each image to ImageUtils.display. It uses the fragment's
 * activity as the context and ignores the Context the banner supplies.
 */
package com.taldeza.manage.ui.main;

import android.content.Context;
import android.widget.ImageView;

import com.taldeza.manage.utils.ImageUtils;
import com.youth.banner.loader.ImageLoader;

class MainBannerImageLoader extends ImageLoader {
    final MainFragment fragment;

    MainBannerImageLoader(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String; any other type throws a ClassCastException at this cast.
        ImageUtils.display(fragment.activity, imageView, (String) path);
    }
}
