package com.zaltalor.lldHttp.entity.device;

/**
 * Setting of a device log query: its timeout in seconds.
 */
public class UtilDeviceLogJobSetting {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
