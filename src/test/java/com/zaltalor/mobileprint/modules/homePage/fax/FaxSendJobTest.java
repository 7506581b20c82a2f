package com.zaltalor.mobileprint.modules.homePage.fax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.fax.contact.ContactListActivity;
import com.zaltalor.mobileprint.modules.homePage.fax.fax.FaxActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import bean.PrintBonjour;
import bean.PrinterStatus;
import lld.BonjourUtils;
import lld.LLDHttpSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 9: two photos opened on the fax screen become its pages and are faxed, with the numbers
 * picked from the contact list, through the printer behind the local print service.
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
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        BonjourUtils.getInstance().setOnLineDevice(device);
    }

    private String page(String name) throws Exception {
        BufferedImage image = new BufferedImage(210, 297, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 210, 297);
        g.dispose();
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    /** The pages the screen holds now, none left from an earlier screen. */
    private final List<PrintImageBean> pages = new ArrayList<>();

    /** Opens the fax screen with the files and waits until it holds two pages of them. */
    private FaxActivity open(String... files) throws Exception {
        List<PrintImageBean> before = new ArrayList<>(FileToImageService.INSTANCE.getMFileToImageList());
        FaxActivity activity = Robolectric.buildActivity(FaxActivity.class, new Intent(app, FaxActivity.class)
                .putStringArrayListExtra("file_list", new ArrayList<>(Arrays.asList(files)))).setup().get();
        for (int i = 0; i < 400 && pages.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            pages.clear();
            for (PrintImageBean page : new ArrayList<>(FileToImageService.INSTANCE.getMFileToImageList())) {
                if (before.stream().noneMatch(old -> old == page)) pages.add(page);
            }
        }
        return activity;
    }

    @Test
    public void aTwoPagePdfIsTwoFaxPages() throws Exception {
        File pdf = new File(app.getCacheDir(), "contract.pdf");
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type /Catalog /Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>>endobj\n"
                + "3 0 obj<</Type /Page /MediaBox [0 0 595 842]>>endobj\n"
                + "4 0 obj<</Type /Page /MediaBox [0 0 595 842]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF").getBytes(StandardCharsets.ISO_8859_1));
        open(pdf.getPath());

        assertEquals(2, pages.size());
    }

    @Test
    public void twoPagesAreFaxedToTheChosenNumbers() throws Exception {
        FaxActivity activity = open(page("p1.jpg"), page("p2.jpg"));
        assertEquals(2, pages.size());

        // The user picks two recipients in the contact list.
        activity.findViewById(R.id.llFax).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactListActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("check_ids", new ArrayList<>(Arrays.asList("3", "7")))
                .putStringArrayListExtra("phone", new ArrayList<>(Arrays.asList("010-5551234", "020-5559876"))));
        assertTrue(((TextView) activity.findViewById(R.id.tv_contract)).getText().toString().contains("2"));

        printer.patches.clear();
        activity.findViewById(R.id.btn_complete).performClick();
        JsonObject sent = null;
        for (int i = 0; i < 400 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject patch : printer.patches) {
                JsonObject input = patch.getAsJsonObject("job_input");
                if (input != null && input.has("image") && input.getAsJsonArray("image").size() > 0) sent = input;
            }
        }
        assertNotNull(sent);
        assertEquals(2, sent.getAsJsonArray("image").size());
        JsonArray phones = printer.settings.get(printer.settings.size() - 1).getAsJsonArray("phones");
        assertEquals("[\"010-5551234\",\"020-5559876\"]", phones.toString());
    }
}
