/*
 * Title-bar action for MyFragment that opens MessageActivity only when AppUtils.checkAccountBound
 * returns true. The drawable id is handed to TitleBarAction.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

class MyFragmentMessageClickListener extends TitleBar.TitleBarAction {
    final MyFragment fragment;

    MyFragmentMessageClickListener(MyFragment fragment, int drawableLeft) {
        super(drawableLeft);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(AppUtils.checkAccountBound(fragment.activity)){
            ActivityUtils.startActivity(fragment.activity, MessageActivity.class);
        }
    }
}
