/*
 * Holds a single ssid string with a plain getter and setter.
 */
package com.zaltalor.lldHttp.entity.device;

@SuppressWarnings("unused")
public class Parameter {
    private String ssid;

    public void setSsid(String ssid) { this.ssid = ssid; }

    public String getSsid() { return ssid; }
}
