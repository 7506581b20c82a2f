package com.zaltalor.lldHttp.entity.pdfPreview;

/**
 * The PDF a preview job opens, with its password.
 */
public class PreviewJobSetting {
    private String path;
    private String password;

    public PreviewJobSetting(String path, String password) {
        this.path = path;
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public String getPassword() {
        return password;
    }
}
