package com.zaltalor.mobileprint.modules.homePage.wifiSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.lldHttp.standin.MdnsPrinter;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.standin.StandInPrinter;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.AddDeviceActivity;

import bean.PrintBonjour;
import db.PtDatabase;
import lld.BonjourUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 1: two printers of different models advertised by mDNS on loopback are found by the search screen
 * and stay listed while the app checks they are reachable; one is picked and bound, then the other is
 * picked instead (a switch to another model). A printer that answers only the print service's SLP search is listed too.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSearchFindPrinterTest {

    private PrinterStandIn service;
    private StandInPrinter colour;
    private MdnsPrinter printer;
    private MdnsPrinter other;

    @Before
    public void setUp() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        service = PrinterStandIn.started(CommonApp.app.getCacheDir());
        colour = service.add("Office Colour", "SN0002", "Stand-in C2000W Series");
        colour.colour = true;
        printer = new MdnsPrinter(service.printers.get(0));
        other = new MdnsPrinter(colour);
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
        other.close();
        service.remove(colour);
    }

    private static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void printerFoundOnlyBySlpIsListed() throws Exception {
        StandInPrinter slpOnly = service.add("Back Office", "SN0003", "Stand-in M6700DW Series");
        try {
            PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
            BonjourUtils.getInstance().start();
            WifiSearchActivity activity = Robolectric.buildActivity(WifiSearchActivity.class).setup().get();
            ListView list = activity.binding.lvDevice;
            for (int i = 0; i < 100 && list.getAdapter().getCount() < 3; i++) {
                idleFor(200);
            }
            assertEquals(3, list.getAdapter().getCount());
            int listed = -1;
            for (int i = 0; i < 3; i++) {
                PrintBonjour found = (PrintBonjour) list.getAdapter().getItem(i);
                if (found.getServerName().equals(slpOnly.hostName) && found.getPrintName().equals("Stand-in M6700DW Series")) listed = i;
            }
            assertTrue(listed >= 0);

            // Picked and added, it is saved with its serial.
            shadowOf(list).performItemClick(listed);
            Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
            PrintBonjour[] bound = new PrintBonjour[1];
            for (int i = 0; i < 50 && bound[0] == null; i++) {
                Thread.sleep(100);
                Thread read = new Thread(() -> bound[0] = PtDatabase.getInstance().bindPrinterDao().getBindPrinterBySN("SN0003"));
                read.start();
                read.join();
            }
            assertNotNull("the printer was not saved with its serial", bound[0]);
        } finally {
            service.remove(slpOnly);
        }
    }

    @Test
    public void printerOnLoopbackIsFoundAndPicked() throws Exception {
        // As the app does when it starts: it asks the print service for the models it supports.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        BonjourUtils.getInstance().start(); // as the main screen does
        WifiSearchActivity activity = Robolectric.buildActivity(WifiSearchActivity.class).setup().get();
        ListView list = activity.binding.lvDevice;
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        // Both answer the reachability check, so they stay on the list.
        idleFor(6000);
        assertEquals(2, list.getAdapter().getCount());

        int first = ((PrintBonjour) list.getAdapter().getItem(0)).getPrinterSN().equals("SN0001") ? 0 : 1;
        shadowOf(list).performItemClick(first);

        PrintBonjour picked = BonjourUtils.getInstance().getOnLineDevice();
        assertNotNull(picked);
        assertEquals("127.0.0.1", picked.getPrintIp());
        assertEquals("SN0001", picked.getPrinterSN());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());

        // The add screen binds the printer; done leads to the main screen.
        AddDeviceActivity added = Robolectric.buildActivity(AddDeviceActivity.class, next).setup().get();
        // It names the printer picked.
        assertEquals(added.getString(R.string.PT_Main_AddDevice_AddPrinterSuccess_Tips).replace("%s", picked.getPrintName()),
                added.binding.printName.getText().toString());
        PrintBonjour[] bound = new PrintBonjour[1];
        for (int i = 0; i < 50 && bound[0] == null; i++) {
            Thread.sleep(100);
            Thread read = new Thread(() -> bound[0] = PtDatabase.getInstance().bindPrinterDao().getBindPrinterBySN("SN0001"));
            read.start();
            read.join();
        }
        assertNotNull("the printer was not bound", bound[0]);
        assertEquals("127.0.0.1", bound[0].getPrintIp());
        // Bound as the product of its model, as the cloud knows it.
        assertEquals(picked.getPrintName(), CloudStandIn.MODELS.get(bound[0].getPidptValue()));
        added.binding.includeTextButton.copy.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(added).getNextStartedActivity().getComponent().getClassName());

        // The search is opened again and the other model is picked.
        ListView again = Robolectric.buildActivity(WifiSearchActivity.class).setup().get().binding.lvDevice;
        for (int i = 0; i < 100 && again.getAdapter().getCount() < 2; i++) {
            idleFor(200);
        }
        int second = ((PrintBonjour) again.getAdapter().getItem(0)).getPrinterSN().equals("SN0002") ? 0 : 1;
        shadowOf(again).performItemClick(second);
        assertEquals("SN0002", BonjourUtils.getInstance().getOnLineDevice().getPrinterSN());
        assertEquals("Stand-in C2000W Series", BonjourUtils.getInstance().getOnLineDevice().getPrintName());
    }
}
