/*
 * Carries the options of one fax job: a media size string, a resolution string and a list of phone
 * strings, all stored as given without checks.
 */
package com.zaltalor.lldHttp.entity.fax;

import java.util.List;

public class FaxJobSetting {
    private String media_size;
    private String resolution;
    /**
     * phones is held by reference. Null and an empty list are distinct states, and duplicate
     * entries are kept.
     */
    private List<String> phones;

    public void setMedia_size(String media_size) {
        this.media_size = media_size;
    }

    public String getMedia_size() {
        return media_size;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public List<String> getPhones() {
        return phones;
    }
}
