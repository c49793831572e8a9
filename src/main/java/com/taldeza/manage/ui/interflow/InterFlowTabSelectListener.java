/*
 * Posts a "RECYCLESCROLLTOP" RxBus message when a tab in InterFlowFragment is clicked. It uses the
 * same position-to-tag mapping as InterFlowPageChangeListener.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

class InterFlowTabSelectListener implements SmartTabLayout.OnTabClickListener {
    final InterFlowFragment fragment;


    InterFlowTabSelectListener(InterFlowFragment target) {
        this.fragment = target;
    }

    @Override
    public void onTabClicked(int position) {
        int tag = 0;
        switch (position) {
            case 0:
                tag = 0;
                break;
            case 1:
                tag = -1;
                break;
            case 2:
                tag = 3;
                break;
            default:
                break;
        }
        // For example, position 2 gives "tabClickTag3", and any position past 2 falls back to
        // "tabClickTag0".
        Message message = new Message().setObj("tabClickTag" + tag);
        RxBus.getInstance().post("RECYCLESCROLLTOP", message);
    }
}
