/*
 * Decodes a barcode or QR code from an image file on disk with ZXing. decodeBarcodeFile first
 * reads only the image bounds to choose a sample size, then decodes the downscaled bitmap and
 * copies its pixels into an RGBLuminanceSource. It tries a MultiFormatReader with a
 * HybridBinarizer, and if that throws, it retries the same source with a GlobalHistogramBinarizer.
 * The static block builds seven hint maps once at class load, each with a format list, TRY_HARDER
 * and a utf-8 character set; the decoder itself passes only ALL_FORMAT_HINTS.
 */
package app.startup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码/条形码图片解码工具类
 * <p>
 * 基于google ZXing库实现的本地图片二维码/条形码识别，
 * 支持多种条码格式的解码。采用两次尝试策略：
 * 1. 先使用HybridBinarizer
 * 2. 如果失败，使用GlobalHistogramBinarizer
 * </p>
 */
public class QrCodeDecoder {

    /**
     * Lists all 17 formats added in the static block and is the map both decode attempts use.
     */
    public static final Map<DecodeHintType, Object> ALL_FORMAT_HINTS;
    /**
     * Holds 13 formats, which is every entry of the full list except AZTEC, DATA_MATRIX, MAXICODE
     * and QR_CODE.
     */
    public static final Map<DecodeHintType, Object> LINEAR_FORMAT_HINTS;
    /**
     * Holds exactly four formats: AZTEC, DATA_MATRIX, MAXICODE and QR_CODE.
     */
    public static final Map<DecodeHintType, Object> TWO_D_FORMAT_HINTS;
    /**
     * This and the next two maps wrap one format in Collections.singletonList, so their format
     * lists cannot be changed after creation.
     */
    public static final Map<DecodeHintType, Object> QR_ONLY_HINTS;
    public static final Map<DecodeHintType, Object> CODE128_ONLY_HINTS;
    public static final Map<DecodeHintType, Object> EAN13_ONLY_HINTS;
    /**
     * Limits decoding to QR_CODE, UPC_A, EAN_13 and CODE_128.
     */
    public static final Map<DecodeHintType, Object> QR_UPC_EAN_HINTS;

    static {
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        ALL_FORMAT_HINTS = new EnumMap<>(DecodeHintType.class);
        ALL_FORMAT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        ALL_FORMAT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ALL_FORMAT_HINTS.put(DecodeHintType.CHARACTER_SET,"utf-8");

        LINEAR_FORMAT_HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> linearFormats = new ArrayList<>();
        linearFormats.add(BarcodeFormat.CODABAR);
        linearFormats.add(BarcodeFormat.CODE_39);
        linearFormats.add(BarcodeFormat.CODE_93);
        linearFormats.add(BarcodeFormat.CODE_128);
        linearFormats.add(BarcodeFormat.EAN_8);
        linearFormats.add(BarcodeFormat.EAN_13);
        linearFormats.add(BarcodeFormat.ITF);
        linearFormats.add(BarcodeFormat.PDF_417);
        linearFormats.add(BarcodeFormat.RSS_14);
        linearFormats.add(BarcodeFormat.RSS_EXPANDED);
        linearFormats.add(BarcodeFormat.UPC_A);
        linearFormats.add(BarcodeFormat.UPC_E);
        linearFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        LINEAR_FORMAT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, linearFormats);
        LINEAR_FORMAT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        LINEAR_FORMAT_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        TWO_D_FORMAT_HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        TWO_D_FORMAT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        TWO_D_FORMAT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        TWO_D_FORMAT_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        QR_ONLY_HINTS = new EnumMap<>(DecodeHintType.class);
        QR_ONLY_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        QR_ONLY_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QR_ONLY_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        CODE128_ONLY_HINTS = new EnumMap<>(DecodeHintType.class);
        CODE128_ONLY_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        CODE128_ONLY_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        CODE128_ONLY_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        EAN13_ONLY_HINTS = new EnumMap<>(DecodeHintType.class);
        EAN13_ONLY_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        EAN13_ONLY_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        EAN13_ONLY_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        QR_UPC_EAN_HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> qrUpcEanFormats = new ArrayList<>();
        qrUpcEanFormats.add(BarcodeFormat.QR_CODE);
        qrUpcEanFormats.add(BarcodeFormat.UPC_A);
        qrUpcEanFormats.add(BarcodeFormat.EAN_13);
        qrUpcEanFormats.add(BarcodeFormat.CODE_128);
        QR_UPC_EAN_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, qrUpcEanFormats);
        QR_UPC_EAN_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QR_UPC_EAN_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * 解析本地图片
     * <p>
     * 支持多种条码格式（条形码和二维码）。使用两次解码尝试策略，
     * 解码前会先对图片进行采样压缩以防止OOM。
     * </p>
     *
     * @param filePath 本地图片文件路径
     * @return 解码结果文本，若解码失败返回null
     */
    public static String decodeBarcodeFile(String filePath) {
        // 加载图片并进行采样压缩
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this first decodeFile only fills outWidth and outHeight
            // and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // The sample size is the height divided by 800 with integer division: a
            // 2400-pixel-tall image gives 3, while a 700-pixel one gives 0, which the next line
            // raises to 1 so the image loads at full size.
            int i = options.outHeight / 800;
            options.inSampleSize = i > 0 ? i : 1;
            options.inJustDecodeBounds = false;
            // This returns null if the file cannot be decoded; the next block then throws on
            // getWidth, source stays null and the method returns null.
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 将Bitmap转为像素数组
        RGBLuminanceSource source = null;
        int[] pixels = null;
        String decodeResult = null;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // One int is needed per pixel, so a 1000 by 800 bitmap needs 800000 entries.
            pixels = new int[w * h];
            // Offset 0 and stride w pack the rows back to back, which is the layout
            // RGBLuminanceSource expects for a w by h image.
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            source = new RGBLuminanceSource(w, h, pixels);

            // 第一次尝试：使用HybridBinarizer
            Reader reader = new MultiFormatReader();
            // decode throws when no barcode is found, which sends control to the catch block for
            // the second attempt.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), ALL_FORMAT_HINTS);
            decodeResult = result.getText();
        } catch (Exception e) {
            e.printStackTrace();

            // 第二次尝试：使用GlobalHistogramBinarizer
            try {
                // source is null only when loading or pixel copying failed, in which case there is
                // nothing to retry.
                if (source != null) {
                    Reader reader = new MultiFormatReader();
                    Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), ALL_FORMAT_HINTS);
                    decodeResult = result.getText();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return decodeResult;
    }
}
