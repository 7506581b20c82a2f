/*
 * Holds the attribute values nested inside SLPResult as plain mutable strings, each behind a
 * get/set pair that stores and returns the reference unchanged. Accessors can be called in any
 * order. No field is checked, converted or defaulted, so every one reads as null until it is set.
 */
package com.zaltalor.lldHttp.entity.device.net;

public class SLPAttributeList {
    /**
     * Field names keep their underscores, so JavaBeans naming turns getPrinter_name into the
     * property printer_name and getX_mac_addr into x_mac_addr. Renaming an accessor changes that
     * property name.
     */
    private String printer_name;
    private String jbigflag;
    private String ieee_1284_device_id;
    private String x_mac_addr;
    private String x_ip_addr;
    private String snmp_ver;
    private String sn;
    private String pidpt;


    /**
     * deviceCap alone is camelCase, so its bean property is deviceCap, unlike its snake_case
     * neighbours.
     */
    private String deviceCap;

    private String appid_path;

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public void setJbigflag(String jbigflag) {
        this.jbigflag = jbigflag;
    }

    public String getJbigflag() {
        return jbigflag;
    }

    public void setIeee_1284_device_id(String ieee_1284_device_id) {
        this.ieee_1284_device_id = ieee_1284_device_id;
    }

    public String getIeee_1284_device_id() {
        return ieee_1284_device_id;
    }

    public void setX_mac_addr(String x_mac_addr) {
        this.x_mac_addr = x_mac_addr;
    }

    public String getX_mac_addr() {
        return x_mac_addr;
    }

    public void setX_ip_addr(String x_ip_addr) {
        this.x_ip_addr = x_ip_addr;
    }

    public String getX_ip_addr() {
        return x_ip_addr;
    }

    public void setSnmp_ver(String snmp_ver) {
        this.snmp_ver = snmp_ver;
    }

    public String getSnmp_ver() {
        return snmp_ver;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setPidpt(String pidpt) {
        this.pidpt = pidpt;
    }

    public String getPidpt() {
        return pidpt;
    }

    public void setDeviceCap(String deviceCap) {
        this.deviceCap = deviceCap;
    }

    public String getDeviceCap() {
        return deviceCap;
    }

    public void setAppid_path(String appid_path) {
        this.appid_path = appid_path;
    }

    public String getAppid_path() {
        return appid_path;
    }
}
