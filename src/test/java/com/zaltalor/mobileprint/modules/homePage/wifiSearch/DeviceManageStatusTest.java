package com.zaltalor.mobileprint.modules.homePage.wifiSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;

import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.standin.StandInPrinter;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import bean.PrintBonjour;
import db.PtDatabase;
import lld.BonjourUtils;
import lld.StatusMonitorManager;
import lld.StatusMonitorMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 3: the device screen shows the bound printer as the current one and follows the status it
 * reports to the status monitor (the printer behind the print service stand-in): a cover opened
 * shows the fault, closed again the printer is online.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageStatusTest {

    private static String shown(DeviceManageActivity activity, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(activity.binding.tvDeviceStatus.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.binding.tvDeviceStatus.getText().toString();
    }

    /** The device screen with the first printer of the print service stand-in bound, as the add screen saves it. */
    private static DeviceManageActivity bound(StandInPrinter printer) throws Exception {
        // As the app does when it starts: it asks the print service for the models it supports.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        PrintBonjour bound = new PrintBonjour();
        bound.setPidptValue(7);
        bound.setPrinterSN(printer.serial);
        bound.setPrintName(printer.model);
        bound.setServerName(printer.hostName);
        bound.setPrintIp(printer.ipv4);
        bound.setPrintIpForIpV4(printer.ipv4);
        // Saved off the main thread, as the add screen does.
        Thread save = new Thread(() -> PtDatabase.getInstance().bindPrinterDao().insert(bound));
        save.start();
        save.join();

        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        for (int i = 0; i < 50 && !BonjourUtils.getInstance().isHasDevice(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void boundPrinterShowsTheStatusItReports() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        StandInPrinter printer = PrinterStandIn.started(CommonApp.app.getCacheDir()).printers.get(0);
        DeviceManageActivity activity = bound(printer);
        PrintBonjour current = BonjourUtils.getInstance().getOnLineDevice();
        assertEquals(printer.serial, current.getPrinterSN());

        printer.statusNames.add(StatusMonitorMapping.STATUS_E_PRINT_FRONT_COVER_OPEN);
        try {
            StatusMonitorManager.getInstance().onStart(); // the app comes to the front
            assertEquals(activity.getString(R.string.PT_Fault_Tips), shown(activity, activity.getString(R.string.PT_Fault_Tips)));
        } finally {
            printer.statusNames.remove(StatusMonitorMapping.STATUS_E_PRINT_FRONT_COVER_OPEN);
        }
        StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast();
        String online = activity.getString(R.string.remote_print_lan_online);
        assertEquals(online, shown(activity, online));
        StatusMonitorManager.getInstance().onStop();
    }

    @Test
    public void lowTonerWarningOnThePrinterDetailsSaysSo() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        StandInPrinter printer = PrinterStandIn.started(CommonApp.app.getCacheDir()).printers.get(0);
        printer.toner = 5;
        try {
            DeviceManageActivity activity = bound(printer);
            StatusMonitorManager.getInstance().onStart(); // the app comes to the front
            Thread.sleep(500); // the double-tap guard reads the wall clock
            activity.binding.llPrinterDetails.performClick();
            DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            TextView warning = details.binding.remainingQuantity.tvInsufficientPowderBoxAllowance;
            for (int i = 0; i < 100 && details.binding.remainingQuantity.pbPowderBoxAllowance.getProgress() != 5; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, warning.getVisibility());
            assertEquals(details.getString(R.string.PT_DeviceDetail_TonerLow_Tips), warning.getText().toString());
        } finally {
            printer.toner = 80;
            StatusMonitorManager.getInstance().onStop();
        }
    }
}
