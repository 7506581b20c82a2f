/*
 * Abstract result of a job, typed by its setting T in the same way as the request. Files, job id,
 * JobInfo, setting and target are protected, so subclasses can reach them directly. Input and
 * progress are private and are reached only through the accessors.
 */
package com.zaltalor.lldHttp.entity.common;

import java.util.List;

public abstract class JobResult<T> {
    protected List<String> files;
    protected String job_id;
    protected JobInfo job_info;
    protected T job_setting;
    protected JobTarget job_target;
    /**
     * Private, unlike the fields above, so subclasses must use getJob_input and setJob_input.
     */
    private JobInput job_input;
    private JobProgress job_progress;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public JobInfo getJob_info() {
        return job_info;
    }

    public void setJob_info(JobInfo job_info) {
        this.job_info = job_info;
    }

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

    public JobInput getJob_input() {
        return job_input;
    }

    public void setJob_input(JobInput job_input) {
        this.job_input = job_input;
    }

    public JobProgress getJob_progress() {
        return job_progress;
    }

    public void setJob_progress(JobProgress job_progress) {
        this.job_progress = job_progress;
    }

    /**
     * job_input is not included in the text. job_info, job_setting, job_target and job_progress
     * print through their own toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "JobResult{" +
                "files=" + files +
                ", job_id='" + job_id + '\'' +
                ", job_info=" + job_info +
                ", job_setting=" + job_setting +
                ", job_target=" + job_target +
                ", job_progress=" + job_progress 
                +'}';
    }
}
