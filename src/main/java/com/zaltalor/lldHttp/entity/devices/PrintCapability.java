/*
 * Lists the print options a device offers, one string list per option: density, color mode, sides,
 * media source, media type and media size. Each list is stored by reference with no copy, so a
 * caller that keeps or mutates the list it passed in also changes this object. An unset list is
 * null, not empty.
 */
package com.zaltalor.lldHttp.entity.devices;

import java.util.List;

public class PrintCapability {
    /**
     * Order within each list is kept as supplied, and nothing here sorts the entries or removes
     * duplicates.
     */
    private List<String> density;
    private List<String> color_mode;
    private List<String> sides;
    private List<String> media_source;
    private List<String> media_type;
    private List<String> media_size;

    public void setDensity(List<String> density) {
        this.density = density;
    }

    public List<String> getDensity() {
        return density;
    }

    public List<String> getColor_mode() {
        return color_mode;
    }

    public void setColor_mode(List<String> color_mode) {
        this.color_mode = color_mode;
    }

    public List<String> getSides() {
        return sides;
    }

    public void setSides(List<String> sides) {
        this.sides = sides;
    }

    public List<String> getMedia_source() {
        return media_source;
    }

    public void setMedia_source(List<String> media_source) {
        this.media_source = media_source;
    }

    public List<String> getMedia_type() {
        return media_type;
    }

    public void setMedia_type(List<String> media_type) {
        this.media_type = media_type;
    }

    public List<String> getMedia_size() {
        return media_size;
    }

    public void setMedia_size(List<String> media_size) {
        this.media_size = media_size;
    }
}
