/*
 * Holds the result of a file upload: a link, the original file name, a print job id, and a list of
 * target URLs whose element type is left open as a wildcard. Every field has a plain getter and
 * setter with no checks.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import java.util.List;

public class UploadFileResult {

    private String link;
    private String originalName;
    private String printJobId;
    /**
     * Declared as List<?>, so callers must cast each element to read it and can add nothing but
     * null.
     */
    private List<?> targetUrls;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getPrintJobId() {
        return printJobId;
    }

    public void setPrintJobId(String printJobId) {
        this.printJobId = printJobId;
    }

    public List<?> getTargetUrls() {
        return targetUrls;
    }

    public void setTargetUrls(List<?> targetUrls) {
        this.targetUrls = targetUrls;
    }

    @Override
    public String toString() {
        return "UploadFileResult{" +
                "link='" + link + '\'' +
                ", originalName='" + originalName + '\'' +
                ", printJobId='" + printJobId + '\'' +
                ", targetUrls=" + targetUrls +
                '}';
    }
}
