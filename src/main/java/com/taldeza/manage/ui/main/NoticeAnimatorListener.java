package com.taldeza.manage.ui.main;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Drives the notice bar height from the animator's Integer values.
 */
class NoticeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    MainFragment fragment;
    LinearLayout.LayoutParams params;

    NoticeAnimatorListener(MainFragment fragment, LinearLayout.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int h = (Integer) animation.getAnimatedValue();
        params.height = h; // 这里的h相当于拖动线性布局的下边框了
        // The same params object is changed on every frame. It has to be set again for the new
        // height to take effect.
        // 切换标签后视图已解绑，只记下高度
        if (fragment.ll_notice_layout != null) fragment.ll_notice_layout.setLayoutParams(params);
    }
}
