/*
 * Handles a like response. On code 200 it animates the liked view, shows a toast and posts refresh
 * messages on RxBus channels chosen by type. When both a comment model and a count view were
 * given, it also updates the comment through AppUtils.praiseComment. Any other code shows the
 * server message, and a network failure shows the networkerror string.
 */
package com.taldeza.manage.utils;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class DynamicLikeCallback implements HttpCallback {
    final View viewNeedAnim;
    final BaseActivity activity;
    final String itemId;
    final int type;
    final DynamicCommentData data;
    final TextView praiseCountView;

    DynamicLikeCallback(View viewNeedAnim, BaseActivity activity, String itemId, int type, DynamicCommentData data, TextView praiseCountView) {
        this.viewNeedAnim = viewNeedAnim;
        this.activity = activity;
        this.itemId = itemId;
        this.type = type;
        this.data = data;
        this.praiseCountView = praiseCountView;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData data = JsonResultUtils.parseResult(result);
        if (data.getCode().equals("200")) {
            AppUtils.animatePraise(viewNeedAnim);
            activity.showToast("点赞成功");

            Map<String, String> map = new HashMap<>();
            map.put("id", itemId);
            // Types 4 and 0 become list type 0, and types 1 and 5 become list type 1. Both cases
            // post what 7 with the id and that type to RECYCLESCROLLTOP and PERSONHOME. Any other
            // type posts nothing to those two channels.
            if (type == 4 || type == 0) {
                map.put("type", String.valueOf(0));
                RxBus.getInstance().post("RECYCLESCROLLTOP",
                        new Message().setWhat(7).setObj(map));
                RxBus.getInstance().post("PERSONHOME",
                        new Message().setWhat(7).setObj(map));
            } else if (type == 1 || type == 5) {
                map.put("type", String.valueOf(1));
                RxBus.getInstance().post("RECYCLESCROLLTOP",
                        new Message().setWhat(7).setObj(map));
                RxBus.getInstance().post("PERSONHOME",
                        new Message().setWhat(7).setObj(map));
            }
            // Types 4, 5 and 15 also post what 10, with no payload, to DETAILACTIVITY. So type 5
            // reaches all three channels, while type 15 reaches only this one.
            if (type == 4 || type == 5 || type == 15) {
                RxBus.getInstance().post("DETAILACTIVITY",
                        new Message().setWhat(10));
            }
            // this.data is the comment model passed in, because the local data holds the parsed
            // response. The counter update runs only when both the model and the count view are
            // non-null.
            if (this.data != null && praiseCountView != null) {
                AppUtils.praiseComment(activity, viewNeedAnim, praiseCountView, this.data, type);
            }
        } else {
            activity.showToast(data.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast(activity.getResources().getString(R.string.networkerror));
    }
}
