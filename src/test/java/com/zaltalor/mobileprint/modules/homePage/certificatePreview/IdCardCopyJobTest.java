/*
 * Tests ID-card and certificate printing under Robolectric. A scanned two-sided card is previewed
 * and printed as one portrait page. A watermark added on the preview must land on the printed
 * pixels under the front card, and a cleared one must stay cleared after the screen is recreated.
 * The certificate start screen must pass the picked type on to scanning. Album picks (folder list,
 * same-named wide photos, card size on paper) must feed the copy preview and the print screen.
 * Helpers draw solid-colour JPEGs into the cache or the album, so a colour shows which picture
 * ended up where.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.CertificateInfo;
import com.google.gson.JsonObject;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.bean.Picture;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateFactory;
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateScanningActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateScanningPrimerActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.IdcardCopyPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.SeletePictureActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.adapter.GridViewAdapter;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PhotoSelectionTest;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintJobTest;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dialog.LoadingDialog;
import utils.CommonApp;

/**
 * Job 8: both sides of an ID card, once scanned, are laid out on one A4 page and that page goes to
 * the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardCopyJobTest {

    /**
     * The application context is shared by every helper and test for files, intents and resources.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // App code that reads the static CommonApp.app gets the test application; this must be set
        // before any screen is built.
        CommonApp.app = ApplicationProvider.getApplicationContext();
    }

    /**
     * One side of a card: a solid 428 x 270 JPEG in the cache dir. Its colour is what later pixel
     * checks use to tell front from back.
     */
    private Picture side(String name, Color color) throws Exception {
        BufferedImage image = new BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 428, 270);
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        String path = file.getAbsolutePath();
        // The same absolute path fills each of the Picture's three path arguments, with "camera"
        // and an empty list for the rest.
        return new Picture(path, path, path, "camera", new ArrayList<>());
    }

    /**
     * Builds the ID-card certificate with a blue front and a red back and opens its preview with
     * the info under the keyCertificateInfo extra.
     */
    private CertificatePreviewActivity scannedIdCardPreview() throws Exception {
        CertificateInfo idCard = new CertificateFactory().createIdCardCertificateInfo(context);
        idCard.getPictures().add(side("front.jpg", Color.BLUE));
        idCard.getPictures().add(side("back.jpg", Color.RED));
        Intent intent = new Intent(context, CertificatePreviewActivity.class).putExtra("keyCertificateInfo", idCard);
        // The activity is made visible so its views are measured and laid out, which onScreen and
        // the print step rely on.
        CertificatePreviewActivity activity =
                Robolectric.buildActivity(CertificatePreviewActivity.class, intent).setup().visible().get();
        // Idling the main looper runs work the screen posted while starting, such as loading the
        // two sides.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps Print on the preview and returns the print screen's intent it starts once the page is made. */
    private static Intent printTapped(CertificatePreviewActivity activity) throws Exception {
        // The page is made asynchronously after the tap, so the loop polls for the started intent.
        activity.binding.tvGoPrint.performClick();
        Intent print = null;
        // It polls at most 200 times, 50 ms apart, which is about 10 seconds. Each turn idles the
        // main looper so posted results are delivered before checking.
        for (int i = 0; i < 200 && print == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            print = shadowOf(activity).getNextStartedActivity();
        }
        // The assertion fails if no print screen has started within the polling window.
        assertNotNull(print);
        return print;
    }

    @Test
    public void bothSidesOfAnIdCardArePrintedOnOnePage() throws Exception {
        CertificatePreviewActivity activity = scannedIdCardPreview();
        Intent print = printTapped(activity);
        ArrayList<String> pages = print.getStringArrayListExtra("file_list");
        // Both sides go onto a single file. Height greater than width means that page is portrait.
        assertEquals(1, pages.size());
        BufferedImage page = ImageIO.read(new File(pages.get(0)));
        assertTrue(page.getHeight() > page.getWidth());
    }

    /**
     * Returns the view's bounds in window coordinates, so rectangles from different parents can be
     * compared and mapped onto the printed page.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void theWatermarkIsWrittenAndPrintedOverTheCards() throws Exception {
        CertificatePreviewActivity activity = scannedIdCardPreview();
        // The page and front-card bounds are taken before the watermark is added. They later map
        // preview points onto the printed image.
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
        // Confirming the dialog adds exactly one subtitle edit view to the watermark container.
        assertEquals(1, activity.binding.watermarkContainer.getSubtitlesEditViews().size());

        // The watermark is written on the card page the user sees.
        Rect editedPage = onScreen(activity.findViewById(R.id.fl_photo_box));
        assertTrue(editedPage.width() > 0 && editedPage.height() > 0);
        Rect watermark = onScreen(activity.binding.watermarkContainer);
        // The container must cover the page box edge for edge. The bottom edge is allowed 1 px
        // because of rounding.
        assertEquals(editedPage.left, watermark.left);
        assertEquals(editedPage.top, watermark.top);
        assertEquals(editedPage.right, watermark.right);
        assertEquals(editedPage.bottom, watermark.bottom, 1);

        // The watermark is saved before Print so that it is part of the page that gets made.
        activity.findViewById(R.id.tv_save_watermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent print = printTapped(activity);
        BufferedImage printed = ImageIO.read(new File(print.getStringArrayListExtra("file_list").get(0)));

        // Over the middle of the front card (blue), where the preview showed it, the printed page
        // carries the watermark's pixels.
        float scale = (float) printed.getWidth() / page.width();
        int marked = 0;
        // Only the middle half of the front card is scanned, in half-pixel steps, which keeps the
        // scan clear of the card's edges and the red back.
        for (float y = front.top + front.height() / 4f; y < front.bottom - front.height() / 4f; y += 0.5f) {
            for (float x = front.left + front.width() / 4f; x < front.right - front.width() / 4f; x += 0.5f) {
                int rgb = printed.getRGB((int) ((x - page.left) * scale), (int) ((y - page.top) * scale));
                // The front is pure blue (red 0, blue 255), so any pixel with less blue or
                // noticeable red is counted as marked. A grey 0x808080 pixel has blue 128 and
                // counts, while 0x0000FF does not.
                if ((rgb & 0xff) < 150 || ((rgb >> 16) & 0xff) > 100) {
                    marked++;
                }
            }
        }
        assertTrue(marked > 0);
    }

    @Test
    public void aTypePickedOnTheCertificateStartScreenIsTheOneStartNowScans() throws Exception {
        // The camera permission is granted so the start screen can go on to scanning without
        // asking.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.CAMERA);
        CertificateScanningPrimerActivity start = Robolectric.buildActivity(CertificateScanningPrimerActivity.class,
                new Intent(context, CertificateScanningPrimerActivity.class)).setup().visible().get();
        CertificateInfo singlePage = new CertificateFactory().createOnlySingleCertificateInfo(context);
        ViewGroup types = start.findViewById(R.id.rv_csp_certificate_type);
        View singlePageType = null;
        // Finds the type row whose label matches the single-page certificate's label, so the test
        // does not depend on the rows' order.
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView label = types.getChildAt(i).findViewById(R.id.atv_item_ct_label);
            if (singlePage.getLabel().equals(label.getText().toString())) singlePageType = types.getChildAt(i);
        }
        assertNotNull(singlePageType);
        Finger.tap(singlePageType);
        // The picked type's label is shown as the certificate name before the make button is
        // tapped.
        assertEquals(singlePage.getLabel(), ((TextView) start.findViewById(R.id.atv_cmp_a_four_certificate_name)).getText().toString());
        Finger.tap(start.findViewById(R.id.atv_cmp_certificate_make_button));
        Intent scanning = shadowOf(start).getNextStartedActivity();
        assertEquals(CertificateScanningActivity.class.getName(), scanning.getComponent().getClassName());
        // The type carried by the scanning intent must be the one picked, not some other entry.
        assertEquals(singlePage.getType(), ((CertificateInfo) scanning.getParcelableExtra("keyCertificateInfo")).getType());
    }

    @Test
    public void aClearedWatermarkStaysClearedWhenTheScreenTurns() throws Exception {
        CertificateInfo idCard = new CertificateFactory().createIdCardCertificateInfo(context);
        idCard.getPictures().add(side("front.jpg", Color.BLUE));
        idCard.getPictures().add(side("back.jpg", Color.RED));
        // The controller is kept so the activity can be recreated later, as on a configuration
        // change.
        ActivityController<CertificatePreviewActivity> controller = Robolectric.buildActivity(CertificatePreviewActivity.class,
                new Intent(context, CertificatePreviewActivity.class).putExtra("keyCertificateInfo", idCard)).setup().visible();
        CertificatePreviewActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.tvAddWatermark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_watermark_content)).setText("Bank account only");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save_watermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Clear watermark, confirmed; then the screen is made again, as when the phone is turned.
        activity.binding.tvAddWatermark.performClick();
        // Tapping the watermark control again opens a dialog, and confirming it clears the saved
        // watermark.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate builds a new activity instance, and controller.get afterwards returns that new
        // instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        CertificatePreviewActivity turned = controller.get();
        // After recreation, the control reads "add watermark" again and no subtitle views are
        // restored.
        assertEquals(turned.getString(R.string.certificate_scanning_add_watermark), turned.binding.tvAddWatermark.getText().toString());
        assertTrue(turned.binding.watermarkContainer.getSubtitlesEditViews().isEmpty());
    }

    /** A photo of a light card (859 x 539 px) lying on a dark table, in the phone's album. */
    private static void cardPhoto(File dcim, String name, long taken) throws Exception {
        // A 1200 x 800 dark photo with a light card drawn at (170, 130), leaving 171 px to the
        // right and 131 px below, so the card sits nearly centred.
        BufferedImage photo = new BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(new Color(30, 30, 30));
        g.fillRect(0, 0, 1200, 800);
        g.setColor(new Color(150, 180, 230));
        g.fillRect(170, 130, 859, 539);
        g.dispose();
        File file = new File(dcim, name);
        ImageIO.write(photo, "jpg", file);
        // The modification time sets the picture's place in the album. The tests give the picture
        // meant for the first cell the later time.
        file.setLastModified(taken);
    }

    /** On the album screen (three pictures a row), picks the picture in the cell, sees it marked and taps Complete. */
    private static Intent pickedInAlbum(Intent open, int cell) throws Exception {
        // Each call builds its own album screen from the given intent, so the intent returned by
        // one call can be fed into the next.
        SeletePictureActivity album = Robolectric.buildActivity(SeletePictureActivity.class, open).setup().visible().get();
        GridView grid = album.findViewById(R.id.gv_content);
        // Callers must put exactly two pictures in the album. The wait ends only at two cells,
        // which the checks below require to share one row.
        SignedIn.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(3, grid.getNumColumns());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        grid.getChildAt(cell).findViewById(R.id.iv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The thumbnail loads asynchronously as the cell's background, so the checks wait until
        // that background is a bitmap.
        SignedIn.waitUntil(() -> grid.getChildAt(cell).findViewById(R.id.iv_content).getBackground() instanceof BitmapDrawable);
        View picked = grid.getChildAt(cell);
        View picture = picked.findViewById(R.id.iv_content);
        // The thumbnail shows, nothing drawn over it but the grey mask and the tick.
        assertTrue(picture.getBackground() instanceof BitmapDrawable);
        // No source drawable may cover the thumbnail, and the grey mask must match the picture's
        // bounds exactly.
        assertNull(((android.widget.ImageView) picture).getDrawable());
        assertTrue(picture.getWidth() > 100);
        View mask = picked.findViewById(R.id.v_gray_masking);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(onScreen(picture), onScreen(mask));
        // The tick must lie inside the picture's bounds.
        assertTrue(onScreen(picture).contains(onScreen(picked.findViewById(R.id.iv_pick_or_not))));
        TextView complete = album.findViewById(R.id.complete);
        assertEquals(album.getString(R.string.PT_Complete_Btn), complete.getText().toString());
        Thread.sleep(1100); // Complete drops a second tap within a second of the last
        complete.performClick();
        Intent[] next = new Intent[1];
        // For the front, the returned intent opens the album again. For the back, it opens the
        // copy preview with front and back extras.
        SignedIn.waitUntil(() -> (next[0] = shadowOf(album).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void aFolderPickedInTheAlbumsFolderListShowsItsPictures() throws Exception {
        File dcim = PhotoSelectionTest.phoneAlbum();
        File camera = new File(dcim, "Camera");
        camera.mkdirs();
        // The front in DCIM is newer than the back in Camera, so each folder holds exactly one
        // picture.
        cardPhoto(dcim, "front.jpg", 1_700_000_001_000L);
        cardPhoto(camera, "back.jpg", 1_700_000_000_000L);
        Intent open = new Intent(context, SeletePictureActivity.class).putExtra("id_type", "all");
        SeletePictureActivity album = Robolectric.buildActivity(SeletePictureActivity.class, open).setup().visible().get();
        GridView grid = album.findViewById(R.id.gv_content);
        SignedIn.waitUntil(() -> grid.getChildCount() == 2);

        // The all-pictures control opens the folder list: all pictures, then DCIM and Camera.
        Finger.tap(album.findViewById(R.id.all_pic));
        // The folder list opens in a popup window. Its ListView is expected to show three rows:
        // all pictures, DCIM and Camera.
        ListView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertEquals(3, folders.getChildCount());
        View cameraRow = null;
        for (int i = 0; i < folders.getChildCount(); i++) {
            // A folder row's label starts with the folder name and its picture count, so "Camera
            // (1)" matches the Camera folder with its one picture.
            if (((TextView) folders.getChildAt(i).findViewById(R.id.name)).getText().toString().startsWith("Camera (1)")) {
                cameraRow = folders.getChildAt(i);
            }
        }
        assertNotNull(cameraRow);
        Finger.tap(cameraRow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list takes the tap once it has shown the row pressed

        // The album lists the Camera folder's one picture, and that picture is the one picked.
        assertEquals("Camera", ((TextView) album.findViewById(R.id.all_pic)).getText().toString());
        // After the tap, the grid is refilled with only the Camera folder's picture.
        SignedIn.waitUntil(() -> grid.getChildCount() == 1);
        Finger.tap(grid.getChildAt(0).findViewById(R.id.iv_content));
        // The select map holds exactly Camera's back.jpg path, which shows the cell came from that
        // folder and not from DCIM.
        assertEquals(Set.of(new File(camera, "back.jpg").getPath()), ((GridViewAdapter) grid.getAdapter()).getSelectMap().keySet());
    }

    @Test
    public void twoWidePhotosOfOneNameInTwoFoldersStayTwoPictures() throws Exception {
        File dcim = PhotoSelectionTest.phoneAlbum();
        File camera = new File(dcim, "Camera");
        camera.mkdirs();
        // Two panoramas wider than the 7000 px the app takes, both named card.jpg: blue in DCIM, red in Camera.
        Color[] colors = {Color.BLUE, Color.RED};
        File[] files = {new File(dcim, "card.jpg"), new File(camera, "card.jpg")};
        for (int i = 0; i < 2; i++) {
            BufferedImage photo = new BufferedImage(7200, 900, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = photo.createGraphics();
            g.setColor(colors[i]);
            g.fillRect(0, 0, 7200, 900);
            g.dispose();
            ImageIO.write(photo, "jpg", files[i]);
            // DCIM's blue copy is one second newer, so the test expects it in the first cell,
            // picked as the front.
            files[i].setLastModified(1_700_000_001_000L - i * 1000L);
        }

        Intent album = new Intent(context, SeletePictureActivity.class).putExtra("id_type", "all");
        // The first call picks cell 0 as the front and returns the intent that reopens the album.
        // The second picks cell 1 there as the back and returns the preview intent.
        Intent preview = pickedInAlbum(pickedInAlbum(album, 0), 1);
        BufferedImage front = ImageIO.read(new File(preview.getStringExtra("front")));
        BufferedImage back = ImageIO.read(new File(preview.getStringExtra("back")));
        // The front's centre must be blue and the back's centre red. The check fails if one
        // picture reached both sides.
        assertTrue((front.getRGB(front.getWidth() / 2, front.getHeight() / 2) & 0xff) > 150);
        assertTrue(((back.getRGB(back.getWidth() / 2, back.getHeight() / 2) >> 16) & 0xff) > 150);
    }

    @Test
    public void twoCardsPickedInTheAlbumArePrintedAtTheirSize() throws Exception {
        File dcim = PhotoSelectionTest.phoneAlbum();
        cardPhoto(dcim, "front.jpg", 1_700_000_001_000L);
        cardPhoto(dcim, "back.jpg", 1_700_000_000_000L);
        // The A4 printer chosen here records the settings and job patches the print screen sends,
        // and they are read below.
        PrinterStandIn printer = PrintJobTest.chosenA4Printer(context);

        // Home > ID copy > album: the front, then (on the album opened again) the back.
        Intent album = new Intent(context, SeletePictureActivity.class).putExtra("id_type", "all");
        Intent preview = pickedInAlbum(pickedInAlbum(album, 0), 1);
        assertEquals(IdcardCopyPreviewActivity.class.getName(), preview.getComponent().getClassName());
        IdcardCopyPreviewActivity copy = Robolectric.buildActivity(IdcardCopyPreviewActivity.class, preview).setup().get();
        // The copy preview is used only once its loading dialog has gone, meaning both pictures
        // are ready.
        SignedIn.waitUntil(() -> copy.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog));
        Finger.tap(copy.findViewById(R.id.copy));
        Intent[] handed = new Intent[1];
        SignedIn.waitUntil(() -> (handed[0] = shadowOf(copy).getNextStartedActivity()) != null);
        // setClass points the handed intent at PrintActivity so that Robolectric can build that
        // screen from it.
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, handed[0].setClass(context, PrintActivity.class)).setup().get();
        View button = print.findViewById(R.id.btn_complete);
        SignedIn.waitUntil(button::isEnabled);
        // Earlier patches are cleared so only this job's patches are scanned.
        printer.patches.clear();
        button.performClick();
        String[] sent = new String[1];
        SignedIn.waitUntil(() -> {
            // The first image path found in a patch's job_input is the file sent to the printer.
            // The poll repeats until one arrives.
            for (JsonObject patch : printer.patches) {
                if (patch.has("job_input") && patch.getAsJsonObject("job_input").has("image")
                        && patch.getAsJsonObject("job_input").getAsJsonArray("image").size() > 0) {
                    sent[0] = patch.getAsJsonObject("job_input").getAsJsonArray("image").get(0).getAsJsonObject().get("path").getAsString();
                }
            }
            return sent[0] != null;
        });
        assertNotNull(sent[0]);

        // The printed page, at the resolution its paper gives it: each card, across its middle, is about 85.6 mm wide.
        BufferedImage page = ImageIO.read(new File(sent[0]));
        // The last settings' media_size must hold the paper size in parentheses. For example,
        // "(210x297mm)" gives width 210 in mm, and "(8.5x11in)" gives 8.5 × 25.4 = 215.9 mm.
        java.util.regex.Matcher paper = java.util.regex.Pattern.compile("\\(([\\d.]+)x[\\d.]+(mm|in)\\)")
                .matcher(printer.settings.get(printer.settings.size() - 1).get("media_size").getAsString());
        assertTrue(paper.find());
        // Page pixels per millimetre come from the page's pixel width over the paper's width. A
        // 2480 px wide page on 210 mm paper gives about 11.81 px/mm.
        double pxPerMm = page.getWidth() / (Double.parseDouble(paper.group(1)) * (paper.group(2).equals("in") ? 25.4 : 1));
        // The rows at one quarter and three quarters of the page height are taken as the middle of
        // each of the two cards.
        for (int y : new int[]{page.getHeight() / 4, page.getHeight() * 3 / 4}) {
            int left = page.getWidth(), right = -1;
            for (int x = 0; x < page.getWidth(); x++) {
                // A pixel belongs to the card when its red channel differs by more than 50 from
                // the red at x = 0 on the same row. The first and last such pixels bound the card.
                if (Math.abs(((page.getRGB(x, y) >> 16) & 0xff) - ((page.getRGB(0, y) >> 16) & 0xff)) > 50) {
                    left = Math.min(left, x);
                    right = x;
                }
            }
            // Each card must measure 85.6 mm within 2 mm. At 11.81 px/mm, a 1011 px span gives
            // about 85.6 mm.
            assertEquals(85.6, (right - left + 1) / pxPerMm, 2.0);
        }
    }
}
