/*
 * Wraps a single JobSetting reference, null until set, so a job carries its settings as one nested
 * value.
 */
package com.zaltalor.lldHttp.entity.devices;

import com.zaltalor.lldHttp.entity.common.JobSetting;

public class DevicesNetJob {
    private JobSetting job_setting;

    public void setJob_setting(JobSetting job_setting) {
        this.job_setting = job_setting;
    }

    public JobSetting getJob_setting() {
        return job_setting;
    }
}
