/*
 * Runs the A3 preview screen on real images, with ShadowSmartCropper standing in for the cropper
 * library. The screen gets its file paths and source type through its Companion bundle helper.
 * Splitting runs off the main thread, so each test polls the cutting adapter's item count,
 * sleeping and idling the main looper, until the expected number of halves appears or the poll
 * limit runs out. Photo halves must be portrait and match in width. The PDF case starts
 * PrinterStandIn first and checks that each half holds dark text, while a text file must yield no
 * halves.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.lib_smart_cropper.ShadowSmartCropper;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.A3PaperCuttingPreviewActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utils.CommonApp;

/**
 * Job 5: photos of A3 sheets, and an A3 PDF drawn by the print service, are split on the preview screen
 * into A4 halves, two per sheet, at the fold; a file of a kind the split does not take is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmartCropper.class)
public class A3SplitJobTest {

    /**
     * The application context, whose cache directory holds every input file.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The app's static context is set as well, for code that reads CommonApp.app.
        CommonApp.app = ApplicationProvider.getApplicationContext();
    }

    /** A photo of an A3 sheet lying across: white paper with two pages of text lines, a white gutter between, on a dark table. */
    private String a3Photo(String name) throws Exception {
        // The image is 900 by 640, and the sheet is 840 by 580 at 30,30, leaving a 30-pixel dark
        // border around it.
        BufferedImage image = new BufferedImage(900, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 900, 640);
        g.setColor(Color.WHITE);
        g.fillRect(30, 30, 840, 580);
        g.setColor(Color.BLACK);
        for (int y = 80; y < 560; y += 40) {
            // The lines form two columns, x 60 to 420 and 480 to 840, so the white gutter runs
            // from 420 to 480 and its centre, 450, is the image's middle.
            g.fillRect(60, y, 360, 6);
            g.fillRect(480, y, 360, 6);
        }
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        // Written as JPEG, as a camera photo would be.
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    private A3PaperCuttingPreviewActivity open(String[] files, A3SourceTypeEnum type) {
        // setBundleValue packs the paths and the type's int code into the extras the screen reads.
        Intent intent = new Intent(context, A3PaperCuttingPreviewActivity.class)
                .putExtras(A3PaperCuttingPreviewActivity.Companion.setBundleValue(files, type.getType()));
        return Robolectric.buildActivity(A3PaperCuttingPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void twoA3PhotosBecomeFourA4Halves() throws Exception {
        A3PaperCuttingPreviewActivity activity =
                open(new String[]{a3Photo("sheet1.jpg"), a3Photo("sheet2.jpg")}, A3SourceTypeEnum.TAKE_CAMERA);
        // Up to 300 polls of 50 ms, about 15 seconds; the loop ends early once four halves are in
        // the adapter, and the assertions below catch a timeout.
        for (int i = 0; i < 300 && activity.getMCuttingAdapter$mobileprint().getItemCount() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> halves = activity.getMCuttingAdapter$mobileprint().getData();
        assertEquals(4, halves.size());
        for (String half : halves) {
            BufferedImage page = ImageIO.read(new File(half));
            // Each half of a sheet lying across is taller than wide; the path is the message, so
            // it names a failing file.
            assertTrue(half, page.getHeight() > page.getWidth());
        }
        // The fold is in the middle of the white gutter between the two pages: the halves are alike.
        assertEquals(ImageIO.read(new File(halves.get(0))).getWidth(), ImageIO.read(new File(halves.get(1))).getWidth(), 4);
    }

    @Test
    public void anA3PdfIsDrawnByThePrintServiceAndSplit() throws Exception {
        // The print service is started on the cache directory before the screen asks it to draw
        // the PDF.
        PrinterStandIn.started(context.getCacheDir());
        // One A3 page lying across, a page of text lines on each half, a white gutter between.
        File pdf = new File(context.getCacheDir(), "spread.pdf");
        try (PDDocument document = new PDDocument()) {
            // The A3 width and height are swapped so the page lies across.
            PDPage page = new PDPage(new PDRectangle(PDRectangle.A3.getHeight(), PDRectangle.A3.getWidth()));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                for (int y = 80; y < 760; y += 40) {
                    // Rectangles are in PDF points from the lower-left corner: the left column
                    // spans 60 to 540 and the right 650 to 1130, so the gutter's centre, 595, sits
                    // near the middle of the page's long side.
                    content.addRect(60, y, 480, 8);
                    content.addRect(650, y, 480, 8);
                }
                // One fill paints every rectangle added to the path.
                content.fill();
            }
            document.save(pdf);
        }
        A3PaperCuttingPreviewActivity activity = open(new String[]{pdf.getPath()}, A3SourceTypeEnum.LOCAL_DOCUMENT);
        // Up to 400 polls, about 20 seconds, since the PDF must be drawn before it is split.
        for (int i = 0; i < 400 && activity.getMCuttingAdapter$mobileprint().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> halves = activity.getMCuttingAdapter$mobileprint().getData();
        assertEquals(2, halves.size());
        BufferedImage left = ImageIO.read(new File(halves.get(0)));
        BufferedImage right = ImageIO.read(new File(halves.get(1)));
        // The two halves may differ in width by at most 4 pixels.
        assertEquals(left.getWidth(), right.getWidth(), 4);
        for (BufferedImage half : new BufferedImage[]{left, right}) {
            int darkest = 255;
            for (int y = 0; y < half.getHeight(); y += 2) {
                // Every second pixel is sampled and its blue channel is read as brightness; black
                // text lines give values near 0.
                for (int x = 0; x < half.getWidth(); x += 2) darkest = Math.min(darkest, half.getRGB(x, y) & 0xFF);
            }
            // A darkest value below 100 means text landed in this half.
            assertTrue("a blank half", darkest < 100);
        }
    }

    @Test
    public void aFileOfAnotherKindIsRefused() throws Exception {
        File notes = new File(context.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "text".getBytes());
        A3PaperCuttingPreviewActivity activity = open(new String[]{notes.getAbsolutePath()}, A3SourceTypeEnum.LOCAL_DOCUMENT);
        // There is no polling here, only one idle: a refused file must leave the adapter empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getMCuttingAdapter$mobileprint().getItemCount());
    }
}
