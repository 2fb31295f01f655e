package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup's PopupInfo (the library is not served): the options a popup is shown with.
 */
public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
}
