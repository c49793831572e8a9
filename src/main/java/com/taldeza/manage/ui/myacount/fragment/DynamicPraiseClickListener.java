/*
 * Sends a praise for a collected thread: the click passes the thread's tid and authorid, the
 * clicked view and the fragment's type to AppUtils.recommendItemShort. CollectPostsAdapter
 * attaches it to the praise icon only in the type 1 layout.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class DynamicPraiseClickListener
    implements android.view.View.OnClickListener
{

    final CollectPostsAdapter adapter;
    final ManageDynamicData dynamic;

    DynamicPraiseClickListener(CollectPostsAdapter collectpostsadapter, ManageDynamicData manageitemdata)
    {
        adapter = collectpostsadapter;
        dynamic = manageitemdata;
    }

    @Override
    public void onClick(View view)
    {
        AppUtils.recommendItemShort(adapter.fragment.collectionActivity, dynamic.getTid(), dynamic.getAuthorid(), view, adapter.fragment.type);
    }
}
