package com.huawei.cloud.tvsdk.scan.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.cloud.tvsdk.scan.core.QRCodeView;

/**
 * Stand-in for the QR library's ZXing-backed scanner view (see QRCodeView).
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
