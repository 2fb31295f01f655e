package com.huawei.cloud.tvsdk.scan.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the QR library's decoder, on ZXing core: reads the QR code in a picture file.
 */
public class QRCodeDecoder {

    /**
     * The text of the code in the picture at picturePath, or null when there is none.
     */
    public static String syncDecodeQRCode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(picture, hints).getText();
        } catch (Exception e) {
            // ZXing's finder-pattern search misses a few clean codes; a picture that is the code
            // itself (a saved or shared code) is then read as a pure barcode.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }
        try {
            Result result = new MultiFormatReader().decode(picture, hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
