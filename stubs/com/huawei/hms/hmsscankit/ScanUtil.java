// Stand-in for Huawei HMS Scan's ScanUtil.decode: decodes the QR codes in a picture with ZXing
// core (several when the options ask for multi mode).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.huawei.hms.ml.scan.HmsScanResult;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class ScanUtil {

    private ScanUtil() {
    }

    /**
     * context is not used here; the picture is decoded in-process with ZXing core rather than by
     * the HMS Scan engine.
     */
    public static HmsScanResult decode(Context context, HmsScanFrame frame, HmsScanFrameOptions options) {
        Bitmap bitmap = frame == null ? null : frame.getBitmap();
        if (bitmap == null) {
            return new HmsScanResult(new HmsScan[0]);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are looked for, whatever types the options were built with, whereas HMS
        // Scan decodes the formats set through setHmsScanTypes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (options != null && options.isPhotoMode()) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        boolean multi = options != null && options.isMultiMode();
        BinaryBitmap[] attempts = {
                new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))
        };
        for (BinaryBitmap image : attempts) {
            try {
                if (multi) {
                    Result[] results = new QRCodeMultiReader().decodeMultiple(image, hints);
                    HmsScan[] scans = new HmsScan[results.length];
                    for (int i = 0; i < results.length; i++) {
                        scans[i] = new HmsScan(results[i].getText());
                    }
                    return new HmsScanResult(scans);
                }
                MultiFormatReader reader = new MultiFormatReader();
                Result result = reader.decode(image, hints);
                return new HmsScanResult(new HmsScan[]{new HmsScan(result.getText())});
            } catch (ReaderException e) {
                // try the next binarizer
            }
        }
        return new HmsScanResult(new HmsScan[0]);
    }
}
