/*
 * Handles the button on RewardOrderFragment's empty view. It starts MainActivity with the string
 * extra "key" set to "privilege", reaching the activity through the load callback's fragment.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.os.Bundle;
import android.view.View;

import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityUtils;

class PrivilegeClickListener
    implements android.view.View.OnClickListener
{

    final RewardOrderLoadCallback callback;

    PrivilegeClickListener(RewardOrderLoadCallback rewardorderloadcallback)
    {
        callback = rewardorderloadcallback;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("key", "privilege");
        ActivityUtils.startActivityWithBundle(callback.fragment.activity, MainActivity.class, bundle);
    }
}
