package com.zaltalor.mobileprint.modules.homePage.wifiSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.lldHttp.standin.MdnsPrinter;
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
 * Job 1: a printer advertised by mDNS on loopback is found by the search screen, picked and bound.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSearchFindPrinterTest {

    private MdnsPrinter printer;

    @Before
    public void setUp() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        printer = new MdnsPrinter("Stand-in Printer");
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    @Test
    public void printerOnLoopbackIsFoundAndPicked() throws Exception {
        BonjourUtils.getInstance().start(); // as the main screen does
        WifiSearchActivity activity = Robolectric.buildActivity(WifiSearchActivity.class).setup().get();
        ListView list = activity.binding.lvDevice;
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);

        PrintBonjour picked = BonjourUtils.getInstance().getOnLineDevice();
        assertNotNull(picked);
        assertEquals("127.0.0.1", picked.getPrintIp());
        assertEquals("SN0001", picked.getPrinterSN());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());

        // The add screen binds the printer; done leads to the main screen.
        AddDeviceActivity added = Robolectric.buildActivity(AddDeviceActivity.class, next).setup().get();
        PrintBonjour[] bound = new PrintBonjour[1];
        for (int i = 0; i < 50 && bound[0] == null; i++) {
            Thread.sleep(100);
            Thread read = new Thread(() -> bound[0] = PtDatabase.getInstance().bindPrinterDao().getBindPrinterBySN("SN0001"));
            read.start();
            read.join();
        }
        assertNotNull("the printer was not bound", bound[0]);
        assertEquals("127.0.0.1", bound[0].getPrintIp());
        added.binding.includeTextButton.copy.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(added).getNextStartedActivity().getComponent().getClassName());
    }
}
