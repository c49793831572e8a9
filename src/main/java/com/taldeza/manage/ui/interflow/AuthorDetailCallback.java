/*
 * Handles the post detail response: on a 200 code it stores the data, fills the header with
 * author, time, avatar and like state, then starts the comment load; any other code, or a network
 * failure, puts the empty layout into its network-error state instead.
 */
package com.taldeza.manage.ui.interflow;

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
 * 帖子详情：作者信息填入头部（正文由网页显示），再加载评论
 */
class AuthorDetailCallback implements HttpCallback {
    final DynamicDetailActivity activity;

    AuthorDetailCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData resultData = JsonResultUtils.parseResult(result);
        // Codes are compared as strings, so only the exact text 200 counts as success.
        if (!resultData.getCode().equals("200")) {
            activity.showToast(resultData.getMessage());
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        activity.emptyLayout.dismiss();
        ManageDynamicData data = JSON.parseObject(resultData.getData(), ManageDynamicData.class);
        activity.dynamicData = data;
        activity.userName.setText(data.getAuthor());
        activity.time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
        ImageUtils.displayAvatar(activity, activity.userImg, AppUtils.getAvatarUrl(data.getAuthorid()), R.drawable.user_circle_icon);
        // A zero count shows a fixed label instead of a number; other counts go through
        // AppUtils.formatCount.
        activity.likeNum.setText(data.getRecommend_add().equals("0") ? "赞" : AppUtils.formatCount(data.getRecommend_add()));
        // The like button stays enabled only while is_praise is the string 0, so an already-liked
        // post cannot be liked again from this screen.
        activity.comment_like.setEnabled(data.getIs_praise().equals("0"));
        // Comments are requested only after a successful detail response, never on an error path.
        activity.loadComments();
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
