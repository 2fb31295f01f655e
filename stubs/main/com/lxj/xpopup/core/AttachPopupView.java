package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's AttachPopupView (the library is not served): a BasePopupView.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
