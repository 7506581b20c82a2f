/*
 * Groups three lists of scan option strings: color modes, media sizes and resolutions, the last
 * also kept as strings. Each list is stored and returned by reference, stays null until set, and
 * is not checked for empty or duplicate entries.
 */
package com.zaltalor.lldHttp.entity.scan;

import java.util.List;

public class ScanBaseArray {
    private List<String> color_mode;
    private List<String> media_size;
    private List<String> resolution;

    public List<String> getColor_mode() {
        return color_mode;
    }

    public void setColor_mode(List<String> color_mode) {
        this.color_mode = color_mode;
    }

    public List<String> getMedia_size() {
        return media_size;
    }

    public void setMedia_size(List<String> media_size) {
        this.media_size = media_size;
    }

    public List<String> getResolution() {
        return resolution;
    }

    public void setResolution(List<String> resolution) {
        this.resolution = resolution;
    }
}
