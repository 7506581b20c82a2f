package com.zaltalor.mobileprint.modules.homePage.printerScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.standin.StandInPrinter;
import com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel.HttpPrinterScanViewModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import bean.PrintBonjour;
import kotlin.Pair;
import lld.bean.ScanSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 6: a scan job is sent to the printer behind the local print service, with the settings the
 * scan screen chose, and the printer's pages come back as files; a second scan adds a second page.
 * While a scan runs, another one is not started. A two-sided scan from the feeder brings both sides of every
 * sheet, at the chosen paper, resolution and colour; a scan on a busy printer fails with its error.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterScanJobTest {

    private PrinterStandIn printer;
    private final PrintBonjour device = new PrintBonjour();

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        printer = PrinterStandIn.started(app.getCacheDir());
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
    }

    private static ScanSetting setting(String source, String mode, String resolution, String paper) {
        ScanSetting setting = new ScanSetting();
        setting.source = source;
        setting.mode = mode;
        setting.resolution = resolution;
        setting.paper = paper;
        setting.fileType = "JPEG";
        return setting;
    }

    private static ScanSetting setting() {
        return setting("flatbed", "color", "300", "iso_a4_210x297mm");
    }

    @SuppressWarnings("unchecked")
    private List<String> scan(HttpPrinterScanViewModel vm) throws Exception {
        return (List<String>) scanEnd(vm, setting(), HttpPrinterScanViewModel.HttpScanTaskStatus.SCAN_SUCCESS);
    }

    /** Scans with the setting; what the scan ended with, which must be the expected end. */
    private Object scanEnd(HttpPrinterScanViewModel vm, ScanSetting setting,
                           HttpPrinterScanViewModel.HttpScanTaskStatus expected) throws Exception {
        List<Pair<HttpPrinterScanViewModel.HttpScanTaskStatus, Object>> seen = new ArrayList<>();
        vm.getMTaskStatusLiveData().observeForever(seen::add);
        Pair<Boolean, String> created = vm.createScanJob(vm.getScanJobRequest(device, setting));
        assertTrue(created.getFirst());
        assertFalse(vm.createScanJob(vm.getScanJobRequest(device, setting)).getFirst());
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && seen.get(seen.size() - 1).getFirst() == expected) {
                return seen.get(seen.size() - 1).getSecond();
            }
        }
        throw new AssertionError("no scan result: " + seen);
    }

    @Test
    public void twoScansBringTwoPages() throws Exception {
        HttpPrinterScanViewModel vm = new HttpPrinterScanViewModel(CommonApp.app);
        List<String> pages = new ArrayList<>(scan(vm));
        pages.addAll(scan(vm));
        assertEquals(2, pages.size());
        for (String page : pages) assertTrue(page, new File(page).length() > 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFeederGivesEverySheetAtTheChosenSizeAndABusyPrinterFails() throws Exception {
        HttpPrinterScanViewModel vm = new HttpPrinterScanViewModel(CommonApp.app);
        StandInPrinter scanner = printer.printers.get(0);
        // Two-sided from the feeder (three sheets in it), grey, Letter at 150 dpi: six pages of 1275x1650 px.
        List<String> pages = (List<String>) scanEnd(vm, setting("adf_duplex", "gray", "150", "na_letter_8.5x11in"),
                HttpPrinterScanViewModel.HttpScanTaskStatus.SCAN_SUCCESS);
        assertEquals(6, pages.size());
        BufferedImage page = ImageIO.read(new File(pages.get(5)));
        assertEquals(1275, page.getWidth());
        assertEquals(1650, page.getHeight());
        assertEquals(1, page.getColorModel().getNumComponents());

        scanner.jobError = "error_device_busy";
        try {
            assertEquals("error_device_busy", scanEnd(vm, setting(), HttpPrinterScanViewModel.HttpScanTaskStatus.SCAN_FAIL));
        } finally {
            scanner.jobError = null;
        }
    }
}
