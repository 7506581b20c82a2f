/*
 * A mutable holder of three values with plain getters and setters and no checks: width and height
 * as ints, and mode as text that stays null until set.
 */
package com.zaltalor.lldHttp.entity.pdfPreview;

/**
 * Size and colour mode of a rendered preview page.
 */
public class PreviewImageInfo {
    private int width;
    private int height;
    private String mode;

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
