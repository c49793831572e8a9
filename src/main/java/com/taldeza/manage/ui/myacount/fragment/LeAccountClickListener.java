/*
 * Retry tap for LeAccountFragment: marks statusBarTinted, restarts at page 1 with an empty
 * dataList, then calls requestTradeRecords.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class LeAccountClickListener implements View.OnClickListener {
    final LeAccountFragment fragment;

    LeAccountClickListener(LeAccountFragment fragment) { this.fragment = fragment; }

        @Override
        public void onClick(View v) {
            fragment.statusBarTinted = true;
            fragment.pageNum = 1;
            fragment.dataList.clear();
            fragment.requestTradeRecords();
        }

}
