/*
 * Drives PrintActivity under Robolectric with photos, PDFs built with PDFBox and a minimal docx.
 * It checks the page images listed by FileToImageService, the merged sheets from
 * MultiToOneService, the dialogs and toasts shown, and the JSON a PrinterStandIn receives as
 * patches and settings. setUp puts the application into several static holders before any screen
 * is built, and tests that print choose a printer through BonjourUtils before opening the screen.
 * Results arrive from other threads, so each wait idles the main looper and sleeps in a bounded
 * loop, and the assertions after it decide. The service lists and the online device are
 * process-wide, hence the filtering of earlier pages and the clearDevice calls.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.IdcardCopyPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager;

import com.qualcomm.directoffice.render.service.OfficeToPdfService;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bean.PrintBonjour;
import bean.PrintSettingTransformer;
import bean.PrinterStatus;
import dialog.LoadingDialog;
import lld.BonjourUtils;
import lld.LLDHttpSdk;
import utils.CommonApp;
import utils.IntentUtils;

/**
 * The print screen with two photos: both become pages, and print needs a printer. A PDF's pages and a
 * Word file's pages are drawn by the print service (the printer stand-in) as the screen's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobTest {

    private Application app;

    /**
     * Runs before each test, giving CommonApp, PtApp and Utils the same application before any
     * screen is built.
     */
    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
    }

    /**
     * Writes an all-black JPEG of the given size to the cache folder and returns its path; black
     * is the content of a new TYPE_INT_RGB image.
     */
    private String photo(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /**
     * Searches the view tree depth first for a TextView whose trimmed text is the given text, or
     * that text followed by a space and an opening bracket. For A4, both A4 and A4 (210x297mm)
     * match, but A4x does not.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString().trim();
            if (shown.equals(text) || shown.startsWith(text + " (")) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page images the screen shows for the files opened last (the renderer's cache of them). */
    private final List<String> pages = new ArrayList<>();

    /** Opens the print screen with the files and waits until it has as many pages drawn from them. */
    private PrintActivity print(ArrayList<String> files, int count) throws Exception {
        // Pages the renderer drew earlier, for other files, are not these files' pages.
        List<String> earlier = new ArrayList<>();
        // A snapshot of the page paths already in the process-wide list, which keeps entries from
        // earlier tests in the same run.
        for (PrintImageBean page : FileToImageService.INSTANCE.getMFileToImageList()) {
            if (page != null) earlier.add(page.getImagePath());
        }
        // Every argument but the file list is fixed; setClass points the intent at PrintActivity
        // whatever class it was made for.
        Intent intent = IntentUtils.INSTANCE.printActivityIntent(files, null, false, "1", false, 0,
                null, null, null, false, null, null, null).setClass(app, PrintActivity.class);
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        // Up to 600 rounds of 50 ms, about 30 seconds; pages is rebuilt each round, so it holds
        // only the list's current state.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pages.clear();
            for (PrintImageBean page : FileToImageService.INSTANCE.getMFileToImageList()) {
                // A page counts only if its path contains /do_render/, was not listed before, and
                // its file exists, so a path listed before its file appears is not counted yet.
                if (page != null && page.getImagePath() != null && page.getImagePath().contains("/do_render/")
                        && !earlier.contains(page.getImagePath()) && new File(page.getImagePath()).isFile()) {
                    pages.add(page.getImagePath());
                }
            }
            // Stops once enough pages are found; on timeout it returns anyway, and the caller's
            // size check fails.
            if (pages.size() >= count) break;
            Thread.sleep(50);
        }
        return activity;
    }

    /** Opens the print screen with the photos and waits until each is a page. */
    private PrintActivity open(ArrayList<String> photos) throws Exception {
        Intent intent = IntentUtils.INSTANCE.printActivityIntent(photos, null, false, "1", false, 0,
                null, null, null, false, null, null, null).setClass(app, PrintActivity.class);
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        // Pages the renderer holds from earlier files are not these photos' pages.
        List<String> shown = new ArrayList<>();
        // Up to 200 rounds of 25 ms, stopping once every photo path is in the service's list,
        // since photos appear there under their own paths.
        for (int i = 0; i < 200 && !shown.containsAll(photos); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            shown.clear();
            for (PrintImageBean page : FileToImageService.INSTANCE.getMFileToImageList()) {
                if (page != null) shown.add(page.getImagePath());
            }
        }
        return activity;
    }

    /** The darkest grey of the screen's page image. */
    private int darkest(int page) throws Exception {
        // Reads from the pages field, so print must have run first; page is an index into that
        // list.
        BufferedImage image = ImageIO.read(new File(pages.get(page)));
        int darkest = 255;
        // Samples every fourth pixel in each direction, one pixel in sixteen, which is enough to
        // catch a filled area. The low byte is the blue channel, read as the grey level of a grey
        // render, and 255 is returned when nothing darker is found.
        for (int y = 0; y < image.getHeight(); y += 4) {
            for (int x = 0; x < image.getWidth(); x += 4) {
                darkest = Math.min(darkest, image.getRGB(x, y) & 0xFF);
            }
        }
        return darkest;
    }

    /** The printer stand-in, chosen on the phone, with its model's A4 capability as the local print service lists it when the app starts. */
    public static PrinterStandIn chosenA4Printer(Context app) throws Exception {
        PrinterStandIn printer = PrinterStandIn.started(app.getCacheDir());
        // The SDK's port is the number after the last colon of the printer's base URL, so its
        // requests go to that printer.
        LLDHttpSdk.INSTANCE.setPort(Integer.parseInt(printer.baseUrl().substring(printer.baseUrl().lastIndexOf(':') + 1)));
        PrintBonjour device = new PrintBonjour();
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        // A capability with one media size, A4. It is both attached to the device and stored in
        // the capability map under the printer's name, so a lookup by name returns the same
        // object.
        DeviceCapability capability = GsonUtils.fromJson("{\"device_info\":{\"model_series\":\"e_model_series_2013\"},"
                + "\"print_capability\":{\"media_size\":[\"A4 (210x297mm)\"]}}", DeviceCapability.class);
        device.setPrinterDeviceCapability(capability);
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().put(printer.printerName, capability);
        BonjourUtils.getInstance().setOnLineDevice(device);
        return printer;
    }

    /** The printer stand-in chosen on the phone, with its model's capability as the local print service lists it when the app starts. */
    private PrinterStandIn chosenPrinter() throws Exception {
        PrinterStandIn printer = PrinterStandIn.started(app.getCacheDir());
        // Called before getCapability, which then looks up the capability of the first model the
        // printer lists; the device is named after that same model.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        PrintBonjour device = new PrintBonjour();
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printers.get(0).model);
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        device.setPrinterDeviceCapability(PrinterCapabilityQueryUtil.INSTANCE.getCapability(printer.printers.get(0).model));
        BonjourUtils.getInstance().setOnLineDevice(device);
        return printer;
    }

    /** Scrolls the screen's options until the row is in view, as a finger would, then taps it where it is drawn. */
    private static void tapOption(View row) {
        // requestRectangleOnScreen with immediate set to true scrolls the enclosing views at once,
        // so the row is on screen when Finger.tap touches its drawn position.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Finger.tap(row);
    }

    /** Taps, where it is drawn, the row of the latest dialog's list that shows the choice (its size after it, if any). */
    private static void choose(String text) {
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_container);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // There is no break, so if several rows match, the last one is tapped.
            if (shows(rows.getChildAt(i), text)) row = rows.getChildAt(i);
        }
        assertNotNull("no choice " + text, row);
        Finger.tap(row);
    }

    @Test
    public void aPdfsPagesAreDrawnByThePrintServiceShownAndPrinted() throws Exception {
        PrinterStandIn printer = chosenA4Printer(app);
        File pdf = new File(app.getCacheDir(), "plan.pdf");
        // Three A4 pages: two blank, and a third with a 300 by 300 square filled in the default
        // black.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(PDRectangle.A4));
            document.addPage(new PDPage(PDRectangle.A4));
            PDPage drawn = new PDPage(PDRectangle.A4);
            document.addPage(drawn);
            try (PDPageContentStream content = new PDPageContentStream(document, drawn)) {
                content.addRect(100, 400, 300, 300);
                content.fill();
            }
            document.save(pdf);
        }
        ArrayList<String> files = new ArrayList<>();
        files.add(pdf.getPath());
        // Waits for three newly rendered pages, kept in the order the service lists them.
        PrintActivity activity = print(files, 3);

        assertEquals(3, pages.size());
        assertTrue(darkest(0) > 200); // a blank page
        assertTrue(darkest(2) < 50);  // the page with the black square
        // The screen shows the three pages, its spinner gone, and prints them.
        RecyclerView shown = activity.findViewById(R.id.rv_preview_single);
        // Up to 200 rounds of 25 ms for the list to become visible and hold all three pages.
        for (int i = 0; i < 200 && (shown.getVisibility() != View.VISIBLE || shown.getAdapter().getItemCount() != 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(3, shown.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.printer_loading).getVisibility());
        // Cleared just before printing, so only patches from this print are searched.
        printer.patches.clear();
        activity.findViewById(R.id.btn_complete).performClick();
        JsonObject sent = null;
        for (int i = 0; i < 400 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject patch : printer.patches) {
                // Every patch is checked each round, and a later patch with a pdf job input
                // replaces an earlier one.
                if (patch.has("job_input") && patch.getAsJsonObject("job_input").has("pdf")) sent = patch.getAsJsonObject("job_input").getAsJsonObject("pdf");
            }
        }
        assertNotNull(sent);
        // All three pages are sent, since no range was set.
        assertEquals(3, sent.getAsJsonArray("pages").size());
    }

    @Test
    public void aWordFileIsRenderedAndItsPagesDrawn() throws Exception {
        PrinterStandIn.started(app.getCacheDir());
        // The device binds the app's own renderer service.
        Intent render = new Intent(app, OfficeToPdfService.class);
        // Binding to the service's intent now returns the binder of a service created in the test,
        // so the conversion runs in the same process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(render,
                new ComponentName(app, OfficeToPdfService.class),
                Robolectric.setupService(OfficeToPdfService.class).onBind(render));
        File docx = new File(app.getCacheDir(), "minutes.docx");
        // A docx holding only word/document.xml: sixty one-line paragraphs, with no styles or
        // content types.
        StringBuilder body = new StringBuilder("<w:document><w:body>");
        for (int i = 1; i <= 60; i++) {
            body.append("<w:p><w:r><w:t>Item ").append(i).append(": agreed and written down</w:t></w:r></w:p>");
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(docx))) {
            out.putNextEntry(new ZipEntry("word/document.xml"));
            out.write(body.append("</w:body></w:document>").toString().getBytes("UTF-8"));
        }
        ArrayList<String> files = new ArrayList<>();
        files.add(docx.getPath());
        print(files, 2);

        assertEquals(2, pages.size()); // 60 paragraphs, 40 lines a page
        // A value below 128 somewhere on the first page shows that the text was drawn.
        assertTrue(darkest(0) < 128);  // the text is on the page
    }

    @Test
    public void twoPhotosArePagesAndPrintAsksForAPrinterFirst() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("beach.jpg", 640, 480));
        photos.add(photo("hill.jpg", 480, 640));
        PrintActivity activity = open(photos);

        ArrayList<String> pages = new ArrayList<>();
        for (PrintImageBean page : FileToImageService.INSTANCE.getMFileToImageList()) {
            pages.add(page.getImagePath());
        }
        // Photos need no conversion: each photo's own path is its page, in the order given.
        assertEquals(photos, pages);

        // With no printer chosen, print shows the not-connected tip in a dialog and starts no job.
        activity.findViewById(R.id.btn_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.tip_printer_not_connected)));
        assertFalse(PrintTaskManager.INSTANCE.getMIsPrinting());
    }

    @Test
    public void anIdCardCopyOnTheA5ChosenEarlierIsAPageToPrint() throws Exception {
        // The printer in use takes A4 and A5; on a photo's print screen the user picks A5.
        PrintBonjour device = new PrintBonjour();
        // Built by hand with two sizes, A4 then A5, rather than through chosenA4Printer, so the
        // size dialog offers both.
        device.setPrintIp("127.0.0.1");
        device.setPrintName(PrinterStandIn.started(app.getCacheDir()).printerName);
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        device.setPrinterDeviceCapability(GsonUtils.fromJson("{\"device_info\":{\"model_series\":\"e_model_series_2013\"},"
                + "\"print_capability\":{\"media_size\":[\"A4 (210x297mm)\",\"A5 (148x210mm)\"]}}", DeviceCapability.class));
        BonjourUtils.getInstance().setOnLineDevice(device);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("beach.jpg", 640, 480));
        open(photos).findViewById(R.id.print_params_pageSize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A5, the second size the printer lists (a divider between them).
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_container)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Then an ID copy: the card's two sides, copied from their preview.
        Intent card = new Intent(app, IdcardCopyPreviewActivity.class)
                .putExtra("front", photo("front.jpg", 428, 270)).putExtra("back", photo("back.jpg", 428, 270));
        IdcardCopyPreviewActivity preview = Robolectric.buildActivity(IdcardCopyPreviewActivity.class, card).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Copy once the preview has found the card's edges (its dialog gone).
        for (int i = 0; i < 200 && preview.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        preview.findViewById(R.id.copy).performClick();
        Intent handed = null;
        // Polls, at most 200 times at 50 ms, for the intent that copy starts.
        for (int i = 0; i < 200 && handed == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            handed = shadowOf(preview).getNextStartedActivity();
        }
        // The handed intent is pointed at PrintActivity and keeps its extras.
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class, handed.setClass(app, PrintActivity.class)).setup().get();
        View print = activity.findViewById(R.id.btn_complete);
        for (int i = 0; i < 200 && !print.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Cleared before the assertions, so a failing one still leaves no chosen device for later
        // tests.
        BonjourUtils.getInstance().clearDevice();
        assertTrue(print.isEnabled());
        // The card copy is one page whose image file exists, even with the A5 choice made earlier.
        assertEquals(1, FileToImageService.INSTANCE.getMFileToImageList().size());
        assertTrue(new File(FileToImageService.INSTANCE.getMFileToImageList().get(0).getImagePath()).isFile());
    }

    @Test
    public void emptiedCopiesAreRefusedWithTheTip() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("note.jpg", 480, 640));
        PrintActivity activity = open(photos);
        // The copies field, inside its row; the user deletes its number.
        ViewGroup copies = activity.findViewById(R.id.print_params_page_count);
        while (!(copies.getChildAt(1) instanceof EditText)) copies = (ViewGroup) copies.getChildAt(1);
        ((EditText) copies.getChildAt(1)).setText("");

        activity.findViewById(R.id.btn_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toast uses a custom view, so its text is read from toast_custom_tv.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_tv);
        assertEquals(activity.getString(R.string.PT_Print_InputPrintCopies_Tips), toast.getText().toString());
        assertFalse(PrintTaskManager.INSTANCE.getMIsPrinting());
    }

    @Test
    public void twoPagesPerSheetOnLetterArePreviewedOnLetterSheets() throws Exception {
        chosenPrinter();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("left.jpg", 480, 640));
        photos.add(photo("right.jpg", 480, 640));
        PrintActivity activity = open(photos);
        SignedIn.waitUntil(activity.findViewById(R.id.btn_complete)::isEnabled);
        // A US phone's print screen starts on Letter.
        assertTrue(shows(activity.findViewById(R.id.print_params_pageSize),
                PrintSettingTransformer.INSTANCE.getParamsBean("Letter (8.5x11in)").getMainText()));
        // iv_2 inside the multi-to-one option selects two pages per sheet, which starts a merge.
        activity.findViewById(R.id.print_params_multi_one).findViewById(R.id.iv_2).performClick();
        List<PrintImageBean> sheets = new ArrayList<>();
        // Polls the merge result until it is non-empty, at most 200 rounds of 50 ms.
        for (int i = 0; i < 200 && sheets.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sheets = MultiToOneService.INSTANCE.getCurrentMergeResultList();
        }
        BonjourUtils.getInstance().clearDevice();
        assertEquals(1, sheets.size());
        BufferedImage sheet = ImageIO.read(new File(sheets.get(0).getImagePath()));
        // The long side is divided by the short side, so orientation does not matter: Letter gives
        // 11 / 8.5 ≈ 1.294, which must be matched within 0.01.
        double ratio = (double) Math.max(sheet.getWidth(), sheet.getHeight()) / Math.min(sheet.getWidth(), sheet.getHeight());
        assertEquals(11 / 8.5, ratio, 0.01); // A4's would be 1.41
    }

    @Test
    public void twoPagesPerSheetWithAnEmptyPhotoStillGiveTheirSheet() throws Exception {
        chosenPrinter();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("whole.jpg", 480, 640));
        File empty = new File(app.getCacheDir(), "empty.jpg"); // left empty by a failed download
        assertTrue(empty.createNewFile());
        photos.add(empty.getPath());
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone, it decodes to no picture
        PrintActivity activity = open(photos);
        SignedIn.waitUntil(activity.findViewById(R.id.btn_complete)::isEnabled);
        activity.findViewById(R.id.print_params_multi_one).findViewById(R.id.iv_2).performClick();
        List<PrintImageBean> sheets = new ArrayList<>();
        for (int i = 0; i < 200 && sheets.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sheets = MultiToOneService.INSTANCE.getCurrentMergeResultList();
        }
        BonjourUtils.getInstance().clearDevice();
        // Even with one photo decoding to nothing, the two pages still make one merged sheet.
        assertEquals(1, sheets.size());
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void letterTwoSidedDarkerAndUncollatedTappedInTheirDialogsReachThePrinter() throws Exception {
        PrinterStandIn printer = chosenPrinter();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("memo.jpg", 480, 640));
        photos.add(photo("notes.jpg", 480, 640));
        PrintActivity activity = open(photos);
        SignedIn.waitUntil(activity.findViewById(R.id.btn_complete)::isEnabled);
        // A UK phone starts on A4; the user picks Letter, two-sided, a darker density and no collating.
        tapOption(activity.findViewById(R.id.print_params_pageSize));
        choose(PrintSettingTransformer.INSTANCE.getParamsBean("Letter (8.5x11in)").getMainText());
        tapOption(activity.findViewById(R.id.print_params_duplex));
        choose(PrintSettingTransformer.INSTANCE.getParamsBean("two_sided_long_edge").getMainText());
        tapOption(activity.findViewById(R.id.cl_setting_more));
        // The more-settings dialog is kept in a variable, because each choice dialog opened from
        // it becomes the latest dialog; its rows are still found through this reference.
        Dialog more = ShadowDialog.getLatestDialog();
        tapOption(more.findViewById(R.id.print_params_density));
        choose(activity.getString(R.string.PT_TonerDensity_Level_Darker));
        tapOption(more.findViewById(R.id.print_params_collate));
        choose(PrintSettingTransformer.INSTANCE.getParamsBean("non-collate").getMainText());
        // Saving keeps the density and collate choices made in this dialog; page size and duplex
        // were set on the main screen.
        Finger.tap(more.findViewById(R.id.btn_save));
        // Cleared so that the first settings entry after printing belongs to this job.
        printer.settings.clear();
        Finger.tap(activity.findViewById(R.id.btn_complete));
        for (int i = 0; i < 200 && printer.settings.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        BonjourUtils.getInstance().clearDevice();
        JsonObject job = printer.settings.get(0);
        assertEquals("Letter (8.5x11in)", job.get("media_size").getAsString());
        assertEquals("two_sided_long_edge", job.get("sides").getAsString());
        assertEquals("darker", job.get("density").getAsString());
        // Each choice reaches the printer as its raw value, not the text shown for it.
        assertFalse(job.get("collate").getAsBoolean());
    }

    @Test
    public void pagesTwoToThreeEnteredInTheRangeDialogAreThePagesPrinted() throws Exception {
        PrinterStandIn printer = chosenA4Printer(app);
        File pdf = new File(app.getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            // Four blank A4 pages, since only their numbers matter.
            for (int i = 0; i < 4; i++) document.addPage(new PDPage(PDRectangle.A4));
            document.save(pdf);
        }
        ArrayList<String> files = new ArrayList<>();
        files.add(pdf.getPath());
        PrintActivity activity = print(files, 4);
        SignedIn.waitUntil(activity.findViewById(R.id.btn_complete)::isEnabled);
        tapOption(activity.findViewById(R.id.printParamsRange));
        Dialog range = ShadowDialog.getLatestDialog();
        // The range fields are typed into after the input-range row is tapped; start 2 and end 3
        // are page numbers counted from 1.
        Finger.tap(range.findViewById(R.id.ll_input_range));
        ((EditText) range.findViewById(R.id.et_start)).setText("2");
        ((EditText) range.findViewById(R.id.et_end)).setText("3");
        Finger.tap(range.findViewById(R.id.tv_input_ok));
        printer.patches.clear();
        Finger.tap(activity.findViewById(R.id.btn_complete));
        JsonObject sent = null;
        for (int i = 0; i < 400 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject patch : printer.patches) {
                if (patch.has("job_input") && patch.getAsJsonObject("job_input").has("pdf")) sent = patch.getAsJsonObject("job_input").getAsJsonObject("pdf");
            }
        }
        BonjourUtils.getInstance().clearDevice();
        assertNotNull(sent);
        assertEquals(2, sent.getAsJsonArray("pages").size());
        // pageIndex matches the typed numbers 2 and 3, so the indices sent also count from 1.
        assertEquals(2, sent.getAsJsonArray("pages").get(0).getAsJsonObject().get("pageIndex").getAsInt());
        assertEquals(3, sent.getAsJsonArray("pages").get(1).getAsJsonObject().get("pageIndex").getAsInt());
    }

    @Test
    public void backAfterAPrintTellsTheOpeningScreenThatItPrinted() throws Exception {
        chosenA4Printer(app);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("receipt.jpg", 480, 640));
        PrintActivity activity = open(photos);
        SignedIn.waitUntil(activity.findViewById(R.id.btn_complete)::isEnabled);
        Finger.tap(activity.findViewById(R.id.btn_complete));
        // The user waits for the "sent" note, then leaves with back.
        String sent = activity.getString(R.string.pt_print_data_sent_success);
        // True once the latest toast has a view showing the sent text; a toast without a view
        // makes it false instead of throwing.
        BooleanSupplier noted = () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && shows(ShadowToast.getLatestToast().getView(), sent);
        for (int i = 0; i < 400 && !noted.getAsBoolean(); i++) {
            // idleFor also moves the looper clock forward 50 ms, so work posted with a delay runs,
            // which idle alone would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(noted.getAsBoolean());
        BonjourUtils.getInstance().clearDevice();
        // Going back after a finished print sets the result that the opening screen reads.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen that opened print (the history list) reloads on this answer.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("keyPrintResult", false));
    }
}
