/*
 * Single-device counterpart of OnlineMultiDevicesRoot: a JobSetting and one OnlineDevice, each
 * null until set and returned as the same reference.
 */
package com.zaltalor.lldHttp.entity.online;

import com.zaltalor.lldHttp.entity.common.JobSetting;

public class OnlineSingleDeviceRoot {
    private JobSetting job_setting;
    private OnlineDevice device;

    public void setJob_setting(JobSetting job_setting) {
        this.job_setting = job_setting;
    }

    public JobSetting getJob_setting() {
        return job_setting;
    }

    public void setDevice(OnlineDevice device) {
        this.device = device;
    }

    public OnlineDevice getDevice() {
        return device;
    }
}
