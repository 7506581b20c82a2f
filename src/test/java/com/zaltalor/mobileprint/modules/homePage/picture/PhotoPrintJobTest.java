/*
 * Drives the photo-print and splicing preview screens under Robolectric with generated JPEG files,
 * and checks what reaches the print screen's intent. Each test writes photos into the app's files
 * directory and opens a preview activity with them packed as ImageCropBean extras. It then polls
 * the main looper while the screen's background work lands. The preview's photo list lives on the
 * activity's companion, so it outlives any single test; close finishes the activity and empties
 * that list after every test, so the next test starts from an empty list.
 */
package com.zaltalor.mobileprint.modules.homePage.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity;
import com.zaltalor.mobileprint.widget.PicturePrintPreview;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Printing photos: the photos chosen in the album reach the preview, and "print" renders each one
 * on an A4 page and opens the print screen with those pages. Splicing: the chosen photos fill the
 * cells of one page, and "go print" sends that page to the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPrintJobTest {

    /**
     * JUnit makes a fresh test instance per test, so this stays null in tests that never call
     * openPreview, such as the splicing test, which finishes its own activity.
     */
    private PicturePrintPreviewActivity preview;

    @After
    public void close() {
        if (preview != null) {
            preview.finish();
        }
        // Without this the next test's waitFor would see the previous test's photos at once, and
        // counts such as 2 or 50 would be off.
        PicturePrintPreviewActivity.Companion.getPicturePrintImageEntityList().clear();
    }

    /**
     * The image is never drawn on, so it is all black; only its width and height matter, and the
     * returned path doubles as the expected original path in assertions.
     */
    private static String photo(String name, int width, int height) throws IOException {
        File file = new File(ApplicationProvider.getApplicationContext().getFilesDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /** Work the screen hands to background threads comes back through the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds; running out of time is silent, so a
        // condition that never came true shows up as a failing assertion after the call.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs callbacks posted by the same step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<PicturePrintImageEntity> photosShown() {
        return PicturePrintPreviewActivity.Companion.getPicturePrintImageEntityList();
    }

    /** Opens the preview as the album selector does, with the chosen files. */
    private void openPreview(String... paths) throws InterruptedException {
        ArrayList<ImageCropBean> beans = ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(paths);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PicturePrintPreviewActivity.class)
                .putExtras(PicturePrintPreviewActivity.Companion.setBundleValue(beans));
        preview = Robolectric.buildActivity(PicturePrintPreviewActivity.class, intent).setup().get();
        // The wait ends once the list holds any photo; the tests then assert the exact count.
        waitFor(() -> !photosShown().isEmpty());
    }

    @Test
    public void twoPhotosGoToThePrintScreenAsTwoPages() throws Exception {
        String portrait = photo("portrait.jpg", 300, 400);
        String landscape = photo("landscape.jpg", 400, 300);
        openPreview(portrait, landscape);
        assertEquals(2, photosShown().size());
        // A landscape photo is turned upright into a copy; a portrait one is printed as it is.
        assertEquals(portrait, photosShown().get(0).getImageCropBean().getPath());
        // The landscape entry must point somewhere other than the written file, because it is a
        // rotated copy; only inequality is checked, not where the copy lives.
        assertFalse(landscape.equals(photosShown().get(1).getImageCropBean().getPath()));

        preview.findViewById(R.id.acb_go_print_button).performClick();
        Intent[] print = new Intent[1];
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local; each poll consumes one started intent.
        waitFor(() -> (print[0] = shadowOf(preview).getNextStartedActivity()) != null);

        assertNotNull("the print screen is opened", print[0]);
        // The print screen is matched by its action string, as the intent carries no component
        // class to compare.
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        ArrayList<String> pages = print[0].getStringArrayListExtra("file_list");
        ArrayList<String> originals = print[0].getStringArrayListExtra("origin_image_list");
        assertEquals(2, pages.size());
        assertEquals(2, originals.size());
        for (String page : pages) {
            assertTrue(page + " is written", new File(page).length() > 0);
        }
        // Only the first original is compared, and it must be the portrait path exactly as
        // written.
        assertEquals(portrait, originals.get(0));
    }

    @Test
    public void aDamagedPhotoFileIsLeftOutOfThePreview() throws Exception {
        // Robolectric otherwise decodes any bytes into a bitmap; with this off, decoding the text
        // file fails as it would on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as a phone's decoder, which reads no picture in it
        String good = photo("good.jpg", 300, 400);
        File damaged = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "damaged.jpg");
        // A .jpg name over plain text bytes, so only decoding can tell it apart from the good
        // photo.
        Files.write(damaged.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        openPreview(good, damaged.getPath());

        // Two files in, one entry out: the undecodable file is dropped, not shown as a blank.
        assertEquals(1, photosShown().size());
        assertEquals(good, photosShown().get(0).getImageCropBean().getPath());
    }

    @Test
    public void threeSplicedPhotosEachFillTheirOwnCellAndGoToPrintAsOnePage() throws Exception {
        int[][] sizes = {{300, 400}, {400, 300}, {200, 200}};
        String[] paths = new String[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            paths[i] = photo("splice" + i + ".jpg", sizes[i][0], sizes[i][1]);
        }
        // Opened as the photo page opens it with the album's choice.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PictureSplicingPreviewActivity.class)
                .putExtras(PictureSplicingPreviewActivity.Companion.setBundleValue(
                        ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(paths)));
        PictureSplicingPreviewActivity splicing = Robolectric.buildActivity(PictureSplicingPreviewActivity.class, intent).setup().get();
        // The template container exists before layout, so the clock is then advanced 100 ms to let
        // the layout pass give each cell its size.
        waitFor(() -> splicing.findViewById(R.id.cl_preview_template) != null);
        // The page is laid out on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        ViewGroup cells = splicing.findViewById(R.id.cl_preview_template);
        assertEquals(3, cells.getChildCount());
        for (int i = 0; i < sizes.length; i++) {
            PicturePrintPreview cell = (PicturePrintPreview) cells.getChildAt(i);
            ImageView shown = cell.findViewById(R.id.iv_preview_pic);
            BitmapDrawable picture = (BitmapDrawable) shown.getDrawable();
            // Bitmap sizes matching the sources (300x400, 400x300, 200x200, in order) show each
            // cell holds its own photo at full size.
            assertEquals("cell " + i, sizes[i][0], picture.getBitmap().getWidth());
            assertEquals("cell " + i, sizes[i][1], picture.getBitmap().getHeight());
            assertTrue("cell " + i + " has room", cell.getWidth() > 0 && cell.getHeight() > 0);
        }

        splicing.findViewById(R.id.go_print_button).performClick();
        // Read straight after the click with no polling.
        Intent print = shadowOf(splicing).getNextStartedActivity();

        assertNotNull("the print screen is opened", print);
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        ArrayList<String> pages = print.getStringArrayListExtra("file_list");
        // Three photos become a single page in the file list.
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) + " is written", new File(pages.get(0)).length() > 0);
        splicing.finish();
    }

    @Test
    public void noMoreThanFiftyPhotosAreTakenAndAddingStopsThere() throws Exception {
        // Fifty-one files, one over the limit: the last is dropped and the add button is disabled.
        String[] paths = new String[51];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = photo("p" + i + ".jpg", 40, 60);
        }
        openPreview(paths);

        assertEquals(50, photosShown().size());
        assertFalse(((Button) preview.findViewById(R.id.acb_add_photo_button)).isEnabled());
    }
}
