/*
 * Opens DynamicDetailActivity for a tapped reply, choosing the bundle by the row's status. Status
 * 1 passes the reply_to id with type 4 and the fixed text_lcdt module name. Any other status
 * passes the row's own tid and forum name with type 5.
 */
package com.taldeza.manage.ui.interflow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.HomePageReplyData;
import com.taldeza.manage.utils.ActivityUtils;

class HomePageReplyItemClickListener implements OnItemClickListener {
    final HomePageReplyFragment fragment;


    HomePageReplyItemClickListener(HomePageReplyFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int pos) {
        Bundle bundle = new Bundle();
        HomePageReplyData data = fragment.replies.get(pos);
        // This reads the same element as data. pos must be a valid index into fragment.replies,
        // the list the adapter shows.
        if (fragment.replies.get(pos).getStatus() == 1) {
            //帖子分享回复
            bundle.putString("moduleName", fragment.getString(R.string.text_lcdt));
            bundle.putString("tid", data.getReply_to().getId());
            bundle.putInt("type", 4);
        } else {
            //发帖和回帖
            bundle.putInt("type", 5);
            bundle.putString("moduleName", data.getFname());
            bundle.putString("tid", data.getTid());
        }
        ActivityUtils.startActivityWithBundle(fragment.activity, DynamicDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int pos) {
        return false;
    }
}
