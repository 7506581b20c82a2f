/*
 * Pairs a console flag with an httpFile so that log settings travel as one object. Both values
 * come from the constructor and can be replaced through setters.
 */
package com.zaltalor.lldHttp.entity.common;

/**
 * 日志
 */

public class httpLog {
    private boolean console;
    /**
     * Stored as passed, so it is null if null is given; no default file is created.
     */
    private httpFile file;

    public httpLog(boolean console, httpFile file) {
        this.console = console;
        this.file = file;
    }

    public void setConsole(boolean console) {
        this.console = console;
    }

    public boolean getConsole() {
        return console;
    }

    public void setFile(httpFile file) {
        this.file = file;
    }

    public httpFile getFile() {
        return file;
    }
}
