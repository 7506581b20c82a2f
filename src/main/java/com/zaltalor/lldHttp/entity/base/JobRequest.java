/*
 * Holds a job's setting and target as one pair, with plain getters and setters. Both fields start
 * null and nothing here checks them before they are read.
 */
package com.zaltalor.lldHttp.entity.base;

import com.zaltalor.lldHttp.entity.common.JobSetting;
import com.zaltalor.lldHttp.entity.common.JobTarget;

public class JobRequest {
    private JobSetting job_setting;
    private JobTarget job_target;

    public JobTarget getJobTarget() {
        return job_target;
    }

    public void setJobTarget(JobTarget job_target) {
        this.job_target = job_target;
    }

    public JobSetting getJobSetting() {
        return job_setting;
    }

    public void setJobSetting(JobSetting job_setting) {
        this.job_setting = job_setting;
    }
}
