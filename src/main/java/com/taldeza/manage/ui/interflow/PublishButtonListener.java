/*
 * Title-bar action that publishes by running JavaScript in CommunityPosteActivity's web view. On
 * the add-invest page it clicks the #publish element; on the forum-check page it calls
 * postThread(). Each case logs its own MobclickAgent event, and a url matching neither page does
 * nothing.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.config.ApiUrls;
import com.taldeza.manage.utils.TitleBar;
import com.umeng.analytics.MobclickAgent;

class PublishButtonListener extends TitleBar.TitleBarAction2 {
    final CommunityPosteActivity activity;

    PublishButtonListener(CommunityPosteActivity activity, String title) {
        super(title);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.url.equals(ApiUrls.addInvestUrl)) {
            activity.mWebView.loadUrl("javascript:$('#publish').click();");
            MobclickAgent.onEvent(activity.activity, "publishDynamicEvent");
        } else if (activity.url.equals(ApiUrls.forumCheckUrl)) {
            activity.mWebView.loadUrl("javascript:postThread()");
            MobclickAgent.onEvent(activity.activity, "publishNoteEvent");
        }
    }
}
