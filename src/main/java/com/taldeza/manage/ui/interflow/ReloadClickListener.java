/*
 * Reloads the recommend feed through the fragment's refresh when tapped, the same call a what-9
 * bus message makes.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final RecommendListFragment fragment;

    ReloadClickListener(RecommendListFragment recommendListFragment) {
        fragment = recommendListFragment;
    }

    @Override
    public void onClick( View view ) {
        fragment.refresh();
    }
}
