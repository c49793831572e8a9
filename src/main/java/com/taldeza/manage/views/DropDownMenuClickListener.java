/*
 * Click handler that only calls DropDownMenu.resetSpecialTabs, whichever view was clicked.
 */
package com.taldeza.manage.views;

import android.view.View;

class DropDownMenuClickListener implements View.OnClickListener {
    final DropDownMenu menu;

    DropDownMenuClickListener(DropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick( View view ) {
        menu.resetSpecialTabs();
    }
}
