package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's tab entry (the library is not served): a tab's title and its icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
