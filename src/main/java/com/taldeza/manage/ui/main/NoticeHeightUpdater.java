/*
 * Animates the notice bar's height. Each frame writes the animated value into shared layout params
 * and applies them only while the fragment's view is still bound. The value is cast to int, so the
 * driving animator must produce integers.
 */
package com.taldeza.manage.ui.main;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class NoticeHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    final MainFragment fragment;
    final LinearLayout.LayoutParams params;

    NoticeHeightUpdater(MainFragment fragment, LinearLayout.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 更新公告栏高度
        params.height = (int) animation.getAnimatedValue();
        // 切换标签后视图已解绑，只记下高度
        if (fragment.ll_notice_layout != null) fragment.ll_notice_layout.setLayoutParams(params);
    }
}
