/*
 * Pairs a JobTarget with a UtilDeviceLogJobSetting through plain accessors.
 */
package com.zaltalor.lldHttp.entity.device;

import com.zaltalor.lldHttp.entity.common.JobTarget;

/**
 * the request json object for getting device logs.
 *
 */
public class UtilDeviceLogRequest {
    /**
     * The fields keep snake_case names while the accessors use camelCase, so a mapper that works
     * by field name reads job_target and job_setting, whatever the methods are called.
     */
    private JobTarget job_target;
    private UtilDeviceLogJobSetting job_setting;

    public void setJobTarget(JobTarget job_target) { this.job_target = job_target; }
    public JobTarget getJobTarget() { return this.job_target; }

    public void setJobSetting(UtilDeviceLogJobSetting job_setting) { this.job_setting = job_setting; }
    public UtilDeviceLogJobSetting getJobSetting() { return this.job_setting; }
}
