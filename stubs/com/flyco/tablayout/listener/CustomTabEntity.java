// Stand-in for CustomTabEntity of FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: one
// tab's title and its selected / unselected icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
