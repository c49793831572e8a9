/*
 * On a click, opens a photo detail screen showing the large avatar for the home page's uid, with
 * the URL built by AppUtils.getBigAvatarUrl.
 */
package com.taldeza.manage.ui;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class PersonAvatarClickListener implements View.OnClickListener {
    final PersonHomePageActivity activity;

    PersonAvatarClickListener(PersonHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPhotoDetail(activity.activity, AppUtils.getBigAvatarUrl(activity.uid));
    }
}
