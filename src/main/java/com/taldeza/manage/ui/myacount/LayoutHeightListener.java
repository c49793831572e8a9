/*
 * Once CombinationInfoActivity's header is laid out, sets minTranslation to minus its height plus
 * 45dp and tabOffset to the opposite, then unregisters so it runs only once.
 */
package com.taldeza.manage.ui.myacount;

import android.view.ViewTreeObserver;

import com.taldeza.manage.utils.DensityUtils;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public void onGlobalLayout() {
        // For example, a 600px header with 45dp equal to 135px gives -465 here and 465 for
        // tabOffset below.
        activity.minTranslation = -activity.headView.getHeight() + DensityUtils.dp2px(activity.activity, 45);
        activity.headView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.tabOffset = activity.headView.getHeight() - DensityUtils.dp2px(activity.activity, 45);
    }

    LayoutHeightListener(CombinationInfoActivity activity) {
        this.activity = activity;
    }

    final CombinationInfoActivity activity;

}
