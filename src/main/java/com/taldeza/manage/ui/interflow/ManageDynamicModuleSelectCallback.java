/*
 * Reacts to ManageDynamicActivity's module selector. A toggle flips the title arrow and shows or
 * hides module_lyt. Choosing a new text rebuilds the pager's fragments and tabs for that module.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.R;
import com.taldeza.manage.callback.ValueCallback;
import com.taldeza.manage.utils.AppUtils;

class ManageDynamicModuleSelectCallback implements ValueCallback {
    final ManageDynamicActivity activity;


    ManageDynamicModuleSelectCallback(ManageDynamicActivity target) {
        this.activity = target;
    }

    @Override
    public void onToggle(boolean toggle) {
        if (toggle) {
            activity.mTitleBar.setTitleDrawable(R.drawable.manage_dynamic_option_up);
        } else {
            activity.mTitleBar.setTitleDrawable(R.drawable.manage_dynamic_option_down);
        }
        // Any running animation is cleared before the new show or hide starts.
        activity.module_lyt.clearAnimation();
        AppUtils.setViewVisibleAnimated(activity.module_lyt, toggle);
    }

    @Override
    public void onText(String text) {
        // Picking the title that is already shown is ignored, which avoids a full rebuild.
        if (!text.equals(activity.mTitleBar.getTitle())) {
            activity.mTitleBar.setTitle(text);
            activity.pagerAdapter.clearFragments(activity.fragments, activity.tabTitles);
            activity.setupFragments(text);
            // The adapter is set again after setupFragments so the pager, and then the tab strip,
            // pick up the new fragment list.
            activity.mViewPager.setAdapter(activity.pagerAdapter);
            activity.mTabLayout.setViewPager(activity.mViewPager);
        }
    }
}
