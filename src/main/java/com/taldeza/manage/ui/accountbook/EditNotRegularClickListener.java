/*
 * Title-bar action on InvestDetailRegularActivity that opens AddNewNotRegularActivity with the
 * activity's actionBundle, the bundle RegularDetailCallback fills from a successful detail
 * response.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

class EditNotRegularClickListener extends TitleBar.TitleBarAction {
    final InvestDetailRegularActivity activity;

    EditNotRegularClickListener(InvestDetailRegularActivity hostActivity, int resId) {
        super(resId);
        activity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // While actionBundle is null, for example before any detail response succeeded, the
            // tap does nothing.
            if (activity.actionBundle != null){
                ActivityUtils.startActivityWithBundle(activity.activity, AddNewNotRegularActivity.class, activity.actionBundle);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
