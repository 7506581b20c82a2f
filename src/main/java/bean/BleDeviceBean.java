/*
 * Builds a device entry from a Bluetooth LE scan result by reading the first manufacturer-specific
 * data block. The constructor fills the inherited fields in this order: foreign-device flag,
 * random number, address, PID, model name, series and serial suffix. It returns early when the
 * data is too short to hold a PID.
 */
package bean;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.DeviceInfo;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import lld.SearchDevice;

import sharepresenter.ShareCommon;

public class BleDeviceBean extends NetDeviceBean {

    private ScanResult scanResult;

    public String randomNumber = "";

    public BleDeviceBean(ScanResult scanResult) {

        this.scanResult = scanResult;

        ScanRecord scanRecord = scanResult.getScanRecord();

        name = "";
        // With no manufacturer data, the name stays empty and no other field is set.
        if (scanRecord.getManufacturerSpecificData().size() > 0) {
            // The string form of the advertised UUID list must equal a one-element list holding
            // the 128-bit form of the configured short UUID, so a list with extra UUIDs gives
            // false.
            isForiegnDevice = String.valueOf(scanRecord.getServiceUuids()).equals("[" + String.format("0000%S-0000-1000-8000-00805F9B34FB", ShareCommon.ForiegnServiceUuid).toLowerCase() + "]");

            byte[] rawBytes = scanRecord.getManufacturerSpecificData().valueAt(0);

            String manufacturer = new String(rawBytes);

            // Characters 16 and 17 of the decoded payload are kept only when the payload is long
            // enough to hold both.
            if(rawBytes.length>16 && manufacturer.length() >= 18){
                randomNumber = manufacturer.substring(16,18);
            }

            if (null != scanResult.getDevice()) {
                bleSSID = scanResult.getDevice().getAddress();
            }

            // Fewer than 9 bytes means there is no PID at offsets 7 and 8, so the name stays empty
            // and the series is not set.
            if (rawBytes.length < 9) {
                return;
            }

            // PID is stored little-endian in bytes 7..8
            int[] myIntArray = new int[] {
                    rawBytes[8],
                    rawBytes[7],
            };
            String modelIdHexString = "";
            for (int i: myIntArray) {
                // Negative bytes are masked to 0..255, so -1 becomes "ff". For example, byte 8 =
                // 0x12 and byte 7 = 0x34 give "1234", which parses to a PID of 4660.
                String hexString = Integer.toHexString(i < 0 ? (i & 0xFF) : i);
                modelIdHexString += ((hexString.length() == 1) ? "0" + hexString : hexString);
            }

            pidpt = "0x" + modelIdHexString;

            int pid = Integer.parseInt(modelIdHexString,16);

            name += SearchDevice.getDeviceNameByPid(pid);

            DeviceCapability capability = PrinterCapabilityQueryUtil.INSTANCE.getCapability(name + "Series");
            // For this series, the series field is set only when the capability lookup reports BLE
            // support.
            if (ModelSeries.fromModelName(name + "Series") == ModelSeries.e_model_series_2013c) {
                if (capability != null) {
                    DeviceInfo deviceInfo = capability.getDevice_info();
                    if (deviceInfo != null && deviceInfo.getIs_ble()) {
                        series = name + "Series";
                    }
                }
            } else {
                // For example, "AB-10" becomes "AB Series", while a name without a dash is used
                // unchanged.
                int index = this.name.lastIndexOf('-');
                if (index != -1) {
                    series = this.name.substring(0, index) + " Series";
                } else {
                    series = this.name;
                }
            }

            // The seven characters at positions 9 to 15 are appended to the name as a serial
            // suffix.
            if (manufacturer.length() >= 16) {
                if (isForiegnDevice) {
                    originalForiegnSN =   manufacturer.substring(9, 16);
                    name += originalForiegnSN;

                } else {
                    String serialNumberPart = manufacturer.substring(9, 16);
                    name += serialNumberPart;
                }
            }

        }


    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    @Override
    public String getModel() {
        return "BLE";
    }



}
