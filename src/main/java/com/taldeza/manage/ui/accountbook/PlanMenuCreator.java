/*
 * Builds each swipe menu from the row's view type and the fragment's status. For status "2", "3"
 * or "4", only view type 1 gets a menu, a red delete item. For other statuses, type 1 gets delete,
 * type 2 gets a grey bad-debt item, and type 3 gets both, with bad debt first. Any other view type
 * leaves the menu empty. The titles matter, because PlanListFragment picks the action by comparing
 * the clicked title with "删除".
 */
package com.taldeza.manage.ui.accountbook;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.taldeza.manage.utils.DensityUtils;

class PlanMenuCreator implements SwipeMenuCreator {

    final PlanListFragment fragment;

    PlanMenuCreator(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {

        // Created up front and used as the delete entry in each branch; when no branch adds it,
        // the instance is dropped.
        SwipeMenuItem openItem = new SwipeMenuItem(fragment.platActivity);

        // The view type comes from the list adapter, so the adapter decides which rows allow which
        // actions.
        int type = menu.getViewType();
        if (fragment.status.equals("3") || fragment.status.equals("4") || fragment.status.equals("2")) {

            switch (type) {

                case 1:

                    // Red background, 90dp converted to pixels for the screen density, white
                    // 18-size title.
                    openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    openItem.setWidth(DensityUtils.dp2px(fragment.platActivity, 90));
                    // set item title
                    openItem.setTitle("删除");
                    // set item title fontsize
                    openItem.setTitleSize(18);
                    // set item title font color
                    openItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(openItem);

                    break;
            }
        } else {

            switch (type) {

                case 1:
                    openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    // set item width
                    openItem.setWidth(DensityUtils.dp2px(fragment.platActivity, 90));
                    // set item title
                    openItem.setTitle("删除");
                    // set item title fontsize
                    openItem.setTitleSize(18);
                    // set item title font color
                    openItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(openItem);
                    break;
                case 2:
                    // 坏账
                    SwipeMenuItem bed = new SwipeMenuItem(fragment.platActivity);

                    bed.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                            0xCE)));
                    // Grey background with a red title marks the bad-debt action, at the same 90dp
                    // width as delete.
                    bed.setWidth(DensityUtils.dp2px(fragment.platActivity, 90));
                    bed.setTitle("坏账");
                    bed.setTitleSize(18);
                    bed.setTitleColor(Color.RED);

                    menu.addMenuItem(bed);
                    break;

                case 3:

                    // 坏账
                    SwipeMenuItem bed1 = new SwipeMenuItem(fragment.platActivity);
                    bed1.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                            0xCE)));
                    bed1.setWidth(DensityUtils.dp2px(fragment.platActivity, 90));
                    bed1.setTitle("坏账");
                    bed1.setTitleSize(18);
                    bed1.setTitleColor(Color.RED);

                    // Bad debt is added first, so it is menu item 0 and delete is item 1.
                    menu.addMenuItem(bed1);

                    openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    openItem.setWidth(DensityUtils.dp2px(fragment.platActivity, 90));
                    openItem.setTitle("删除");
                    openItem.setTitleSize(18);
                    openItem.setTitleColor(Color.WHITE);

                    menu.addMenuItem(openItem);
                    break;
            }
        }
    }
}
