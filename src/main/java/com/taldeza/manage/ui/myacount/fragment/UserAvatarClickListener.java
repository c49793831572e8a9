/*
 * Opens the personal home page of the collected post's poster, passing the item's src_id and the
 * fragment's collectionActivity to ActivityUtils.startPersonHomePage. CollectPostsAdapter attaches
 * it to the avatar in the type 0 layout.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class UserAvatarClickListener
    implements android.view.View.OnClickListener
{
    final CollectPostsAdapter adapter;
    final ManageDynamicData dynamic;

    UserAvatarClickListener(CollectPostsAdapter collectpostsadapter, ManageDynamicData manageitemdata)
    {
        adapter = collectpostsadapter;
        dynamic = manageitemdata;
    }

    @Override
    public void onClick(View view)
    {
        ActivityUtils.startPersonHomePage(adapter.fragment.collectionActivity, dynamic.getSrc_id());
    }
}
