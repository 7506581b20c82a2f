/*
 * Builds a Wi-Fi device entry whose name is the network SSID and whose series is worked out from
 * that SSID, falling back to UNKNOW whenever a step fails. Both constructors run the same
 * derivation. Only the one taking a ScanResult keeps the scan, so getScanResult is filled only for
 * entries built that way.
 */
package bean;

import android.net.wifi.ScanResult;

import ixteMex.PrintSeriesUtils;
import ixteMex.bean.PrintSeriesBean;
import ixteMex.printUtils.PrintUtils;

public class WifiDeviceBean extends NetDeviceBean{

    private ScanResult scanResult;

    /**
     * Reads SSID without a null check, so scanResult must not be null.
     */
    public WifiDeviceBean(ScanResult scanResult) {
        this.scanResult = scanResult;
        this.name = scanResult.SSID;

        // A real series is set only if the SSID passes isPrintSsid, converts through
        // compatibleProcessSSID and maps to a series bean. For example, a bean named ABC SERIES
        // gives the series ABC Series.
        if (PrintUtils.isPrintSsid(this.name)) {
            String compatibleSID = PrintSeriesUtils.compatibleProcessSSID(this.name);
            if (compatibleSID == null) {
                this.series = "UNKNOW";
                return;
            }

            PrintSeriesBean bean = PrintSeriesUtils.getSeries(compatibleSID);
            if (bean != null) {
                this.series = bean.getName().replace("SERIES", "Series");;
            } else {
                this.series = "UNKNOW";
            }

        } else {
            this.series = "UNKNOW";
        }
    }

    /**
     * Leaves scanResult null, so getScanResult returns null for entries built from a name.
     */
    public WifiDeviceBean(String wifiName) {
        this.name = wifiName;

        if (PrintUtils.isPrintSsid(this.name)) {
            String compatibleSID = PrintSeriesUtils.compatibleProcessSSID(this.name);
            if (compatibleSID == null) {
                this.series = "UNKNOW";
                return;
            }

            PrintSeriesBean bean = PrintSeriesUtils.getSeries(compatibleSID);
            if (bean != null) {
                this.series = bean.getName().replace("SERIES", "Series");;
            } else {
                this.series = "UNKNOW";
            }
        } else {
            this.series = "UNKNOW";
        }
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    @Override
    public String getModel() {
        return "WIFI";
    }
}
