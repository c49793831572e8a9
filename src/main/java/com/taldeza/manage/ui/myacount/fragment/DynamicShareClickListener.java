/*
 * Shares the row's collected item through AppUtils.shareDynamic. It passes the fragment's current
 * type, so the same listener serves both the post and thread layouts of CollectPostsAdapter.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class DynamicShareClickListener
    implements android.view.View.OnClickListener
{

    final CollectPostsAdapter adapter;
    final ManageDynamicData dynamic;

    DynamicShareClickListener(CollectPostsAdapter collectpostsadapter, ManageDynamicData manageitemdata)
    {
        adapter = collectpostsadapter;
        dynamic = manageitemdata;
    }

    @Override
    public void onClick(View view)
    {
        AppUtils.shareDynamic(adapter.fragment.collectionActivity, adapter.fragment.type, dynamic);
    }
}
