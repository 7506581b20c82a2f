/*
 * Pairs a JobSetting with a list of OnlineDevice entries, both stored by reference. The list may
 * be null or empty, and nothing stops the same device from appearing twice.
 */
package com.zaltalor.lldHttp.entity.online;

import com.zaltalor.lldHttp.entity.common.JobSetting;

import java.util.List;

public class OnlineMultiDevicesRoot {
    private JobSetting job_setting;
    private List<OnlineDevice> devices;

    public void setJob_setting(JobSetting job_setting) {
        this.job_setting = job_setting;
    }

    public JobSetting getJob_setting() {
        return job_setting;
    }

    public void setDevices(List<OnlineDevice> devices) {
        this.devices = devices;
    }

    public List<OnlineDevice> getDevices() {
        return devices;
    }
}
