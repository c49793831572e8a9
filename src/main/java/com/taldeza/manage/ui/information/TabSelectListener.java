/*
 * Posts a Message whose what is the clicked tab index to the INFORMATION topic of RxBus, so
 * listeners can compare it with their own tab index.
 */
package com.taldeza.manage.ui.information;

import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

class TabSelectListener implements SmartTabLayout.OnTabClickListener {
    final InforMationFragment fragment;

    TabSelectListener(InforMationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClicked(int idx) {
        RxBus.getInstance().post("INFORMATION", new Message().setWhat(idx));
    }
}
