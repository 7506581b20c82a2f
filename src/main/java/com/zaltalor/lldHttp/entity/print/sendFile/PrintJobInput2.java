/*
 * Like PrintJobInput, but the image side is a list of ImageFile2 entries, each with its own path
 * and rotation, beside an optional PdfFile. The list is stored by reference. No constructor takes
 * a PdfFile alone, so a PDF-only input passes null or an empty list as image.
 */
package com.zaltalor.lldHttp.entity.print.sendFile;

import java.util.List;

/**
 * 传文件时输入的不同文件类
 */
public class PrintJobInput2 {
    private List<ImageFile2> image;
    private PdfFile pdf;

    /**
     * Leaves pdf null.
     */
    public PrintJobInput2(List<ImageFile2> image) {
        this.image = image;
    }

    public PrintJobInput2(List<ImageFile2> image, PdfFile pdf) {
        this.image = image;
        this.pdf = pdf;
    }

    public List<ImageFile2> getImage() {
        return image;
    }

    public void setImage(List<ImageFile2> image) {
        this.image = image;
    }

    public PdfFile getPdf() {
        return pdf;
    }

    public void setPdf(PdfFile pdf) {
        this.pdf = pdf;
    }
}
