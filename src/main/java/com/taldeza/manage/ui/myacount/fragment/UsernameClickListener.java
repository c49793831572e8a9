/*
 * Forwards a click on the username to the avatar ImageView held by this listener, so the name
 * reaches whichever avatar listener the current row's layout set.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.ImageView;

class UsernameClickListener
    implements android.view.View.OnClickListener
{

    final CollectPostsAdapter adapter;
    final ImageView imageView;

    UsernameClickListener(CollectPostsAdapter collectpostsadapter, ImageView imageview)
    {
        adapter = collectpostsadapter;
        imageView = imageview;
    }

    @Override
    public void onClick(View view)
    {
        // Clicking the user name behaves like clicking the avatar
        imageView.performClick();
    }
}
