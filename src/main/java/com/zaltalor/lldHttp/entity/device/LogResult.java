package com.zaltalor.lldHttp.entity.device;

import java.util.List;

/**
 * Reply to a device log query: the log files it wrote.
 */
public class LogResult {
    private List<String> files;

    public List<String> getFiles() {
        return files;
    }

    @Override
    public String toString() {
        return "LogResult{" +
                "files=" + files +
                '}';
    }
}
