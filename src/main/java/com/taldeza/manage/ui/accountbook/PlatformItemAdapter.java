/*
 * List adapter for platform rows. Each row shows the platform name in the title view and the logo
 * loaded through ImageUtils, with lodingicon as the placeholder.
 */
package com.taldeza.manage.ui.accountbook;

import android.content.Context;
import android.widget.ImageView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

//platform list adapter
class PlatformItemAdapter extends CommonAdapter {
    final SortPlatformActvity activity;

    PlatformItemAdapter(SortPlatformActvity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object _item) {
        // The base adapter is raw, so items arrive as Object and are cast here. A list element of
        // any other type throws ClassCastException.
        FindPlatformData item = (FindPlatformData) _item;
        this.bindItem(holder, item);
    }
    /**
     * Nothing here catches errors; a null logo shows the placeholder.
     */
    public void bindItem(ViewHolder view, FindPlatformData model) {
        view.setText(R.id.title, model.getName());
        String logo = model.getLogo();
        ImageView ivImg = (ImageView) view.getView(R.id.iv_navigation_img);
        // The image load uses activity.activity as its context, not the context given to the
        // adapter.
        ImageUtils.displayAvatar(activity.activity, ivImg, logo, R.drawable.lodingicon);
    }
}
