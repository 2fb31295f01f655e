package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's PositionPopupView (the library is not served): a BasePopupView.
 */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
