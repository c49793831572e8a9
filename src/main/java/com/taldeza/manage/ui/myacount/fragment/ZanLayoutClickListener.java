package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.ImageView;

/**
 * Relays praise-area taps to the praise icon, whose own listener and enabled state decide the
 * outcome.
 */
class ZanLayoutClickListener
    implements android.view.View.OnClickListener
{

    final CollectPostsAdapter adapter;
    final ImageView imageView;

    ZanLayoutClickListener(CollectPostsAdapter collectpostsadapter, ImageView imageview)
    {
        adapter = collectpostsadapter;
        imageView = imageview;
    }

    @Override
    public void onClick(View view)
    {
        // Forwards the click on the whole praise area to the praise icon
        imageView.performClick();
    }
}
