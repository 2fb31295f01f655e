package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupType (the library is not served).
 */
public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
