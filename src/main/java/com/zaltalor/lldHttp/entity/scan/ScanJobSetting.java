/*
 * A mutable holder of four text settings with getters and setters that store and return values
 * unchanged. Each value is null until it is set, and nothing here checks what is stored.
 */
package com.zaltalor.lldHttp.entity.scan;

/**
 * Setting of a scan job.
 */
public class ScanJobSetting {
    private String source;
    private String color_mode;
    private String resolution;
    private String media_size;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getColor_mode() {
        return color_mode;
    }

    public void setColor_mode(String color_mode) {
        this.color_mode = color_mode;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getMedia_size() {
        return media_size;
    }

    public void setMedia_size(String media_size) {
        this.media_size = media_size;
    }
}
