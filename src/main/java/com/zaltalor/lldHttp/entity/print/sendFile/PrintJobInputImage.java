package com.zaltalor.lldHttp.entity.print.sendFile;

import java.util.List;

/**
 * job_input of a print or fax job that sends images.
 */
public class PrintJobInputImage {
    private List<ImageFile2> image;

    public PrintJobInputImage(List<ImageFile2> image) {
        this.image = image;
    }

    public List<ImageFile2> getImage() {
        return image;
    }
}
