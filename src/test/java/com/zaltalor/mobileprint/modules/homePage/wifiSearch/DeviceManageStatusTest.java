package com.zaltalor.mobileprint.modules.homePage.wifiSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;

import bean.PostStatusEvent;
import bean.PrintBonjour;
import bean.PrinterStatus;
import bean.StatusEvent;
import db.PtDatabase;
import lld.BonjourUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

/**
 * Job 3: the device screen shows the bound printer as the current one and follows the status it
 * reports (a status event, as the status monitor posts it).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageStatusTest {

    @Test
    public void boundPrinterShowsTheStatusItReports() throws Exception {
        CommonApp.app = ApplicationProvider.getApplicationContext();
        PrintBonjour bound = new PrintBonjour();
        bound.setPidptValue(7);
        bound.setPrinterSN("SN1");
        bound.setServerName("printer-1");
        bound.setPrintIp("127.0.0.1");
        // Saved off the main thread, as the add screen does.
        Thread save = new Thread(() -> PtDatabase.getInstance().bindPrinterDao().insert(bound));
        save.start();
        save.join();

        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        for (int i = 0; i < 50 && !BonjourUtils.getInstance().isHasDevice(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PrintBonjour current = BonjourUtils.getInstance().getOnLineDevice();
        assertEquals("SN1", current.getPrinterSN());

        current.setPrinterStatus(PrinterStatus.PRINTER_ERROR);
        EventBus.getDefault().post(new PostStatusEvent(new StatusEvent(), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.PT_Fault_Tips), activity.binding.tvDeviceStatus.getText().toString());

        current.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        EventBus.getDefault().post(new PostStatusEvent(new StatusEvent(), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.remote_print_lan_online),
                activity.binding.tvDeviceStatus.getText().toString());
    }
}
