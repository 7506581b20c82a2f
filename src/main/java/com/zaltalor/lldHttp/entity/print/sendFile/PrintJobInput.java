/*
 * Carries the file handed to a print job as an ImageFile, a PdfFile or both. Each single-argument
 * constructor leaves the other field null, and there is no no-argument constructor. toString
 * prints both fields, showing null for an unset one.
 */
package com.zaltalor.lldHttp.entity.print.sendFile;

/**
 * 传文件时输入的不同文件类
 * 文件对象类
 */
public class PrintJobInput {
    private ImageFile image;
    private PdfFile pdf;

    /**
     * Nothing here rejects both inputs being set, or both being null.
     */
    public PrintJobInput(ImageFile image, PdfFile pdf) {
        this.image = image;
        this.pdf = pdf;
    }

    public PrintJobInput(ImageFile image) {
        this.image = image;
    }

    public PrintJobInput(PdfFile pdf) {
        this.pdf = pdf;
    }

    public ImageFile getImage() {
        return image;
    }

    public void setImage(ImageFile image) {
        this.image = image;
    }

    public PdfFile getPdf() {
        return pdf;
    }

    public void setPdf(PdfFile pdf) {
        this.pdf = pdf;
    }

    @Override
    public String toString() {
        return "PrintJobInput{" +
                "image=" + image +
                ", pdf=" + pdf +
                '}';
    }
}
