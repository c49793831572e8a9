/*
 * Fills the main screen's notice bar from the notice response. The first non-empty notice shows
 * the server text, makes the bar clickable when a URL is given, and plays the 500 ms expand
 * animation. Later responses only show a fixed cash-coupon message and replay the animation, and
 * only when the fragment's isLoading flag is set.
 */
package com.taldeza.manage.ui.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class MainNoticeCallback implements HttpCallback {
    MainFragment fragment;

    MainNoticeCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject obj = JSON.parseObject(response);
        if ("0".equals(obj.getString("state"))) {
            final JSONObject data = obj.getJSONObject("data");

            // An empty notice_text stops here, before isFirstLoad is cleared, so the next
            // non-empty notice is still handled as the first one.
            if (data.getString("notice_text").equals("")) {
                return;
            }
            if (fragment.isFirstLoad) {
                fragment.isFirstLoad = false;

                if (!data.getString("url").equals("")) {
                    fragment.ll_notice_layout.setOnClickListener(new NoticeClickListener(this, data));
                }
                fragment.tv_letoubaoinfor_message.setText(data.getString("notice_text"));//设置信息
                fragment.noticeExpandAnimator.setDuration(500);
                fragment.noticeExpandAnimator.start();
            } else {
                if (fragment.isLoading) {
                    fragment.tv_letoubaoinfor_message.setText("您有未使用的现金券请查收@");//设置信息
                    fragment.noticeExpandAnimator.setDuration(500);
                    fragment.noticeExpandAnimator.start();
                }
            }
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
