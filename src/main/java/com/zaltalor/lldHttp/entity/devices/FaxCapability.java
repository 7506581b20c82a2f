/*
 * Lists the fax media sizes and resolutions a device offers. Both lists are stored and returned as
 * the given references, so mutating a returned list changes this object.
 */
package com.zaltalor.lldHttp.entity.devices;

import java.util.List;

public class FaxCapability {
    private List<String> media_size;
    private List<String> resolution;

    public void setMedia_size(List<String> media_size) {
        this.media_size = media_size;
    }

    public List<String> getMedia_size() {
        return media_size;
    }

    public void setResolution(List<String> resolution) {
        this.resolution = resolution;
    }

    public List<String> getResolution() {
        return resolution;
    }
}
