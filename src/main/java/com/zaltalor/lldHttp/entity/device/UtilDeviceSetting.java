/*
 * Pairs a JobTarget with a UtilDeviceJobSetting, the same shape as the log request but with a
 * different setting type.
 */
package com.zaltalor.lldHttp.entity.device;

import com.zaltalor.lldHttp.entity.common.JobTarget;

public class UtilDeviceSetting {
    private JobTarget job_target;
    private UtilDeviceJobSetting job_setting;

    public void setJobTarget(JobTarget job_target) { this.job_target = job_target; }
    public JobTarget getJobTarget() { return this.job_target; }

    public void setJobSetting(UtilDeviceJobSetting job_setting) { this.job_setting = job_setting; }
    public UtilDeviceJobSetting getJobSetting() { return this.job_setting; }
}
