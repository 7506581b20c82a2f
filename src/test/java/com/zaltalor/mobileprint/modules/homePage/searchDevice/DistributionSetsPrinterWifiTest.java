package com.zaltalor.mobileprint.modules.homePage.searchDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.zaltalor.lldHttp.standin.MdnsPrinter;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.standin.StandInPrinter;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.login.PrivacyConfirmDF;
import com.zaltalor.mobileprint.login.WelComeConfirmActivity;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.service.LogUploadService;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.AddDeviceActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.DistributionActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.viewModel.ApDistributionHttpViewModel;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import db.PtDatabase;
import db.logRecord.ApDistributionDbLog;
import ixteMex.params.GlobalParams;
import ixteMex.wifi.WifiPresenter;
import lld.BonjourUtils;
import lld.SearchDeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import sharepresenter.ShareCommon;
import utils.CommonApp;

/**
 * Job 2: a printer picked by its own hotspot in the add-printer search is given the Wi-Fi name and
 * password typed on the set-up screen, is then found on that Wi-Fi (mDNS on loopback) and the
 * add-printer screen opens. The printer's hotspot address points at the printer stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionSetsPrinterWifiTest {

    private PrinterStandIn printer;
    /**
     * The mDNS advertisement of the first printer, which the set-up screen finds once the phone is
     * back on the home Wi-Fi; it is closed after each test.
     */
    private MdnsPrinter advertised;

    @Before
    public void setUp() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        printer = PrinterStandIn.started(CommonApp.app.getCacheDir());
        // This is a static field, so the change reaches code outside this test and must be undone
        // in tearDown.
        ApDistributionHttpViewModel.printerApIp = "127.0.0.1";
        advertised = new MdnsPrinter(printer.printers.get(0));
    }

    @After
    public void tearDown() throws Exception {
        // Puts back the default direct-connection address so that later tests do not reach
        // loopback.
        ApDistributionHttpViewModel.printerApIp = ApDistributionHttpViewModel.PRINTER_DIRECT_CONNECTION_MODE_IP;
        advertised.close();
    }

    /** The phone is on the given Wi-Fi. */
    private static void join(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Makes the faked connection info current, which is what the screens read as the phone's
        // Wi-Fi.
        shadowOf(WifiPresenter.getInstance().getWifiManager()).setConnectionInfo(info);
    }

    /**
     * Polls up to 600 times, 100 ms apart, about 60 seconds in all, running main-looper work after
     * each sleep so that posted results arrive. On timeout it returns without failing, and the
     * caller's next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Flags, the service UUID 1A50 and the maker data: model id 0x0841 at 7..8, "StandIn" at 9..15. */
    private static byte[] bluetoothAdvert() {
        byte[] data = "ZZZZZZZ..StandIn42".getBytes(StandardCharsets.US_ASCII);
        // Overwrites the two dots at indexes 7 and 8 with the model id, low byte first.
        data[7] = 0x41;
        data[8] = 0x08;
        ByteArrayOutputStream advert = new ByteArrayOutputStream();
        // The length byte data.length + 3 counts the three bytes after it plus the data: the 18
        // data bytes give 21.
        advert.writeBytes(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x50, 0x1A, (byte) (data.length + 3), (byte) 0xFF, 0x34, 0x12});
        advert.writeBytes(data);
        return advert.toByteArray();
    }

    @Test
    public void aPrinterAlsoSeenByBluetoothIsOfferedByTheHotspotTheSetUpUses() throws Exception {
        shadowOf(WifiPresenter.getInstance().getWifiManager()).setScanResults(List.of(
                ShadowScanResult.newInstance("DIRECT-StandIn", "02:00:00:00:00:02", "[ESS]", -40, 2437)));
        // Bluetooth is on and the printer also advertises itself by Bluetooth (its name in the maker data).
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);

        // The advert is parsed into a ScanRecord and attached to a scan result from a fixed remote
        // device, so the search's Bluetooth scan reports it.
        shadowOf(bluetooth.getBluetoothLeScanner()).addScanResult(new ScanResult(bluetooth.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(bluetoothAdvert()), -40, 0));

        ActivityController<BAPSearchDeviceActivity> screen = Robolectric.buildActivity(BAPSearchDeviceActivity.class).setup();
        BAPSearchDeviceActivity search = screen.get();
        RecyclerView list = search.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The printer is seen both by its hotspot and by Bluetooth, yet the list holds a single
        // row.
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView binds no view holders until it is measured and laid out, so without
        // this the next line would get null for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The set-up screen is handed the printer's hotspot, which it joins to send the Wi-Fi.
        assertEquals(DistributionActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The picked entry is the Wi-Fi hotspot one, named by its SSID, and it is the entry the
        // set-up screen is handed.
        assertEquals("WIFI", SearchDeviceUtils.getInstance().getNetDeviceBean().getModel());
        assertEquals("DIRECT-StandIn", SearchDeviceUtils.getInstance().getNetDeviceBean().getName());
        // Leaving the search stops it and the network search it started.
        screen.pause().stop().destroy();
    }

    /** On the home Wi-Fi, the add-printer search lists the printer's hotspot; picking it opens the set-up screen. */
    private static DistributionActivity setUpFromSearch() throws Exception {
        join("HomeNet");
        GlobalParams.isConnectPrint = false;
        shadowOf(WifiPresenter.getInstance().getWifiManager()).setScanResults(List.of(
                ShadowScanResult.newInstance("DIRECT-StandIn", "02:00:00:00:00:02", "[ESS]", -40, 2437)));
        // Building with setup() starts the search, which fills the list from the faked scan
        // results.
        BAPSearchDeviceActivity search = Robolectric.buildActivity(BAPSearchDeviceActivity.class).setup().get();
        RecyclerView list = search.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the intent, so the set-up screen is built from it by hand.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(DistributionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DistributionActivity.class, intent).setup().get();
    }

    /** The Wi-Fi set-up logs the app keeps to send. */
    private static List<ApDistributionDbLog> pendingLogs() {
        try {
            // Reads at most 10 pending logs. Any exception is rethrown unchecked so that the
            // method can be used inside the BooleanSupplier lambdas.
            return SignedIn.off(() -> PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A set-up that fails while signed out (the printer stops answering on its hotspot) leaves its log
     * pending; once the user has signed in, the log batch the app starts on consent sends it.
     */
    @Test
    public void aFailedSetUpsLogLeftWhileSignedOutIsSentOnceSignedIn() throws Exception {
        // Log reports already held by the cloud are counted first, so that later checks compare
        // against this number and not against zero.
        int reported = TestApp.cloud().logReports().size();
        WelComeConfirmActivity confirm = Robolectric.buildActivity(WelComeConfirmActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent dialog is found among the welcome screen's fragments; its box is ticked
        // before the agree button is pressed.
        for (Fragment f : confirm.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyConfirmDF) {
                View consent = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                consent.findViewById(R.id.ivCheck).performClick();
                consent.findViewById(R.id.btnAgree).performClick();
            }
        }
        // The system creates the service the app starts.
        Intent started = shadowOf(CommonApp.app).getNextStartedService();
        assertNotNull("no service started on consent", started);
        // Robolectric records a started service without creating it, so the service is built from
        // the recorded intent. Only onCreate runs; it is destroyed at the end of the test.
        ServiceController<LogUploadService> service = Robolectric.buildService(LogUploadService.class, started).create();

        DistributionActivity activity = setUpFromSearch();
        // The set-up sends the Wi-Fi over the printer's own hotspot, so the phone must be on that
        // network before the add button is pressed.
        join("DIRECT-StandIn");
        StandInPrinter gone = printer.printers.get(0);
        // Removing the printer makes it stop answering, so the set-up fails and writes its log.
        printer.remove(gone);
        try {
            activity.binding.password.setText("secret123");
            activity.binding.PTMainAddDevice.performClick();
            waitFor(() -> pendingLogs().stream().anyMatch(ApDistributionDbLog::isUploadFileSuccess));
        } finally {
            // In finally, so the printer is put back at its old position even if the wait throws.
            printer.printers.add(0, gone);
        }
        // Exactly one log is pending, and the count check below shows nothing was reported while
        // signed out.
        assertEquals(1, pendingLogs().size());
        assertEquals(reported, TestApp.cloud().logReports().size());

        SignedIn.logIn("13600000072");
        // Runs main-thread work delayed by up to 5 seconds after signing in, so that the log batch
        // can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Done only when the cloud holds exactly one more report and no log is still pending.
        SignedIn.waitUntil(() -> TestApp.cloud().logReports().size() == reported + 1 && pendingLogs().isEmpty());
        service.destroy();
    }

    @Test
    public void wifiIsSentToThePrinterWhichIsThenFoundAndAdded() throws Exception {
        DistributionActivity activity = setUpFromSearch();
        assertEquals("HomeNet", activity.binding.name.getText().toString());

        join("DIRECT-StandIn");
        activity.binding.password.setText("secret123");
        activity.binding.PTMainAddDevice.performClick();

        // printer.wifiSet is set by the printer when it receives a Wi-Fi configuration; the
        // assertion below reports a timeout.
        waitFor(() -> printer.wifiSet != null);
        JsonObject sent = printer.wifiSet;
        assertNotNull("the printer was not given a Wi-Fi", sent);
        assertEquals("HomeNet", sent.get("ssid").getAsString());
        assertEquals("secret123", sent.get("password").getAsString());

        // The user joins the Wi-Fi again, as the guide dialog asks.
        join("HomeNet");
        // peek leaves the intent in the queue, so the line below can read it again.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertNotNull("the printer was not found on the Wi-Fi", next);
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The set-up screen finishes once it has handed over to the add-printer screen.
        assertTrue(activity.isFinishing());
        // The device found on the home Wi-Fi carries the name of the printer that was set up.
        assertEquals(printer.printerName, BonjourUtils.getInstance().getOnLineDevice().getPrintOrginName());
        // The add-printer screen names the printer that was set up.
        String model = BonjourUtils.getInstance().getOnLineDevice().getPrintName();
        AddDeviceActivity added = Robolectric.buildActivity(AddDeviceActivity.class, next).setup().get();
        String shown = ((TextView) added.findViewById(R.id.printName)).getText().toString();
        // The non-empty check is needed because any text ends with an empty string, so an empty
        // model would pass endsWith.
        assertTrue(shown, !model.isEmpty() && shown.endsWith(model));
    }

    /** A password typed on the set-up screen can be selected whole, to be copied or typed over. */
    @Test
    public void theTypedPasswordCanBeSelectedWhole() throws Exception {
        DistributionActivity activity = setUpFromSearch();
        activity.binding.password.setText("secret123");
        activity.binding.password.selectAll();
        assertEquals(0, activity.binding.password.getSelectionStart());
        // secret123 has 9 characters, so selecting all runs from 0 to 9.
        assertEquals(9, activity.binding.password.getSelectionEnd());
    }
}
