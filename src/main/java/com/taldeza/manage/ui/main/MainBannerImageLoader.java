package com.taldeza.manage.ui.main;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a banner image with the fragment's activity as context.
 */
class MainBannerImageLoader implements com.youth.banner.b.a_2 {
    final MainFragment fragment;

    MainBannerImageLoader(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type throws ClassCastException.
        com.aspsine.irecyclerview.b.c.a(fragment.activity, imageView, (String) path);
    }
}
