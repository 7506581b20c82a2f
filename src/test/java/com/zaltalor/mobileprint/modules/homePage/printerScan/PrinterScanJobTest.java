package com.zaltalor.mobileprint.modules.homePage.printerScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.lldHttp.constant.PrinterSettings;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.DeviceInfo;
import com.zaltalor.lldHttp.entity.devices.ScanCapability;
import com.zaltalor.lldHttp.entity.scan.ScanBaseArray;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.standin.StandInPrinter;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsJobTest;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.ScanPreviewActivityV2;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.SaveFileResultActivity;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.dialog.SaveFileDialog;
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel;
import com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel.HttpPrinterScanViewModel;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.BAPSearchDeviceActivity;
import com.zaltalor.mobileprint.service.PrinterScanForegroundService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import bean.PrintBonjour;
import fileUtils.FileUtil;
import ixteMex.wifi.WifiPresenter;
import bean.PrinterStatus;
import dialog.DistributionDialog;
import kotlin.Pair;
import lld.BonjourUtils;
import lld.LLDHttpSdk;
import lld.bean.ScanSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import utils.CommonApp;

/**
 * Job 6: a scan job is sent to the printer behind the local print service, with the settings the
 * scan screen chose, and the printer's pages come back as files; a second scan adds a second page.
 * While a scan runs, another one is not started. A two-sided scan from the feeder brings both sides of every
 * sheet, at the chosen paper, resolution and colour; a scan on a busy printer fails with its error. From the
 * scan screen: pages scanned there are shown on it, and saved from their preview as JPG under a name they are
 * kept as JPEGs, which the result screen opens; saving them again under that name is refused. A paper size
 * chosen on the scan screen is the size the printer scans, and a scan from its empty feeder ends with the tip to load it;
 * a printer not found is offered a direct connection.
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

    @After
    public void forgetThePrinter() {
        BonjourUtils.getInstance().clearDevice();
    }

    /** Time passes on the screen too: its delayed messages come due. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    public void twoPagesScannedOnTheScanScreenAreShownThereAndSavedAsJpgOnceUnderAName() throws Exception {
        Application app = CommonApp.app;
        // The printer in use has a flatbed.
        ScanBaseArray flatbed = new ScanBaseArray();
        flatbed.setMedia_size(List.of(PrinterSettings.MediaSize.Flatbed_216_297.toString()));
        flatbed.setColor_mode(List.of(PrinterSettings.ScanColorMode.COLOR.toString()));
        flatbed.setResolution(List.of(PrinterSettings.Resolution.DPI_300.toString()));
        ScanCapability scanning = new ScanCapability();
        scanning.setFb(flatbed);
        DeviceInfo model = new DeviceInfo();
        model.setModel_series("e_model_series_2013");
        DeviceCapability capability = new DeviceCapability();
        capability.setDevice_info(model);
        capability.setScan_capability(scanning);
        device.setPrinterDeviceCapability(capability);
        PrinterScanActivityV2 screen = scanScreen(PrinterStatus.PRINTER_ONLINE);
        ViewPager2 pages = screen.findViewById(R.id.vpScanFile);
        for (int n = 1; n <= 2; n++) {
            Finger.tap(screen.findViewById(R.id.button_scan));
            int scanned = n;
            waitFor(() -> pages.getVisibility() == View.VISIBLE && pages.getAdapter().getItemCount() == scanned);
            assertEquals(n, pages.getAdapter().getItemCount());
        }

        ScanPreviewActivityV2 preview = saveAsJpg(screen, "Receipts");
        Intent[] saved = new Intent[1];
        waitFor(() -> (saved[0] = shadowOf(preview).getNextStartedActivity()) != null);
        // The result screen opens the two JPEG pictures saved, the only files in the folder.
        ArrayList<String> files = saved[0].getStringArrayListExtra("key_save_file_result_file_list");
        File folder = new File(FileUtil.getScanHistoryImageDir());
        assertEquals(List.of(new File(folder, "Receipts_1.jpeg").getPath(), new File(folder, "Receipts_2.jpeg").getPath()), files);
        assertEquals(2, folder.list().length);
        for (String file : files) {
            byte[] start = new byte[2];
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                assertEquals(2, in.read(start));
            }
            assertEquals((byte) 0xFF, start[0]);
            assertEquals((byte) 0xD8, start[1]);
        }
        preview.finish();

        // Saving them again under that name is refused: the name exists.
        ScanPreviewActivityV2 again = saveAsJpg(screen, "Receipts");
        String exists = app.getString(R.string.scanImage_ExistFileName_Msg);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MoreFunctionsJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exists) != null);
        assertNotNull(MoreFunctionsJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exists));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(2, folder.list().length);
        again.finish();
        // On the result screen Go to print, tapped where drawn, hands the saved pictures to the print screen.
        SaveFileResultActivity result = Robolectric.buildActivity(SaveFileResultActivity.class, saved[0]).setup().get();
        Thread.sleep(500);
        Finger.tap(result.findViewById(R.id.tvGoToPrint));
        assertEquals(files, shadowOf(result).getNextStartedActivity().getStringArrayListExtra("file_list"));
        screen.finish();
    }

    /** The scan screen, bound to its scan service, on a phone on Wi-Fi with room to save; the printer, in the given state, is the one in use. */
    private PrinterScanActivityV2 scanScreen(PrinterStatus status) throws Exception {
        Application app = CommonApp.app;
        // The phone's Wi-Fi, as the app's Wi-Fi presenter (made once in the process) reads it.
        WifiManager wifi = WifiPresenter.getInstance().getWifiManager();
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.0.2.10"));
        shadowOf(wifi).setConnectionInfo(info);
        device.setPrinterStatus(status);
        BonjourUtils.getInstance().setOnLineDevice(device);
        // The phone has room for what is saved.
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        // The system binds the screen to its scan service.
        PrinterScanForegroundService service = Robolectric.buildService(PrinterScanForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrinterScanForegroundService.class), service.onBind(null));

        PrinterScanActivityV2 screen = Robolectric.buildActivity(PrinterScanActivityV2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void a4ChosenOnTheScanScreenIsWhatThePrinterScans() throws Exception {
        // The printer's model's capability, as the local print service lists it.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        device.setPrinterDeviceCapability(PrinterCapabilityQueryUtil.INSTANCE.getCapability(printer.printers.get(0).model));
        PrinterScanActivityV2 screen = scanScreen(PrinterStatus.PRINTER_ONLINE);
        choose(screen, R.id.optionCardScanScope, screen.getString(R.string.PT_PrinterOption_PaperSize_A4));

        printer.settings.clear();
        Finger.tap(screen.findViewById(R.id.button_scan));
        ViewPager2 pages = screen.findViewById(R.id.vpScanFile);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 1);
        assertEquals("A4 (210x297mm)", printer.settings.get(0).get("media_size").getAsString());
        // An A4 sheet at the screen's 300 dpi.
        List<String> scanned = PrinterScanModel.INSTANCE.getMPictureList();
        BufferedImage page = ImageIO.read(new File(scanned.get(scanned.size() - 1)));
        assertEquals(2480, page.getWidth());
        assertEquals(3508, page.getHeight());

        // The feeder chosen while it is empty: the scan ends with the tip to load it, which Got it closes.
        printer.printers.get(0).feederSheets = 0;
        try {
            choose(screen, R.id.optionCardPaperSource, screen.getString(R.string.PT_PrinterOption_FileSource_ADF));
            Finger.tap(screen.findViewById(R.id.button_scan));
            String load = screen.getString(R.string.scanImage_ADFNoPaper_Msg);
            Dialog[] tip = new Dialog[1];
            waitFor(() -> (tip[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                    && MoreFunctionsJobTest.find(d.getWindow().getDecorView(), load) != null).findFirst().orElse(null)) != null);
            assertNotNull(tip[0]);
            assertTrue(MoreFunctionsJobTest.find(tip[0].getWindow().getDecorView(), load).isShown());
            Finger.tap(tip[0].findViewById(R.id.dialog_got_it));
            assertFalse(tip[0].isShowing());
        } finally {
            printer.printers.get(0).feederSheets = 3;
        }
        screen.finish();
    }

    /** Taps the option card and, in the list it opens, the value that reads the word. */
    private static void choose(PrinterScanActivityV2 screen, int card, String word) {
        Finger.tap(screen.findViewById(card));
        Intent ask = shadowOf(screen).getNextStartedActivity();
        ScanAttributesActivity values = Robolectric.buildActivity(ScanAttributesActivity.class, ask).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = values.findViewById(R.id.main_list);
        View value = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_title);
            if (word.contentEquals(name.getText())) value = list.getChildAt(i);
        }
        assertNotNull(word, value);
        Finger.tap(value);
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shadowOf(values).getResultIntent());
    }

    /** Scanning on a printer that is not found offers to connect to it directly: Direct opens the search for printers' own hotspots. */
    @Test
    public void aScanOnAPrinterNotFoundOffersItsDirectConnection() throws Exception {
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        device.setPrinterDeviceCapability(PrinterCapabilityQueryUtil.INSTANCE.getCapability(printer.printers.get(0).model));
        // The user lets the app look for printers nearby.
        shadowOf((Application) CommonApp.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrinterScanActivityV2 screen = scanScreen(PrinterStatus.PRINTER_LOST);
        Finger.tap(screen.findViewById(R.id.button_scan));
        DialogFragment failed = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DistributionDialog).findFirst().orElseThrow();
        View dialog = failed.getDialog().getWindow().getDecorView();
        assertEquals(screen.getString(R.string.PT_NetConfig_PrinterConnectFailed_Title), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView direct = dialog.findViewById(R.id.submit);
        assertEquals(screen.getString(R.string.PT_Direct_Btn), direct.getText().toString());

        Finger.tap(direct);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(BAPSearchDeviceActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("isConnectPrint", false));
        assertFalse(failed.isAdded());
        screen.finish();
    }

    /** Opens the preview of the pages scanned from their thumbnail and saves them as JPG under the name. */
    private static ScanPreviewActivityV2 saveAsJpg(PrinterScanActivityV2 screen, String name) throws Exception {
        Finger.tap(screen.findViewById(R.id.printerScannedThumbnailView));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanPreviewActivityV2.class.getName(), open.getComponent().getClassName());
        ScanPreviewActivityV2 preview = Robolectric.buildActivity(ScanPreviewActivityV2.class, open).setup().get();
        // A moment later (taps closer together count as one, by the wall clock), "complete" asks how to save.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        preview.findViewById(R.id.btnCompleteScan).performClick();
        waitFor(() -> saveDialog(preview) != null);
        assertNotNull("the save dialog is shown: " + preview.getSupportFragmentManager().getFragments(), saveDialog(preview));
        View saveFile = saveDialog(preview).requireView();
        ((RadioButton) saveFile.findViewById(R.id.rbJpgFormat)).performClick();
        ((TextView) saveFile.findViewById(R.id.etFileName)).setText(name);
        saveFile.findViewById(R.id.tvSave).performClick();
        return preview;
    }

    private static Fragment saveDialog(ScanPreviewActivityV2 preview) {
        for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (f instanceof SaveFileDialog && f.getView() != null) return f;
        }
        return null;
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
    public void scanServiceTheSystemEndedIsLetGo() {
        ServiceController<PrinterScanForegroundService> system = Robolectric.buildService(PrinterScanForegroundService.class).create();
        WeakReference<PrinterScanForegroundService> ended = new WeakReference<>(system.get());
        system.destroy();
        system = null;
        for (int i = 0; i < 50 && ended.get() != null; i++) {
            System.gc();
        }
        assertNull(ended.get());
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
