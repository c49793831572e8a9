/*
 * Retries the detail request after a failed load, choosing the call from the activity's type: 4
 * reloads the share detail, 5 the thread detail and 15 the article detail.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

/**
 * 加载失败后点击重试
 */
class EmptyLayoutClickListener implements View.OnClickListener {
    final DynamicDetailActivity activity;

    EmptyLayoutClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other type leaves the click with no effect.
        if (activity.type == 4) {
            activity.requestShareDetail();
        } else if (activity.type == 5) {
            activity.requestThreadDetail();
        } else if (activity.type == 15) {
            activity.requestArticleDetail();
        }
    }
}
