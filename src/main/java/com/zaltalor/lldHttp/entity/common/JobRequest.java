/*
 * Abstract request that pairs a setting of type T with a JobTarget. A subclass fixes T to its own
 * setting class and inherits the accessors and toString, which prints the setting through T's own
 * toString.
 */
package com.zaltalor.lldHttp.entity.common;

public abstract class JobRequest<T> {
    private T job_setting;
    private JobTarget job_target;

    public T getJob_setting() {
        return job_setting;
    }

    public void setJob_setting(T job_setting) {
        this.job_setting = job_setting;
    }

    public JobTarget getJob_target() {
        return job_target;
    }

    public void setJob_target(JobTarget job_target) {
        this.job_target = job_target;
    }

    @Override
    public String toString() {
        return "JobRequest{" +
                "job_setting=" + job_setting +
                ", job_target=" + job_target +
                '}';
    }

}
