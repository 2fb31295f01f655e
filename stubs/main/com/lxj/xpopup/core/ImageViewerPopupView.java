package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's ImageViewerPopupView (the library is not served): a BasePopupView.
 */
public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
