package com.zaltalor.picture.model_log.entity.base;

/**
 * Common head of an uploaded app log: the log format version and the log type, when the run
 * started, how long it took and how it ended.
 */
public class AppLog {
    protected String version;
    protected String type;
    private String time_stamp;
    private float total_duration;
    private boolean success;
    private int result_type;
    private String result_info;

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setTotal_duration(float total_duration) {
        this.total_duration = total_duration;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public void setResult_info(String result_info) {
        this.result_info = result_info;
    }
}
