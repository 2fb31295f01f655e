package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's BottomPopupView (the library is not served): a BasePopupView.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
