/*
 * Reruns the user search for the fragment's current query when the error layout is tapped.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final UserSearchFragment fragment;

    RetryClickListener(UserSearchFragment userSearchFragment) {
        this.fragment = userSearchFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestData(fragment.query);
    }
}
