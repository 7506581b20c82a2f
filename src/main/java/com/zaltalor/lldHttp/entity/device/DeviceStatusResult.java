/*
 * Pairs a result string with a WifiInfo; the accessors are named WifiInfo while the field itself
 * is named wifi_info.
 */
package com.zaltalor.lldHttp.entity.device;

public class DeviceStatusResult {
    private String result;

    private WifiInfo wifi_info;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setWifiInfo(WifiInfo wifi_info) {
        this.wifi_info = wifi_info;
    }

    public WifiInfo getWifiInfo() {
        return wifi_info;
    }
}
