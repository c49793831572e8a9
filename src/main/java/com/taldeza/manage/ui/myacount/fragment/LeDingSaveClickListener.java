/*
 * Retry tap for LeDingSaveFragment: marks statusBarTinted and reloads from the first page through
 * loadFirstPage.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class LeDingSaveClickListener implements View.OnClickListener {
    final LeDingSaveFragment fragment;

    LeDingSaveClickListener(LeDingSaveFragment fragment) { this.fragment = fragment; }

        @Override
        public void onClick(View v) {
            fragment.statusBarTinted = true;
            fragment.loadFirstPage();
        }

}
