/*
 * Builds the swipe menu for platform rows: one red button 90 dp wide, titled 删除 in white size-18
 * text.
 */
package com.taldeza.manage.ui.accountbook;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.taldeza.manage.utils.DensityUtils;

//滑动删除标的菜单
class DeleteMenuCreator implements SwipeMenuCreator {
    final WdAccountHomeActivity activity;

    DeleteMenuCreator(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // Only rows whose view type is 1 get the button. For any other type, no item is added to
        // the menu.
        if (menu.getViewType() == 1) {
            SwipeMenuItem item1 = new SwipeMenuItem(activity.getApplicationContext());
            item1.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            // dp2px turns 90 dp into pixels for the current screen density, using
            // activity.activity as the context.
            item1.setWidth(DensityUtils.dp2px(activity.activity, 90.0F));
            item1.setTitle("删除");
            item1.setTitleSize(18);
            item1.setTitleColor(Color.WHITE);
            menu.addMenuItem(item1);
        }
    }
}
