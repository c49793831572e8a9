/*
 * Handles the detail response for one item: on code 200 it stores the data, fills text, author,
 * time, avatar, up to two thumbnails and like state, then loads comments; otherwise the empty
 * layout shows the network-error state.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;

/**
 * 理财分享详情：填充头部，再加载评论
 */
class DynamicDetailCallback implements HttpCallback {
    final DynamicDetailActivity activity;

    DynamicDetailCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if (!resultData.getCode().equals("200")) {
            activity.showToast(resultData.getMessage());
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        activity.emptyLayout.dismiss();
        ManageDynamicData data = JSON.parseObject(resultData.getData(), ManageDynamicData.class);
        activity.dynamicData = data;
        activity.contentText.setText(data.getContext());
        activity.userName.setText(data.getUser_info().getUname());
        // create_time is parsed as a long for the relative-time formatter, so it must be numeric
        // text.
        activity.time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getCreate_time())));
        ImageUtils.displayAvatar(activity, activity.userImg, AppUtils.getAvatarUrl(data.getSrc_id()), R.drawable.user_circle_icon);
        // With no images the whole image row is hidden; with one, only the first view gets a
        // picture; images beyond the second are ignored.
        if (data.getImages().isEmpty()) {
            activity.imgLayout.setVisibility(View.GONE);
        } else {
            ImageUtils.display(activity, activity.bodyImgOne, data.getImages().get(0).getImg_small());
            if (data.getImages().size() > 1) {
                ImageUtils.display(activity, activity.bodyImgTwo, data.getImages().get(1).getImg_small());
            }
        }
        // Like count and enabled state come from up_num and ispraised here, while the post path
        // reads recommend_add and is_praise.
        activity.likeNum.setText(data.getUp_num().equals("0") ? "赞" : AppUtils.formatCount(data.getUp_num()));
        activity.comment_like.setEnabled(data.getIspraised() == 0);
        activity.loadComments();
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
