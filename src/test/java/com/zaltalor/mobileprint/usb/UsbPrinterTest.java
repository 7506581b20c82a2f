/*
 * Drives the USB attach and detach path by hand. A capability entry for the model and a bound
 * network printer are seeded first. A fake device with the same serial is then registered with the
 * shadow UsbManager, and the UsbDeviceUtils singleton receiver gets attach and detach intents
 * directly. After each intent the test reads the current device from BonjourUtils and the static
 * curUsbDevice. The capability map is a process-wide singleton, so tearDown empties it for later
 * tests.
 */
package com.zaltalor.mobileprint.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.DeviceInfo;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import bean.PrintBonjour;
import bean.PrinterStatus;
import lld.BonjourUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3, USB: the bound printer plugged in by USB becomes the current printer over USB (connect
 * model 4); unplugged, with no copy of it on the network, it is shown as lost.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbPrinterTest {

    /**
     * This one name is used as the USB product name, as the bound printer's name and, through
     * processModelName, as the capability key, so all three agree.
     */
    private static final String MODEL = "DN Stand-in Series";

    @After
    public void tearDown() {
        // PrinterCapabilityQueryUtil.INSTANCE outlives this test, so the entry added here is
        // removed to keep other tests from seeing it.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().clear();
    }

    @Test
    public void pluggedPrinterIsUsedOverUsbAndLostWhenUnplugged() {
        Context app = ApplicationProvider.getApplicationContext();
        DeviceInfo info = new DeviceInfo();
        info.setModel_series("e_model_series_2013");
        DeviceCapability capability = new DeviceCapability();
        capability.setDevice_info(info);
        // The capability is stored under processModelName(MODEL), not the raw name, and carries a
        // DeviceInfo whose model series is set.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().put(
                PrinterCapabilityQueryUtil.INSTANCE.processModelName(MODEL), capability);
        // The bound printer has serial USB1, the same serial as the USB device built below; the
        // asserts after attach check that serial and this name on the current device.
        PrintBonjour bound = new PrintBonjour();
        bound.setPrintName(MODEL);
        bound.setPrinterSN("USB1");
        bound.setPrintIp("127.0.0.1");
        BonjourUtils.getInstance().setOnLineDevice(bound);

        // The builder takes MODEL as product name and USB1 as serial, and the serial reader stub
        // answers USB1 for any package, so the serial reads back the same either way.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 7, 1, 2,
                "Stand-in", MODEL, "1.0", new UsbConfiguration[0], "USB1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "USB1";
                    }
                });
        // UsbDeviceUtils was started by App.onCreate; the system reports the printer plugged in.
        UsbManager usb = UsbDeviceUtils.getInstance().getmUsbManger();
        // The shadow manager must list the device, with permission granted by the true flag,
        // before the attach intent is handled.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        // onReceive is called directly rather than through a broadcast, so its handling has
        // finished when the assertions run.
        UsbDeviceUtils.getInstance().onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));

        PrintBonjour current = BonjourUtils.getInstance().getOnLineDevice();
        // The receiver must keep the very device object carried in the intent.
        assertSame(device, UsbDeviceUtils.curUsbDevice);
        assertEquals(4, current.getConnectModel());
        assertEquals("USB1", current.getPrinterSN());
        assertEquals(MODEL, current.getPrintName());

        // The device leaves the shadow manager before the detach intent, so it is already gone
        // when the receiver runs.
        shadowOf(usb).removeUsbDevice(device);
        UsbDeviceUtils.getInstance().onReceive(app, new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        assertEquals(PrinterStatus.PRINTER_LOST, BonjourUtils.getInstance().getOnLineDevice().getPrinterStatus());
        assertNull(UsbDeviceUtils.curUsbDevice);
    }
}
