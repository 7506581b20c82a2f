package com.zaltalor.lldHttp.entity.device;

/**
 * Setting of a device query: its timeout in seconds.
 */
public class UtilDeviceJobSetting {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
