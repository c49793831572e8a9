/*
 * Handles a tap on a praise row's author name. It opens that author's home page through
 * ActivityUtils.startPersonHomePage, then logs a named analytics event. Both calls use the host
 * activity reached through the owning adapter.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

class PraiseAuthorClickListener implements View.OnClickListener {
    final PraiseAdapter owner;
    final PraiseData data;

    PraiseAuthorClickListener(PraiseAdapter owner, PraiseData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // 跳转作者主页，并埋点统计
        ActivityUtils.startPersonHomePage(owner.activity.activity, data.getAuthorid());
        MobclickAgent.onEvent(owner.activity.activity, "MessageLikeActivityEvent");
    }
}
