/*
 * Groups a job's input files as a list of image files and a single PDF file. Each is set on its
 * own and is null until set.
 */
package com.zaltalor.lldHttp.entity.common;

import com.zaltalor.lldHttp.entity.print.sendFile.ImageFile;
import com.zaltalor.lldHttp.entity.print.sendFile.PdfFile;

import java.util.List;

public class JobInput {
    /**
     * Stored as given with no copy, so later changes to the list passed to setImage show through
     * getImage.
     */
    private List<ImageFile> image;
    private PdfFile pdf;

    public void setImage(List<ImageFile> image) {
        this.image = image;
    }

    public List<ImageFile> getImage() {
        return image;
    }

    public void setPdf(PdfFile pdf) {
        this.pdf = pdf;
    }

    public PdfFile getPdf() {
        return pdf;
    }

    @Override
    public String toString() {
        return "JobInput{" +
                "image=" + image +
                ", PdfFile=" + pdf +
                '}';
    }
}
