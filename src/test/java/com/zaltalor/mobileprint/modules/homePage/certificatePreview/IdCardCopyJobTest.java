/*
 * Drives the ID-card preview screen end to end under Robolectric. side() writes two solid-colour
 * JPEGs, and scannedIdCardPreview() adds them as the card's front and back pictures and starts
 * CertificatePreviewActivity with them. printTapped() clicks Print and polls until the screen
 * starts its next activity. One test checks that the started intent carries a single page file
 * that is taller than it is wide. The other adds a watermark through the dialog, checks that it
 * covers the shown page, saves it and samples the printed page where the front card sat.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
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
        // Code that reads the static CommonApp.app during the test gets the test application
        // rather than null.
        CommonApp.app = ApplicationProvider.getApplicationContext();
    }

    private Picture side(String name, Color color) throws Exception {
        // A 428 by 270 landscape picture (ratio about 1.59, that of an ID-1 card) filled with one
        // colour lets the printed page be checked later by colour alone.
        BufferedImage image = new BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 428, 270);
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        // JPEG is lossy, so the fill colour comes back only approximately; the watermark check
        // therefore uses channel thresholds rather than exact values.
        ImageIO.write(image, "jpg", file);
        String path = file.getAbsolutePath();
        // All three path arguments point to the same file, the source is given as "camera" and the
        // list starts empty.
        return new Picture(path, path, path, "camera", new ArrayList<>());
    }

    private CertificatePreviewActivity scannedIdCardPreview() throws Exception {
        CertificateInfo idCard = new CertificateFactory().createIdCardCertificateInfo(context);
        // Pictures are appended in order, so the front (blue) is the first picture and the back
        // (red) the second.
        idCard.getPictures().add(side("front.jpg", Color.BLUE));
        idCard.getPictures().add(side("back.jpg", Color.RED));
        Intent intent = new Intent(context, CertificatePreviewActivity.class).putExtra("keyCertificateInfo", idCard);
        // visible() attaches the activity's window, so later calls to getLocationInWindow return
        // real positions instead of zeros.
        CertificatePreviewActivity activity =
                Robolectric.buildActivity(CertificatePreviewActivity.class, intent).setup().visible().get();
        // Running the queued main-looper tasks lets the preview finish drawing before a test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps Print on the preview and returns the print screen's intent it starts once the page is made. */
    private static Intent printTapped(CertificatePreviewActivity activity) throws Exception {
        activity.binding.tvGoPrint.performClick();
        Intent print = null;
        // The started intent can appear only after work that runs later than the click. Each round
        // therefore sleeps 50 ms, runs queued main-thread tasks and asks for a started activity,
        // giving up after 200 rounds (about 10 s).
        for (int i = 0; i < 200 && print == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            print = shadowOf(activity).getNextStartedActivity();
        }
        // If no activity was started within the rounds, the test fails here instead of returning
        // null.
        assertNotNull(print);
        return print;
    }

    @Test
    public void bothSidesOfAnIdCardArePrintedOnOnePage() throws Exception {
        CertificatePreviewActivity activity = scannedIdCardPreview();
        Intent print = printTapped(activity);
        ArrayList<String> pages = print.getStringArrayListExtra("file_list");
        // A single path in "file_list" means both card sides were placed on the same page.
        assertEquals(1, pages.size());
        BufferedImage page = ImageIO.read(new File(pages.get(0)));
        // Height greater than width means the page image is portrait, as an upright A4 sheet is.
        assertTrue(page.getHeight() > page.getWidth());
    }

    /**
     * Gives a view's bounds in window coordinates, so the bounds of different views can be
     * compared and preview positions can be mapped onto the printed image.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void theWatermarkIsWrittenAndPrintedOverTheCards() throws Exception {
        CertificatePreviewActivity activity = scannedIdCardPreview();
        // Both bounds are taken before the watermark is added; they later map points on the front
        // card to pixels of the printed page.
        Rect page = onScreen(activity.findViewById(R.id.fl_photo_box));
        Rect front = onScreen(activity.findViewById(R.id.fl_photo_box_first));
        activity.binding.tvAddWatermark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText content = dialog.findViewById(R.id.et_watermark_content);
        assertNotNull(content);
        content.setText("Bank account only");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One subtitle edit view is expected, one for the single watermark text just entered.
        assertEquals(1, activity.binding.watermarkContainer.getSubtitlesEditViews().size());

        // The watermark is written on the card page the user sees.
        Rect editedPage = onScreen(activity.findViewById(R.id.fl_photo_box));
        assertTrue(editedPage.width() > 0 && editedPage.height() > 0);
        Rect watermark = onScreen(activity.binding.watermarkContainer);
        assertEquals(editedPage.left, watermark.left);
        assertEquals(editedPage.top, watermark.top);
        assertEquals(editedPage.right, watermark.right);
        // With a delta argument the ints are compared as doubles, so the bottom edges may differ
        // by up to 1 pixel.
        assertEquals(editedPage.bottom, watermark.bottom, 1);

        // The watermark is saved before Print is tapped, so the printed page is made with it.
        activity.findViewById(R.id.tv_save_watermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent print = printTapped(activity);
        BufferedImage printed = ImageIO.read(new File(print.getStringArrayListExtra("file_list").get(0)));

        // Over the middle of the front card (blue), where the preview showed it, the printed page
        // carries the watermark's pixels.
        float scale = (float) printed.getWidth() / page.width();
        int marked = 0;
        // Only the middle half of the front card is sampled in each direction. For a card 400 px
        // wide starting at x = 100, x runs from 200 to 400. A half-pixel step keeps neighbouring
        // printed pixels from being skipped when the scale is above 1.
        for (float y = front.top + front.height() / 4f; y < front.bottom - front.height() / 4f; y += 0.5f) {
            for (float x = front.left + front.width() / 4f; x < front.right - front.width() / 4f; x += 0.5f) {
                // A screen point is turned into a printed pixel by subtracting the page's origin
                // and multiplying by the scale.
                int rgb = printed.getRGB((int) ((x - page.left) * scale), (int) ((y - page.top) * scale));
                // The low byte is blue and bits 16 to 23 are red. The blue fill has high blue and
                // almost no red, so a pixel with blue under 150 or red over 100 differs from the
                // card and is counted as watermark.
                if ((rgb & 0xff) < 150 || ((rgb >> 16) & 0xff) > 100) {
                    marked++;
                }
            }
        }
        assertTrue(marked > 0);
    }
}
