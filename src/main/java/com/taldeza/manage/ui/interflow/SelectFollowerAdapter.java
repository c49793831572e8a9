/*
 * Shows a plain list of followed users' names to pick from; each row only puts its string into
 * follow_name. The list comes from the activity. SelectFollowerItemListener reads the chosen entry
 * from the activity's followers by position.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Function:选择关注的人适配器
 */

class SelectFollowerAdapter extends BaseRecyclerAdapter<String> {
    final SelectFollowerActivity activity;

    SelectFollowerAdapter(SelectFollowerActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final String followUser ) {
        holder.setText(R.id.follow_name, followUser);
    }
}
