package com.zaltalor.mobileprint.modules.homePage.wifiSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.zaltalor.mobileprint.base.Finger;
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
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import utils.CommonApp;

/**
 * Job 1: two printers of different models advertised by mDNS on loopback are found by the search screen
 * and stay listed while the app checks they are reachable; one is picked and bound, then the other is
 * picked instead (a switch to another model). A printer that answers the print service's SLP search is listed too;
 * added from that row and again once its mDNS advert is found, it is saved once, with its model's product id.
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

    /** The row of the printer on the search screen, once it is listed as found by SLP or by its mDNS advert (its name). */
    private static int row(ListView list, StandInPrinter printer, boolean mdns) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (int r = 0; r < list.getAdapter().getCount(); r++) {
                PrintBonjour found = (PrintBonjour) list.getAdapter().getItem(r);
                if (found.getServerName().equals(printer.hostName) && found.getPrintName().equals(printer.model)
                        && mdns == printer.name.equals(found.getPrintOrginName())) return r;
            }
            idleFor(200);
        }
        throw new AssertionError(printer.name + " is not listed");
    }

    /** Picks the row and adds the printer; returns once it is saved with the row's pid and serial. */
    private static void add(WifiSearchActivity search, int row) throws Exception {
        PrintBonjour picked = (PrintBonjour) search.binding.lvDevice.getAdapter().getItem(row);
        shadowOf(search.binding.lvDevice).performItemClick(row);
        Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        PrintBonjour[] bound = new PrintBonjour[1];
        for (int i = 0; i < 50 && bound[0] == null; i++) {
            Thread.sleep(100);
            Thread read = new Thread(() -> bound[0] = PtDatabase.getInstance().bindPrinterDao()
                    .getBindPrinterByPidAndSN(picked.getPidptValue(), picked.getPrinterSN()));
            read.start();
            read.join();
        }
        assertNotNull("the printer was not saved with its serial", bound[0]);
    }

    @Test
    public void printerFoundBySlpIsListedAndSavedOnceWithItsPid() throws Exception {
        StandInPrinter slp = service.add("Back Office", "SN0003", "Stand-in M6700DW Series");
        MdnsPrinter advert = null;
        try {
            PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
            BonjourUtils.getInstance().start();
            WifiSearchActivity activity = Robolectric.buildActivity(WifiSearchActivity.class).setup().get();
            ListView list = activity.binding.lvDevice;
            for (int i = 0; i < 100 && list.getAdapter().getCount() < 3; i++) {
                idleFor(200);
            }
            assertEquals(3, list.getAdapter().getCount());
            // Picked from the row its SLP answer gives, and added.
            add(activity, row(list, slp, false));

            // Its mDNS advert is found too; picked again from that row, it is added again.
            advert = new MdnsPrinter(slp);
            WifiSearchActivity again = Robolectric.buildActivity(WifiSearchActivity.class).setup().get();
            add(again, row(again.binding.lvDevice, slp, true));

            // Device management lists it once, with its model's product id, online.
            DeviceManageActivity devices = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
            String online = devices.getString(R.string.remote_print_lan_online);
            for (int i = 0; i < 50 && !online.equals(devices.binding.tvDeviceStatus.getText().toString()); i++) {
                idleFor(100);
            }
            assertEquals(online, devices.binding.tvDeviceStatus.getText().toString());
            assertEquals(0, devices.binding.rvAllDevices.getAdapter().getItemCount());
            List<PrintBonjour>[] saved = new List[1];
            Thread read = new Thread(() -> saved[0] = PtDatabase.getInstance().bindPrinterDao().getBindPrinterList());
            read.start();
            read.join();
            assertEquals(1, saved[0].size());
            assertEquals(slp.model, CloudStandIn.MODELS.get(saved[0].get(0).getPidptValue()));
        } finally {
            if (advert != null) advert.close();
            service.remove(slp);
        }
    }

    @Test
    public void searchScreenClosedIsLetGoWhileTheSearchGoesOn() throws Exception {
        BonjourUtils.getInstance().start(); // as the main screen does
        ActivityController<WifiSearchActivity> screen = Robolectric.buildActivity(WifiSearchActivity.class).setup();
        WeakReference<WifiSearchActivity> closed = new WeakReference<>(screen.get());
        screen.pause().stop().destroy(); // the user goes back
        screen = null;
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            idleFor(100);
        }
        assertNull(closed.get());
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
        Finger.tap(added.binding.includeTextButton.copy);
        assertEquals(MainActivity.class.getName(),
                shadowOf(added).getNextStartedActivity().getComponent().getClassName());

        // The search is opened again and the other model is picked.
        ListView again = Robolectric.buildActivity(WifiSearchActivity.class).setup().get().binding.lvDevice;
        for (int i = 0; i < 100 && again.getAdapter().getCount() < 2; i++) {
            idleFor(200);
        }
        int second = ((PrintBonjour) again.getAdapter().getItem(0)).getPrinterSN().equals("SN0002") ? 0 : 1;
        // The row of the printer picked before is ticked; tapped where drawn, it opens the add screen too.
        Finger.tap(again.getChildAt(1 - second));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(AddDeviceActivity.class.getName(), shadowOf(CommonApp.app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(again).performItemClick(second);
        assertEquals("SN0002", BonjourUtils.getInstance().getOnLineDevice().getPrinterSN());
        assertEquals("Stand-in C2000W Series", BonjourUtils.getInstance().getOnLineDevice().getPrintName());
    }
}
