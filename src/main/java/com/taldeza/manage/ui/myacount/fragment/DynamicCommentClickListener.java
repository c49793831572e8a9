/*
 * Opens the detail of the row's collected item when its comment count is clicked, passing the item
 * captured at bind time to the fragment's openDynamicDetail.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;

class DynamicCommentClickListener
    implements android.view.View.OnClickListener
{

    final CollectPostsAdapter adapter;
    final ManageDynamicData dynamic;

    DynamicCommentClickListener(CollectPostsAdapter collectpostsadapter, ManageDynamicData manageitemdata)
    {
        adapter = collectpostsadapter;
        dynamic = manageitemdata;
    }

    @Override
    public void onClick(View view)
    {
        adapter.fragment.openDynamicDetail(dynamic);
    }
}
