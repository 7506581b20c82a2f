/*
 * Read-only view of a job list holding a cache directory and the ids of its jobs. The class has no
 * setters or constructor arguments, so these methods never assign the fields, and they stay null
 * unless filled from outside.
 */
package com.zaltalor.lldHttp.entity.common;

import java.util.List;

public class JobListInfo {
    private String cache_dir;
    private List<String> job_ids;

    public String getCache_dir() {
        return cache_dir;
    }

    public List<String> getJob_ids() {
        return job_ids;
    }

    @Override
    public String toString() {
        return "JobListInfo{" +
                "cache_dir='" + cache_dir + '\'' +
                ", job_ids=" + job_ids +
                '}';
    }
}
