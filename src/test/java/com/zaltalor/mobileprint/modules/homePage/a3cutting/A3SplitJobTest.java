package com.zaltalor.mobileprint.modules.homePage.a3cutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.lib_smart_cropper.ShadowSmartCropper;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.A3PaperCuttingPreviewActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utils.CommonApp;

/**
 * Job 5: photos of A3 sheets are split on the preview screen into A4 halves, two per sheet; a file
 * of a kind the split does not take is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmartCropper.class)
public class A3SplitJobTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        CommonApp.app = ApplicationProvider.getApplicationContext();
    }

    /** A photo of an A3 sheet lying across: white paper with a fold line on a dark table. */
    private String a3Photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(900, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 900, 640);
        g.setColor(Color.WHITE);
        g.fillRect(30, 30, 840, 580);
        g.setColor(Color.BLACK);
        for (int y = 80; y < 560; y += 40) {
            g.fillRect(60, y, 360, 6);
            g.fillRect(480, y, 360, 6);
        }
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    private A3PaperCuttingPreviewActivity open(String[] files, A3SourceTypeEnum type) {
        Intent intent = new Intent(context, A3PaperCuttingPreviewActivity.class)
                .putExtras(A3PaperCuttingPreviewActivity.Companion.setBundleValue(files, type.getType()));
        return Robolectric.buildActivity(A3PaperCuttingPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void twoA3PhotosBecomeFourA4Halves() throws Exception {
        A3PaperCuttingPreviewActivity activity =
                open(new String[]{a3Photo("sheet1.jpg"), a3Photo("sheet2.jpg")}, A3SourceTypeEnum.TAKE_CAMERA);
        for (int i = 0; i < 300 && activity.getMCuttingAdapter$mobileprint().getItemCount() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> halves = activity.getMCuttingAdapter$mobileprint().getData();
        assertEquals(4, halves.size());
        for (String half : halves) {
            BufferedImage page = ImageIO.read(new File(half));
            assertTrue(half, page.getHeight() > page.getWidth());
        }
    }

    @Test
    public void aFileOfAnotherKindIsRefused() throws Exception {
        File notes = new File(context.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "text".getBytes());
        A3PaperCuttingPreviewActivity activity = open(new String[]{notes.getAbsolutePath()}, A3SourceTypeEnum.LOCAL_DOCUMENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getMCuttingAdapter$mobileprint().getItemCount());
    }
}
