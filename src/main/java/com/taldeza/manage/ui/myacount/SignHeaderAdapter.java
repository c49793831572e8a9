/*
 * Binds each day cell of the sign-in header. A day that isHave reports shows the small icon and
 * puts the big icon in its selected state; any other day hides the small icon and leaves the big
 * icon unselected. The day number is shown with the "天" suffix.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.MySignHeaderData;

import java.util.List;

class SignHeaderAdapter extends BaseRecyclerAdapter<MySignHeaderData> {
    final SignActivity activity;

    SignHeaderAdapter(SignActivity ctx, Context context, int resId, List list) {
        super(context, resId, list);
        activity = ctx;
    }
    @Override
    public void convert(ViewHolder holder, MySignHeaderData item) {
        ImageView smallText = (ImageView)holder.getView(R.id.item_header_icon_small);
        ImageView bigText = (ImageView)holder.getView(R.id.item_header_icon_big);
        TextView dayNumText = (TextView)holder.getView(R.id.item_header_day_number);
        if(item.isHave()) {
            smallText.setVisibility(View.VISIBLE);
            // setSelected lets a selector drawable on the big icon change its look. Each bind sets
            // it both ways because recycled views keep their previous state.
            bigText.setSelected(true);
        } else {
            // INVISIBLE, not GONE, so the small icon keeps its space and the layout does not
            // shift between days.
            smallText.setVisibility(View.INVISIBLE);
            bigText.setSelected(false);
        }
        dayNumText.setText(item.getDayNumber() + "天");
    }
}
