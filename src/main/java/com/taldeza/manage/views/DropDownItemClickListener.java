/*
 * Click handler for one DropDownMenu item. It first closes the menu and resets the special tabs.
 * Index 0 then notifies the menu's listener, if one is set, and recolors the item with
 * menu.textColor; any other index passes the item view to updateSpecialTabText.
 */
package com.taldeza.manage.views;

import android.view.View;

class DropDownItemClickListener implements View.OnClickListener {
    final DropDownMenu menu;
    final int index;
    final DrawableRightTextView itemView;

    DropDownItemClickListener(DropDownMenu menu, int index, DrawableRightTextView itemView) {
        this.menu = menu;
        this.index = index;
        this.itemView = itemView;
    }

    @Override
    public void onClick( View view ) {
        // Exceptions from these menu calls are printed and swallowed rather than propagated out of
        // the click.
        try {
            menu.closeMenu();
            menu.resetSpecialTabs();
            if ( index == 0 ) {
                if ( menu.dropDownListener != null ) {
                    menu.dropDownListener.onFirstItemSelected();
                }
                itemView.setTextColor(menu.textColor);
            } else {
                menu.updateSpecialTabText( itemView );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
