package com.zaltalor.mobileprint.modules.homePage.printerScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel.HttpPrinterScanViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bean.PrintBonjour;
import kotlin.Pair;
import lld.LLDHttpSdk;
import lld.bean.ScanSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 6: a scan job is sent to the printer behind the local print service, with the settings the
 * scan screen chose, and the printer's pages come back as files; a second scan adds a second page.
 * While a scan runs, another one is not started.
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
        LLDHttpSdk.INSTANCE.setPort(Integer.parseInt(printer.baseUrl().substring(printer.baseUrl().lastIndexOf(':') + 1)));
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
    }

    private static ScanSetting setting() {
        ScanSetting setting = new ScanSetting();
        setting.source = "flatbed";
        setting.mode = "color";
        setting.resolution = "300";
        setting.paper = "iso_a4_210x297mm";
        setting.fileType = "JPEG";
        return setting;
    }

    @SuppressWarnings("unchecked")
    private List<String> scan(HttpPrinterScanViewModel vm) throws Exception {
        List<Pair<HttpPrinterScanViewModel.HttpScanTaskStatus, Object>> seen = new ArrayList<>();
        vm.getMTaskStatusLiveData().observeForever(seen::add);
        Pair<Boolean, String> created = vm.createScanJob(vm.getScanJobRequest(device, setting()));
        assertTrue(created.getFirst());
        assertFalse(vm.createScanJob(vm.getScanJobRequest(device, setting())).getFirst());
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && seen.get(seen.size() - 1).getFirst() == HttpPrinterScanViewModel.HttpScanTaskStatus.SCAN_SUCCESS) {
                return (List<String>) seen.get(seen.size() - 1).getSecond();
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
}
