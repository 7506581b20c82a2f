package com.zaltalor.mobileprint.modules.homePage.certificatePreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.CertificateInfo;
import com.zaltalor.mobileprint.bean.Picture;
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.CommonApp;

/**
 * Job 8: both sides of an ID card, once scanned, are laid out on one A4 page and that page goes to
 * the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardCopyJobTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        CommonApp.app = ApplicationProvider.getApplicationContext();
    }

    private Picture side(String name, Color color) throws Exception {
        BufferedImage image = new BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 428, 270);
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        String path = file.getAbsolutePath();
        return new Picture(path, path, path, "camera", new ArrayList<>());
    }

    private CertificatePreviewActivity scannedIdCardPreview() throws Exception {
        CertificateInfo idCard = new CertificateFactory().createIdCardCertificateInfo(context);
        idCard.getPictures().add(side("front.jpg", Color.BLUE));
        idCard.getPictures().add(side("back.jpg", Color.RED));
        Intent intent = new Intent(context, CertificatePreviewActivity.class).putExtra("keyCertificateInfo", idCard);
        CertificatePreviewActivity activity =
                Robolectric.buildActivity(CertificatePreviewActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bothSidesOfAnIdCardArePrintedOnOnePage() throws Exception {
        CertificatePreviewActivity activity = scannedIdCardPreview();
        activity.binding.tvGoPrint.performClick();
        Intent print = null;
        for (int i = 0; i < 200 && print == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            print = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(print);
        ArrayList<String> pages = print.getStringArrayListExtra("file_list");
        assertEquals(1, pages.size());
        BufferedImage page = ImageIO.read(new File(pages.get(0)));
        assertTrue(page.getHeight() > page.getWidth());
    }

    @Test
    public void theWatermarkButtonAddsAWatermark() throws Exception {
        CertificatePreviewActivity activity = scannedIdCardPreview();
        activity.binding.tvAddWatermark.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = dialog.findViewById(R.id.et_watermark_content);
        assertNotNull(content);
        content.setText("Bank account only");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.watermarkContainer.getSubtitlesEditViews().size());
    }
}
