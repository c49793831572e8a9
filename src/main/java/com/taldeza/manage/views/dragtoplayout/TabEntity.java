/*
 * Holds one tab's title and its selected and unselected icon values, and returns them unchanged
 * through the CustomTabEntity getters that the tab layout library reads when it builds each tab.
 */
package com.taldeza.manage.views.dragtoplayout;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签栏的一个标签：标题和选中、未选中的图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
