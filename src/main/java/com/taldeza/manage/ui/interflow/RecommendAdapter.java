/*
 * Binds recommended users in the follow fragment. Each row shows a round avatar loaded from the
 * user's uid, the name, and a line with rate and thread count. Each bind attaches new listeners
 * for following the user and for opening their home page.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.FlowData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class RecommendAdapter extends BaseRecyclerAdapter<FlowData.RecommendBean> {
    final FollowFragment fragment;

    RecommendAdapter(FollowFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewHolder, FlowData.RecommendBean data) {
        ImageView imageView = (ImageView) viewHolder.getView(R.id.user_image);
        ImageUtils.displayCircle(this.fragment.activity, imageView, AppUtils.getAvatarUrl(data.getUid()));
        // An empty name is shown as "", and an empty invest_rate becomes Double 0.0. For example,
        // with threads 12 the line shows the rate label, 0.0%, then the post label and 12.
        viewHolder.setText(R.id.user_title, TextUtils.isEmpty(data.getUsername()) ? "" : data.getUsername()).setText(R.id.user_des, "收益率:" + (TextUtils.isEmpty(data.getInvest_rate()) ? (Object) Double.valueOf(0.0d) : (Object) data.getInvest_rate()) + "%" + "/发表:" + data.getThreads()).setOnClickListener(R.id.btn_follow, new RecommendFollowClickListener(this, data));
        imageView.setOnClickListener(new RecommendAvatarClickListener(this, data));
    }
}
