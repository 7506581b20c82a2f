/*
 * Faxes pages through FaxActivity against a printer server that setUp starts in the cache dir.
 * LLDHttpSdk is pointed at its port, and a loopback PrintBonjour is set as the online printer, so
 * the fax screen's requests reach the server and are recorded in its patches and settings lists.
 * Each test opens FaxActivity with a file_list of photos or a PDF and waits by polling the main
 * looper. faxTwoPages picks two contacts through a faked ContactListActivity result and taps Send.
 * It then reads the page array from the recorded job input and the numbers from the last settings
 * entry. The controller is kept in a field so @After can destroy the screen before the next test.
 */
package com.zaltalor.mobileprint.modules.homePage.fax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.fax.contact.ContactListActivity;
import com.zaltalor.mobileprint.modules.homePage.fax.fax.FaxActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileNeedPwdDialogFragment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import bean.PrintBonjour;
import bean.PrinterStatus;
import lld.BonjourUtils;
import lld.LLDHttpSdk;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import utils.CommonApp;

/**
 * Job 9: two photos or a PDF's two pages opened on the fax screen become its pages and are faxed, with
 * the numbers picked from the contact list, through the printer behind the local print service; a locked PDF
 * asks for its password until the right one is given.
 */
@RunWith(RobolectricTestRunner.class)
public class FaxSendJobTest {

