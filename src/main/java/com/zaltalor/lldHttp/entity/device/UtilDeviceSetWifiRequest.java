/*
 * Pairs a JobTarget with a UtilDeviceSetWifiJobSetting; unlike the log request, the accessor names
 * here keep the underscores of the fields.
 */
package com.zaltalor.lldHttp.entity.device;

import com.zaltalor.lldHttp.entity.common.JobTarget;

public class UtilDeviceSetWifiRequest {
    /**
     * Both fields are null until set, and the setters store whatever they receive, null included.
     */
    private JobTarget             job_target;
    private UtilDeviceSetWifiJobSetting job_setting;

    public JobTarget getJob_target() {
        return job_target;
    }

    public void setJob_target(JobTarget job_target) {
        this.job_target = job_target;
    }

    public UtilDeviceSetWifiJobSetting getJob_setting() {
        return job_setting;
    }

    public void setJob_setting(UtilDeviceSetWifiJobSetting job_setting) {
        this.job_setting = job_setting;
    }
}
