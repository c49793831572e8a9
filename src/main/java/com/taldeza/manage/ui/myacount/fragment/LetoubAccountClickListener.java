/*
 * Retry tap for LetoubAccountFragment: marks statusBarTinted and reloads from the first page
 * through loadFirstPage.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class LetoubAccountClickListener implements View.OnClickListener {
    final LetoubAccountFragment fragment;

    LetoubAccountClickListener(LetoubAccountFragment fragment) { this.fragment = fragment; }

        @Override
        public void onClick(View v) {
            fragment.statusBarTinted = true;
            fragment.loadFirstPage();
        }

}
