package com.zaltalor.lldHttp.entity.device;

/**
 * The network a printer is told to join, with the timeout of the request in seconds.
 */
public class UtilDeviceSetWifiJobSetting {
    private String ssid;
    private String password;
    private String security;
    private int timeout;
    private Extension extension;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }
}
