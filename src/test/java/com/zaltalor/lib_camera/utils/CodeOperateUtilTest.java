/*
 * Checks that decodeQrCodeFromImage hands back the text of a QR code drawn into a picture, and
 * null for a picture with no code. decode turns the callback into a return value through a
 * one-slot array. The test draws a 300 × 300 code from QRCodeWriter's BitMatrix, writes it and a
 * plain picture as PNG to the cache directory, and decodes each.
 */
package com.zaltalor.lib_camera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scan-code login reads the QR code in a picture chosen from the album. */
@RunWith(RobolectricTestRunner.class)
public class CodeOperateUtilTest {

    private static String decode(Context context, File picture) {
        // The slot starts with a marker, not null, so the assertNull on the blank picture can only
        // pass if the callback actually ran and gave null. The slot is read as soon as the call
        // returns, so a callback that arrives later leaves "not called" in place.
        String[] found = {"not called"};
        CodeOperateUtil.INSTANCE.decodeQrCodeFromImage(context, picture.getPath(), text -> {
            found[0] = text;
            // The callback is a Kotlin function type that returns Unit, so the Java lambda has to
            // return Unit.INSTANCE itself.
            return kotlin.Unit.INSTANCE;
        });
        return found[0];
    }

    @Test
    public void theCodeInAPictureIsReadAndAPictureWithoutOneGivesNothing() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String login = "https://cloud.example/zaltalorLoginQR?uuid=4f2a";
        File code = new File(context.getCacheDir(), "code.png");
        BitMatrix matrix = new QRCodeWriter().encode(login, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Each set module of the matrix becomes a black pixel and each unset one a white
                // pixel, giving a dark code on a light ground.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", code);
        File blank = new File(context.getCacheDir(), "blank.png");
        // A new TYPE_INT_RGB image has every pixel zero, so this picture is solid black and holds
        // no code.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", blank);

        assertEquals(login, decode(context, code));
        assertNull(decode(context, blank));
    }
}
