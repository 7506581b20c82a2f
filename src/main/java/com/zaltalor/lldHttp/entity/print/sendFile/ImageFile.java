/*
 * Keeps the list of paths it is given, without copying it, and toString prints that list as it is.
 */
package com.zaltalor.lldHttp.entity.print.sendFile;

import java.util.List;

/**
 * Image files of a job, by path.
 */
public class ImageFile {
    private List<String> path;

    public ImageFile(List<String> path) {
        this.path = path;
    }

    public List<String> getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "ImageFile{" +
                "path=" + path +
                '}';
    }
}
