/*
 * Checks that BaseData builds its Bluetooth set-up list from the shared printer capability table.
 * The test fills the table with five models, reads the list, and compares the names in order; the
 * table is emptied after each test.
 */
package com.zaltalor.mobileprint.base;

import static org.junit.Assert.assertEquals;

import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.DeviceInfo;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Bluetooth set-up list comes from the capability table. */
@RunWith(RobolectricTestRunner.class)
public class BaseDataTest {

    @After
    public void clearTable() {
        // The table is one shared instance, so models put here would otherwise stay for the next
        // test.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().clear();
    }

    /**
     * Stores a capability that holds only device info (the series and the Bluetooth flag), keyed
     * by the model name.
     */
    private static void putModel(String name, String series, boolean ble) {
        DeviceInfo info = new DeviceInfo();
        info.setModel_series(series);
        info.setIs_ble(ble);
        DeviceCapability capability = new DeviceCapability();
        capability.setDevice_info(info);
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().put(name, capability);
    }

    @Test
    public void bluetoothModelsSortByTheSeriesNumberWithoutShieldedOnes() {
        // The expected order traced: Y12 ends in 12 and X300 in 300, so Beta comes before Alpha; Z
        // has no number, so Gamma comes after both.
        putModel("Alpha", "X300", true);
        putModel("Beta", "Y12", true);
        putModel("Gamma", "Z", true);
        putModel("Delta", "D5", false);
        putModel("BM2400NW", "B1", true);

        List<String> names = new ArrayList<>();
        for (HomePageEntity entity : BaseData.getSupportBTDeviceByDeviceInfo()) {
            names.add(entity.getName());
        }
        // A series without a trailing number goes last; non-Bluetooth and shielded models are left out.
        assertEquals(List.of("Beta", "Alpha", "Gamma"), names);
    }
}
