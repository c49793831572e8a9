/*
 * Recycler adapter for the sorted platform list. Each row shows the name and logo. The first row
 * of each letter group also shows a catalog header holding the item's sortLetters. This depends on
 * PinyinComparator having set sortLetters, and on getLetterAt and indexOfLetter matching the list
 * order.
 */
package com.taldeza.manage.ui.accountbook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

//sorted recyclerview adapter
class SortPlatformAdapter extends BaseRecyclerAdapter<FindPlatformData> {
    final SortPlatformActvity activity;

    SortPlatformAdapter(SortPlatformActvity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, FindPlatformData item) {
        // Header rows are subtracted so that position indexes the data list. With one header,
        // holder position 3 is data item 2.
        int position = holder.getPosition() - getHeaderCount();
        TextView tvName = (TextView) holder.getView(R.id.title);
        TextView catalog = (TextView) holder.getView(R.id.catalog);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_navigation_img);
        int letter = activity.getLetterAt(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == activity.indexOfLetter(letter)) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        tvName.setText(item.getName());
        // Any failure while reading or loading the logo is caught and
        // logged. The name set above still shows.
        try {
            String logo = item.getLogo();
            ImageUtils.displayAvatar(activity.activity, ivImg, logo, R.drawable.lodingicon);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
