package com.zaltalor.lldHttp.entity.pdfPreview;

/**
 * Size of one page of a PDF preview job.
 */
public class PageMeta {
    private float width;
    private float height;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
