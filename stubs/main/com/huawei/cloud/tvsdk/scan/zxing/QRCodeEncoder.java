package com.huawei.cloud.tvsdk.scan.zxing;

import android.graphics.Bitmap;

/**
 * Stand-in for the QR library's encoder (the BGA QR code library under the SDK's package): hands on
 * to the BGA encoder stand-in.
 */
public class QRCodeEncoder {

    /**
     * A size x size black-on-white QR code of content, or null when it cannot be encoded.
     */
    public static Bitmap syncEncodeQRCode(String content, int size) {
        return cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(content, size);
    }
}
