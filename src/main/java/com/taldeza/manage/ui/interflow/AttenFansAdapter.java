/*
 * Binds each follow-list entry into a recycler row with an avatar, a name, a yield and post-count
 * line, and a follow button whose state comes from the entry's is_followed flag. Clicks on the
 * button and the avatar go to FollowClickListener and FollowAuthorClickListener, which both
 * receive this adapter and the row's data.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.AttenFansData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class AttenFansAdapter extends BaseRecyclerAdapter<AttenFansData> {
    final AttenAndFansActivity activity;

    AttenFansAdapter(AttenAndFansActivity activity, Context context, int layoutId, List<AttenFansData> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final AttenFansData data) {
        final TextView followButton = (TextView) holder.getView(R.id.btn_follow);
        AppUtils.setFollowState(followButton, data.getIs_followed() == 0);
        ImageView userImage = (ImageView) holder.getView(R.id.user_image);
        ImageUtils.displayCircle(activity.activity, userImage,
                AppUtils.getAvatarUrl(data.getUid()));
        holder.setText(R.id.user_title, data.getUsername())
                .setText(R.id.user_des, "收益率:" + (TextUtils.isEmpty(data.getInvest_rate()) ? 0.0 : data.getInvest_rate()) + "%" +
                        "/发表:" + data.getInvest_share())
                .setOnClickListener(R.id.btn_follow, new FollowClickListener(this, data, followButton));
        userImage.setOnClickListener(new FollowAuthorClickListener(this, data));
    }
}
