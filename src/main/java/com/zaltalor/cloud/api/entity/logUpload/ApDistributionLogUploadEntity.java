/*
 * Carries four string fields, app_json, app_log, fw_json and fw_log, as a mutable bean with
 * getters, setters and a toString for printing its contents.
 */
package com.zaltalor.cloud.api.entity.logUpload;

public class ApDistributionLogUploadEntity {
    private String app_json;
    private String app_log;
    private String fw_json;
    private String fw_log;

    /**
     * fw_json is not a parameter, so it stays null until setFw_json is called.
     */
    public ApDistributionLogUploadEntity(String app_json, String app_log, String fw_log) {
        this.app_json = app_json;
        this.app_log = app_log;
        this.fw_log = fw_log;
    }

    public String getApp_json() {
        return app_json;
    }

    public void setApp_json(String app_json) {
        this.app_json = app_json;
    }

    public String getApp_log() {
        return app_log;
    }

    public void setApp_log(String app_log) {
        this.app_log = app_log;
    }

    public String getFw_json() {
        return fw_json;
    }

    public void setFw_json(String fw_json) {
        this.fw_json = fw_json;
    }

    public String getFw_log() {
        return fw_log;
    }

    public void setFw_log(String fw_log) {
        this.fw_log = fw_log;
    }

    @Override
    public String toString() {
        // The printed label is ApDistributionLog, not the class name, and fields show as null when
        // unset, e.g. fw_json right after construction.
        return "ApDistributionLog{" +
                "app_json='" + app_json + '\'' +
                ", app_log='" + app_log + '\'' +
                ", fw_json='" + fw_json + '\'' +
                ", fw_log='" + fw_log + '\'' +
                '}';
    }
}
