/*
 * Describes a file target by a path, a maximum size and a maximum file count. The single
 * constructor sets all three, and each can be changed later through its setter.
 */
package com.zaltalor.lldHttp.entity.common;

/**
 * 文件
 */

public class httpFile {
    private String path;
    /**
     * Plain ints with no range check, so zero or negative limits are kept exactly as given.
     */
    private int max_size;
    private int max_files;

    /**
     * Arguments come in the order path, max_size, max_files. The assignments run in a different
     * order, but each value lands in its matching field.
     */
    public httpFile(String path, int max_size, int max_files) {
        this.path = path;
        this.max_files = max_files;
        this.max_size = max_size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setMax_files(int max_files) {
        this.max_files = max_files;
    }

    public int getMax_files() {
        return max_files;
    }
}
