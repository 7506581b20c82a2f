package com.zaltalor.picture.model_log.entity.base;

/**
 * Common head of an uploaded app log: the log format version and the log type.
 */
public class AppLog {
    protected String version;
    protected String type;

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }
}
