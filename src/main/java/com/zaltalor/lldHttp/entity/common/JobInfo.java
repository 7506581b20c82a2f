/*
 * Describes a job's state as a status string, a result string and a StatusTimestamp. It also
 * defines constants for the status values created, processing, completed, failed, canceled and
 * cancel_from_device. Nothing here requires status to hold one of those constants.
 */
package com.zaltalor.lldHttp.entity.common;

public class JobInfo{
    /**
     * Compare status with equals against these constants. status is a free String, so setStatus
     * stores any other value, or null, unchanged.
     */
    public static final String JOB_STATUS_COMPLETED = "completed";
    public static final String JOB_STATUS_CANCEL_FROM_DEVICE = "cancel_from_device";
    public static final String JOB_STATUS_CANCELED = "canceled";
    public static final String JOB_STATUS_CREATED = "created";
    public static final String JOB_STATUS_FAILED = "failed";
    public static final String JOB_STATUS_PROCESSING = "processing";
    private String result;
    private String status;
    private StatusTimestamp status_timestamp;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public StatusTimestamp getStatus_timestamp() {
        return status_timestamp;
    }

    public void setStatus_timestamp(StatusTimestamp status_timestamp) {
        this.status_timestamp = status_timestamp;
    }

    /**
     * status is printed after two leading spaces, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "JobInfo{" +
                "  status='" + status + '\'' +
                ", result='" + result + '\'' +
                ", statusTimestamp=" + status_timestamp +
                '}';
    }
}
