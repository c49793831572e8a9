/*
 * Recycler adapter for search hits. Each row shows the platform name and loads the logo, with
 * lodingicon as the placeholder.
 */
package com.taldeza.manage.ui.accountbook;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

//search result adapter
class SearchPlatformAdapter extends BaseRecyclerAdapter<FindPlatformData> {
    final SortPlatformActvity activity;

    SearchPlatformAdapter(SortPlatformActvity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, FindPlatformData item) {
        // The title and iv_navigation_img ids are the same ones that PlatformItemAdapter and
        // SortPlatformAdapter bind.
        TextView tvName = (TextView) holder.getView(R.id.title);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_navigation_img);
        tvName.setText(item.getName());
        // A failed load is caught and logged. The row still shows its name.
        try {
            String logo = item.getLogo();
            // The image load uses activity.activity as its context, not the context given to the
            // adapter.
            ImageUtils.displayAvatar(activity.activity, ivImg, logo, R.drawable.lodingicon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
