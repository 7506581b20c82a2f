/*
 * Describes one device model: names, an icon, USB identifiers, wireless support flags and a set of
 * e_ strings. Accessors only store and return fields, and nothing is parsed or validated.
 */
package com.zaltalor.lldHttp.entity.devices;

public class DeviceInfo {
    private String model_name;
    private String model_series;
    private String model_icon;
    /**
     * usb_vid and usb_pid are strings, so their format is whatever the caller stores. String
     * comparison is exact, so differing letter case or leading zeros will not match.
     */
    private String usb_vid;
    private String usb_pid;
    /**
     * The three flags are primitive booleans, so an unset flag reads false and cannot be told
     * apart from an explicit false.
     */
    private boolean is_wifi_2_4GHz;
    private boolean is_wifi_5GHz;
    private boolean is_ble;
    /**
     * The e_ fields are free strings with no enforced set of values, and null means unset.
     */
    private String e_print;
    private String e_scan;
    private String e_fax;
    private String e_status_dynamic;
    private String e_status_static;

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_series(String model_series) {
        this.model_series = model_series;
    }

    public String getModel_series() {
        return model_series;
    }

    public void setModel_icon(String model_icon) {
        this.model_icon = model_icon;
    }

    public String getModel_icon() {
        return model_icon;
    }

    public void setUsb_vid(String usb_vid) {
        this.usb_vid = usb_vid;
    }

    public String getUsb_vid() {
        return usb_vid;
    }

    public void setUsb_pid(String usb_pid) {
        this.usb_pid = usb_pid;
    }

    public String getUsb_pid() {
        return usb_pid;
    }

    public void setIs_wifi_2_4GHz(boolean is_wifi_2_4GHz) {
        this.is_wifi_2_4GHz = is_wifi_2_4GHz;
    }

    /**
     * The getter uses the get prefix rather than is, so bean naming strips get and lowercases the
     * I, giving the property is_wifi_2_4GHz, which matches the field and the setter.
     */
    public boolean getIs_wifi_2_4GHz() {
        return is_wifi_2_4GHz;
    }

    public void setIs_wifi_5GHz(boolean is_wifi_5GHz) {
        this.is_wifi_5GHz = is_wifi_5GHz;
    }

    public boolean getIs_wifi_5GHz() {
        return is_wifi_5GHz;
    }

    public void setIs_ble(boolean is_ble) {
        this.is_ble = is_ble;
    }

    public boolean getIs_ble() {
        return is_ble;
    }

    public void setE_print(String e_print) {
        this.e_print = e_print;
    }

    public String getE_print() {
        return e_print;
    }

    public void setE_scan(String e_scan) {
        this.e_scan = e_scan;
    }

    public String getE_scan() {
        return e_scan;
    }

    public void setE_fax(String e_fax) {
        this.e_fax = e_fax;
    }

    public String getE_fax() {
        return e_fax;
    }

    public void setE_status_dynamic(String e_status_dynamic) {
        this.e_status_dynamic = e_status_dynamic;
    }

    public String getE_status_dynamic() {
        return e_status_dynamic;
    }

    public void setE_status_static(String e_status_static) {
        this.e_status_static = e_status_static;
    }

    public String getE_status_static() {
        return e_status_static;
    }
}