    private PrinterStandIn printer;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        printer = PrinterStandIn.started(app.getCacheDir());
        LLDHttpSdk.INSTANCE.setPort(Integer.parseInt(printer.baseUrl().substring(printer.baseUrl().lastIndexOf(':') + 1)));
        PrintBonjour device = new PrintBonjour();
        // Loopback address, so the fax screen's requests go to the server started above.
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        BonjourUtils.getInstance().setOnLineDevice(device);
    }

    private String page(String name) throws Exception {
        // A white 210x297 image written as a JPEG into the cache dir. The name decides the file,
        // so two names give two files.
        BufferedImage image = new BufferedImage(210, 297, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 210, 297);
        g.dispose();
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    /**
     * Holds the last screen's controller so close() can destroy it.
     */
    private ActivityController<FaxActivity> screen;

    /** Opens the fax screen with the files. */
    private FaxActivity open(String... files) {
        screen = Robolectric.buildActivity(FaxActivity.class, new Intent(app, FaxActivity.class)
                .putStringArrayListExtra("file_list", new ArrayList<>(Arrays.asList(files)))).setup();
        return screen.get();
    }

    /** The user leaves the screen (a fax screen still open would take the next one's renderer answers). */
    @After
    public void close() {
        // Tests that never opened a screen leave screen null, so nothing is torn down.
        if (screen != null) screen.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 400 rounds of 25 ms, about 10 s. It returns quietly when time runs out, so each
        // caller asserts afterwards.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private String twoPagePdf() throws Exception {
        File pdf = new File(app.getCacheDir(), "contract.pdf");
        // A minimal PDF whose catalog points to a page tree holding two pages of 595x842 points.
        // ISO-8859-1 writes each character as one byte.
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type /Catalog /Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>>endobj\n"
                + "3 0 obj<</Type /Page /MediaBox [0 0 595 842]>>endobj\n"
                + "4 0 obj<</Type /Page /MediaBox [0 0 595 842]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF").getBytes(StandardCharsets.ISO_8859_1));
        return pdf.getPath();
    }

    @Test
    public void aTwoPagePdfIsFaxedAsTwoPages() throws Exception {
        faxTwoPages(open(twoPagePdf()));
    }

    @Test
    public void aPdfsPagesShowInThePreview() throws Exception {
        FaxActivity activity = open(twoPagePdf());
        RecyclerView list = activity.findViewById(R.id.rv_preview_single);
        View loading = activity.findViewById(R.id.printer_loading);
        View changeView = activity.findViewById(R.id.iv_image_change);
        waitFor(() -> list.getVisibility() == View.VISIBLE && loading.getVisibility() == View.GONE
                && list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(changeView.isEnabled());
    }

    @Test
    public void twoPagesAreFaxedToTheChosenNumbers() throws Exception {
        faxTwoPages(open(page("p1.jpg"), page("p2.jpg")));
    }

    @Test
    public void aLockedPdfAsksForItsPasswordTillTheRightOneIsGiven() throws Exception {
        File pdf = new File(app.getCacheDir(), "locked.pdf");
        // Builds a two-page A4 PDF with PDFBox and encrypts it with an owner and a user password.
        // The user password is the one later typed to open it.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(PDRectangle.A4));
            document.addPage(new PDPage(PDRectangle.A4));
            document.protect(new StandardProtectionPolicy("owner", "secret", new AccessPermission()));
            document.save(pdf);
        }
        FaxActivity activity = open(pdf.getPath());
        // A wrong password is asked again, refilled, with the wrong-password tip; the right one opens its two pages to fax.
        View asked = asked(activity, "");
        assertEquals(View.GONE, asked.findViewById(R.id.tv_password_error_tip).getVisibility());
        give(asked, "wrong");
        // After a wrong password the dialog must come back with that text still in its field and
        // the error tip visible.
        View again = asked(activity, "wrong");
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_password_error_tip).getVisibility());
        Thread.sleep(500); // the double-tap guard reads the wall clock
        give(again, "secret");
        faxTwoPages(activity);
    }

    /** The password dialog, once it is shown with the password in its field. */
    private static View asked(FaxActivity activity, String filled) throws Exception {
        View[] shown = new View[1];
        // The predicate stores each checked dialog's decor view in shown[0]. anyMatch stops at the
        // first dialog whose field holds the expected text, so a successful wait leaves that one
        // there. If the wait times out, shown[0] may be null or another dialog's view.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FileNeedPwdDialogFragment
                && ((FileNeedPwdDialogFragment) f).getDialog() != null && filled.contentEquals(((TextView) (shown[0] =
                ((FileNeedPwdDialogFragment) f).getDialog().getWindow().getDecorView()).findViewById(R.id.et_pwd)).getText())));
        assertTrue(shown[0].isShown());
        return shown[0];
    }

    /** Types the password in the dialog's field and taps OK. */
    private static void give(View dialog, String password) {
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText(password);
        // Finger.tap is used instead of performClick.
        Finger.tap(dialog.findViewById(R.id.submit));
    }

    /** Waits for the screen to show the two pages with Send on, picks two numbers and sends. */
    private void faxTwoPages(FaxActivity activity) throws Exception {
        RecyclerView shown = activity.findViewById(R.id.rv_preview_single);
        View send = activity.findViewById(R.id.btn_complete);
        // Send is enabled only once the pages are ready, so the wait needs both Send enabled and a
        // count of two.
        waitFor(() -> send.isEnabled() && shown.getAdapter().getItemCount() == 2);
        assertEquals(2, shown.getAdapter().getItemCount());
        assertTrue(send.isEnabled());

        // The user picks two recipients in the contact list.
        activity.findViewById(R.id.llFax).performClick();
        // The contact list is opened for a result, so that result can be fed back with
        // receiveResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactListActivity.class.getName(), picker.getComponent().getClassName());
        // Returns contact ids 3 and 7 with their two numbers in the same order. The contact label
        // must then mention the count 2.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("check_ids", new ArrayList<>(Arrays.asList("3", "7")))
                .putStringArrayListExtra("phone", new ArrayList<>(Arrays.asList("010-5551234", "020-5559876"))));
        assertTrue(((TextView) activity.findViewById(R.id.tv_contract)).getText().toString().contains("2"));

        // Clears earlier requests, so only what this Send produces is read.
        printer.patches.clear();
        send.performClick();
        JsonArray sent = null;
        // Polls up to 400 rounds of 50 ms. Each round rescans every recorded patch, and a later
        // match overwrites an earlier one, so the last job input with pages wins.
        for (int i = 0; i < 400 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject patch : printer.patches) {
                JsonObject input = patch.getAsJsonObject("job_input");
                // A PDF goes as the file with its chosen pages, photos as the images.
                if (input != null && input.has("pdf")) sent = input.getAsJsonObject("pdf").getAsJsonArray("pages");
                else if (input != null && input.has("image") && input.getAsJsonArray("image").size() > 0) sent = input.getAsJsonArray("image");
            }
        }
        assertNotNull(sent);
        assertEquals(2, sent.size());
        // The last settings request must hold both numbers, in the order picked.
        JsonArray phones = printer.settings.get(printer.settings.size() - 1).getAsJsonArray("phones");
        assertEquals("[\"010-5551234\",\"020-5559876\"]", phones.toString());
    }
}
